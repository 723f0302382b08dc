/*
 * Supplies the four ViewPager2 tab pages: positions 0, 1 and 2 give the dashboard, remainder and
 * sales fragments, and any other position gives purchase orders.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardFragment
import com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersFragment
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderFragment
import com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesFragment

class EdoTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> DashBoardFragment()
            1 -> RemainderFragment()
            2 -> SalesFragment()
            else -> EdoPurchaseOrdersFragment()
        }
    }

    override fun getItemCount(): Int {
        // The when in createFragment must cover every position up to this count minus one.
        return 4
    }

}
