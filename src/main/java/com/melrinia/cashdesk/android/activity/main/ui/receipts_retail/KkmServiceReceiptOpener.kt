/*
 * Opens the customer-info screen for a receipt id. When the KKM is ready, the service runs
 * ReceiptFfdBundleBuilder, which navigates with the device's FFD version, and errors go to
 * SumErrorLogHandler. Otherwise it navigates at once without a version.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity

internal class KkmServiceReceiptOpener(
    private val activity: MainActivity,
    private val fragment: ReceiptsRetailFragment
) : Function1<Long, Unit> {
    override fun invoke(receiptId: Long) {
        // If the KKM call fails, only log entries are written and no navigation takes place.
        if (activity.isKkmReady) {
            activity.requireKkmService().execute(
                ReceiptFfdBundleBuilder(activity, receiptId, fragment),
                SumErrorLogHandler(fragment)
            )
        } else {
            // ffdVersion is passed as an explicit null, so the screen receives the key with no
            // version.
            fragment.findNavController().navigate(R.id.action_receiptsRetailFragment_to_addCustomerInfoFragment, bundleOf(
                kotlin.Pair(
                    first = "receiptId", second = receiptId
                ),
                kotlin.Pair(
                    first = "ffdVersion", second = null
                ),
                kotlin.Pair(
                    first = "receiptType", second = fragment.viewModel.receiptType
                )
            ))
        }
    }
}
