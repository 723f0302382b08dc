/*
 * Reads device info from the KKM connection, then navigates from the retail receipts screen to the
 * correction screen, passing the container id, the receipt type as JSON and the device's ffd
 * version as JSON.
 */
package com.melrinia.cashdesk.android.activity.main

import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragmentDirections
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

internal class ResumeRetailPaymentConnectionAction(
    private val controller: NavController,
    private val entity: ReceiptContainerEntity
) : (KkmInterface, DeviceSetting) -> Unit {
    override fun invoke(connection: KkmInterface, kkmSetting: DeviceSetting) {
        // The info is read before posting, so the posted lambda captures only the result, not the
        // connection.
        val kkmInfo = connection.kkmInfo()

        // The KKM runs this on its worker thread; navigation works on the main thread only.
        Handler(Looper.getMainLooper()).post {
            // The receipt type's toJson() is forced non-null, so a null there throws on the main
            // thread.
            controller.navigate(
                ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToAddCorrectionFragment(
                    entity.id,
                    entity.receipt.type.toJson()!!,
                    kkmInfo.ffdVersion.toJson()
                )
            )
        }
    }
}
