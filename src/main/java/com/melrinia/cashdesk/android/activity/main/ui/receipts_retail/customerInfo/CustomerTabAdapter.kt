/*
 * Supplies the two pages of a ViewPager2 customer tab host. Position 0 gets a fragment for a
 * private person and any other position gets a fragment for a legal entity. Both fragments receive
 * the same argument bundle of receipt id, ffd version and receipt type.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal.LegalCustomerInfoFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person.PrivateCustomerInfoFragment
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

class CustomerTabAdapter(
    fragment: Fragment,
    private val receiptId: Long,
    private val ffdVersion: String?,
    private val receiptType: ReceiptType
) : FragmentStateAdapter(fragment) {

    /**
     * The count is fixed at two, so createFragment is only asked for positions 0 and 1, and the
     * else branch serves position 1.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            val fragment = PrivateCustomerInfoFragment()
            // ReceiptType is stored as a Serializable enum, and a null ffdVersion is stored under
            // its key as a null value.
            val args = bundleOf(
                "receiptId" to receiptId,
                "ffdVersion" to ffdVersion,
                "receiptType" to receiptType
            )
            fragment.arguments = args
            return fragment
        } else {
            val fragment = LegalCustomerInfoFragment()
            val args = bundleOf(
                "receiptId" to receiptId,
                "ffdVersion" to ffdVersion,
                "receiptType" to receiptType
            )
            fragment.arguments = args
            return fragment
        }
    }

}
