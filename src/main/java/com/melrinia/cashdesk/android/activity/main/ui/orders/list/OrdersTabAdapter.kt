/*
 * Supplies the three ViewPager2 pages (my, unassigned and finished orders), creating a fresh
 * fragment for each position.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.finished.FinishedOrdersFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my.MyOrderFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned.UnassignedOrdersFragment

class OrdersTabAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * Any position past 1 falls through to the finished tab.
     */
    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> MyOrderFragment()
            1 -> UnassignedOrdersFragment()
            else -> FinishedOrdersFragment()
        }


    /**
     * Must match the number of pages createFragment tells apart.
     */
    override fun getItemCount() = 3
}
