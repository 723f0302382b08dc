/*
 * KKM service callback that reads the device info and hands it, together with the receipt entity,
 * to fragment.onInfoLoaded on the UI thread.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

internal class ConnectionReceiptInfoAction(
    private val fragment: ReceiptsRetailFragment,
    private val entity: ReceiptContainerEntity
) : Function2<KkmInterface, DeviceSetting, Unit> {
    override fun invoke(kkm: KkmInterface, deviceSetting: DeviceSetting) {
        // The device is queried on whatever thread the service calls back on, and only the result
        // crosses to the UI thread.
        val kkmInfo = kkm.kkmInfo()
        fragment.requireActivity().runOnUiThread(
            Runnable {
                fragment.onInfoLoaded(entity, kkmInfo)
            }
        )
    }
}
