/*
 * Supplies a ViewPager2 with two pages under StatisticsFragment: position 0 builds
 * DocumentsFragment and any other position builds SalesFragment, each given the same group list.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SalesFragment

class StatisticsTabAdapter(fragment: StatisticsFragment, val groups: List<Group>) :
    FragmentStateAdapter(fragment) {

    /**
     * Must stay equal to the number of cases handled in createFragment.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) DocumentsFragment(groups) else SalesFragment(groups)
    }
}
