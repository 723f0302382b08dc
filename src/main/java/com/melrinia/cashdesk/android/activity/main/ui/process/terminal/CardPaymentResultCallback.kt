/*
 * Receives the terminal's outcome and stores the transaction and error text on the view model. It
 * then works in a view-model coroutine: it saves the payment, shows SUCCESS on the display,
 * enables the screen and stops loading. After that it either prints the slips or clears the busy
 * state. The receipt and order are read from their holders once, before the coroutine starts, so
 * changes made to the holders afterwards do not reach proceedPayment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.display.Commands
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class CardPaymentResultCallback (private val model : CardPaymentViewModel, private val receiptRef : Ref.ObjectRef<ReceiptContainerEntity?>, private val onlineOrderRef : Ref.ObjectRef<OnlineOrderContainer?>, private val terminalSetting : TerminalSettingEntity) :
    Function2 <TransactionInfo, String?, Unit> {

    override fun invoke(transactionInfo : TransactionInfo, errorText : String?) {

        model.transactionInfo = transactionInfo
        model.errorText = errorText
        val receipt = receiptRef.element
        val onlineOrder = onlineOrderRef.element
        // The transaction is stored on the receipt (or the order) before the slip is printed and
        // the screen can close: the next screen loads the receipt and must find it there.
        model.viewModelScope.launch {
            // Everything after this waits for proceedPayment to finish.
            model.proceedPayment(receipt,transactionInfo,onlineOrder)
            CardPaymentViewModel.showSbpQrOnDisplay(model, Commands.SUCCESS)
            model.viewData.enabled = true
            model.viewData.notifyPropertyChanged(507)
            model.viewData.setLoading(false)

            // With no slips there is nothing to print, so busy is cleared here. When slips are
            // printed, setBusy is not called in this callback.
            if (transactionInfo.slips == null) {
                model.viewData.setBusy(false)
            } else {
                // errorText is passed as the qr argument, as an empty string when it is null.
                model.printSlip(
                    transactionInfo.slips !!, qr = errorText.orEmpty(),
                    protocol = transactionInfo.cardTerminalProtocol, provider = transactionInfo.cardTerminalProvider, slipPrintType = terminalSetting.slipType
                )
            }
        }
    }
}
