/*
 * Runs when the register service calls it with the device and its setting. It hands the price info
 * to the device's own price-tag printing, then shows a completion message on the main activity.
 * The dialog is used only to resolve the message string.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print

import com.melrinia.cashdesk.android.utils.showMessage
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.core.kkm.KkmInterface

/**
 * Действие в ККМ при печати ценника
 */
class PrintPriceKkmAction(
    private val info: NomenclaturePriceInfo,
    private val mainActivity: MainActivity,
    private val view: PrintPriceDialog
) : (KkmInterface, DeviceSetting) -> Unit {
    override fun invoke(kkm: KkmInterface, setting: DeviceSetting) {
        kkm.printPriceInfo(
            info
        )
        // This line runs only when printPriceInfo returns without throwing. An exception skips the
        // message.
        showMessage(mainActivity, view.getString(R.string.operation_done))
    }
}
