package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import android.app.Activity
import android.content.DialogInterface
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity

/**
 * Choice in the SBP payment type dialog: the chosen type replaces "choose when paying" in a copy
 * of the terminal settings, and the payment starts again with that copy.
 */
internal class PaymentTypeClickListener(
    private val model: CardPaymentViewModel,
    private val terminalSettings: TerminalSettingEntity,
    private val activity: Activity,
    private val qrAvailable: Boolean,
    private val paymentTypes: List<String>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val settings = terminalSettings.settings.orEmpty().toMutableMap()
        settings["payment_type_choice"] = paymentTypes[which]
        model.startPayment(terminalSettings.copy(settings = settings), activity, qrAvailable)
    }
}
