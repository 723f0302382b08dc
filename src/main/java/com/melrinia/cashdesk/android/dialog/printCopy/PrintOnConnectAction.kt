/*
 * Runs on a KKM connection supplied by the service. It rebuilds the receipt document from the
 * dialog's loaded info, prints it, reports success and closes the dialog.
 */
package com.melrinia.cashdesk.android.dialog.printCopy

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.utils.ReceiptUtils
import com.melrinia.cashdesk.android.utils.showMessage

class PrintOnConnectAction(
    private val activity: MainActivity,
    private val dialog: PrintCopyDialog
) : ((KkmInterface, DeviceSetting) -> Unit) {

    override fun invoke(connection: KkmInterface, kkmSetting: DeviceSetting) {
        // Reads `dialog.info`, which the dialog assigns before handing this action to the service.
        connection.print(
            ReceiptUtils.buildReceiptDocument(
                dialog.info.receiptContainerEntity,
                dialog.info.organization,
            )
        )
        showMessage(
            activity,
            dialog.getString(R.string.operation_done)
        )
        // Posted to the main thread whatever thread invokes this action.
        activity.runOnUiThread { dialog.dismiss() }
    }
}
