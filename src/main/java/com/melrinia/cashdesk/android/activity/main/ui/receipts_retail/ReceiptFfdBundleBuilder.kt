package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.toJson

internal class ReceiptFfdBundleBuilder(
    private val activity: MainActivity,
    private val receiptId: Long,
    private val fragment: ReceiptsRetailFragment
) : Function2<KkmInterface, DeviceSetting, Unit> {
    /**
     * Success callback of the KKM service call made in KkmServiceReceiptOpener: opens the
     * customer screen with the KKM's FFD version. receiptType is read when the device answers, not
     * when the call started, so it reflects any change made in between.
     */
    override fun invoke(
        kkm: KkmInterface,
        deviceSetting: DeviceSetting
    ) {
        val kkmInfo = kkm.kkmInfo()
        // The KKM answers on its worker thread; the customer screen opens on the main thread.
        activity.runOnUiThread {
            fragment.findNavController().navigate(R.id.action_receiptsRetailFragment_to_addCustomerInfoFragment, bundleOf(
                kotlin.Pair(
                    first = "receiptId", second = receiptId
                ),
                kotlin.Pair(
                    first = "ffdVersion", second = kkmInfo.ffdVersion.toJson()
                ),
                kotlin.Pair(
                    first = "receiptType", second = fragment.viewModel.receiptType
                )
            ))
        }
    }
}
