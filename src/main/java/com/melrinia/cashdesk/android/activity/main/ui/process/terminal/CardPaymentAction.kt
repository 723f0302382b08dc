/*
 * Starts a card payment, a fast payment or a revert of one on a terminal connection when the
 * terminal layer calls invoke with it. The receipt, online order and trade object are read from
 * shared Ref holders at call time, so whatever the caller has stored there by then is what gets
 * used. The action shows a progress message and the amount, then builds a map of string extras.
 * The keys in that map depend on which check on terminalSetting.artifactId matches. Last, it calls
 * revert or payment on the connection with the amount and the map. Many steps use !! on the
 * holders, so any holder a path reads must be filled before invoke.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import ru.m4bank.external.core.AccountingSubject
import ru.m4bank.external.core.Product
import ru.m4bank.external.core.TaxRate

internal class CardPaymentAction (private val model : CardPaymentViewModel, private val receiptRef : Ref.ObjectRef<ReceiptContainerEntity?>, private val onlineOrderRef : Ref.ObjectRef<OnlineOrderContainer?>, private val terminalSetting : TerminalSettingEntity, private val isRevert : Boolean, private val paymentTypeChoice : String?, private val tradeObjectRef: Ref.ObjectRef<TradeObjectEntity?>) :
    Function1 <TerminalInterface, Unit> {

    override fun invoke(connection : TerminalInterface) {
        // The card_payment_progress text is shown unless model.processing is true, in which case
        // sbp_payment_progress is used.
        model.viewData.setMessage(with(model.context) {
            if (!model.processing) getString(R.string.card_payment_progress)
            else getString(R.string.sbp_payment_progress)
        })
        // The receipt takes priority, and its CARD payment is the amount, or zero if it has none.
        // Without a receipt, the online order must hold the card payment the screen reverts, or
        // this throws.
        val totalSum: BigDecimal = if (receiptRef.element != null) {
            // For example, payments {CARD: 150.00, CASH: 50.00} give 150.00, while a cash-only
            // receipt gives 0, and that zero is still sent to the terminal.
            receiptRef.element !!.receipt.payments[PaymentType.CARD] ?: BigDecimal.ZERO
        } else {
            // The first order payment that model.isRevertedPayment accepts supplies the amount.
            onlineOrderRef.element !!.onlineOrderPayments !!.firstOrNull(model::isRevertedPayment) !!.total !!
        }
        model.viewData.hint = PriceFormat.format(totalSum)
        model.viewData.notifyPropertyChanged(530)

        // The extras go to payment or revert unchanged, and the map stays empty when no terminal
        // check below matches.
        val commandData = mutableMapOf<String, String>()

        // Checks run in order and only the first match applies. On a revert the second check
        // fails, so that terminal falls through to the later checks.
        when {
            TerminalUtils.isSberbankSbp(terminalSetting.artifactId) -> {
                if (!isRevert) {
                    // Items are sent only for a payment, so this path needs a receipt, while a
                    // revert may run without one.
                    commandData["receipt_items"] = receiptRef.element !!.receipt.items.toJson().toString()
                }
                // The online order must be present. A missing client or phone becomes the text
                // "null" through toString.
                commandData["client_phone"] = onlineOrderRef.element !!.client?.phone.toString()
                // The key is added only when a choice was passed.
                paymentTypeChoice?.let { commandData["payment_type_choice"] = it}
            }
            TerminalUtils.isPayMeSoftpos(terminalSetting.artifactId) && !isRevert -> {

                // Each receipt item becomes a Product whose fields are all strings.
                val products = receiptRef.element !!.receipt.items.map { item ->
                    val productName = item.name
                    val price = MathUtils.toCents(item.price).toString()
                    val quantity = item.quantity.toString()
                    // No discount is ever sent.
                    val discount = "0"
                    // Any VAT value not listed falls back to WITHOUT_TAX.
                    val taxRate = when (item.vat) {
                        Vat . VAT_20 -> TaxRate . TAX_20.name
                        Vat . VAT_10 -> TaxRate . TAX_10.name
                        Vat . VAT_120 -> TaxRate . TAX_18_118.name
                        Vat . VAT_110 -> TaxRate . TAX_10_110.name
                        Vat . VAT_0 -> TaxRate . TAX_0.name
                        Vat . WITHOUT_VAT -> TaxRate . WITHOUT_TAX.name
                        else -> TaxRate . WITHOUT_TAX.name
                    }
                    // Any payment subject not listed is sent as PRODUCT.
                    val accountingSubject = when(item.paymentSubject) {
                        PaymentSubject.PRODUCT -> AccountingSubject.PRODUCT.name
                        PaymentSubject.EXCISABLE_PRODUCT -> AccountingSubject.EXCISABLE.name
                        PaymentSubject.JOB -> AccountingSubject.WORK.name
                        PaymentSubject.SERVICE -> AccountingSubject.SERVICE.name
                        PaymentSubject.GAMBLING_RATE -> AccountingSubject.BET.name
                        PaymentSubject.GAMBLING_WIN -> AccountingSubject.WIN_BET.name
                        PaymentSubject.LOTTERY_TICKET -> AccountingSubject.LOTTERY.name
                        PaymentSubject.LOTTERY_WIN -> AccountingSubject.WIN_LOTTERY.name
                        PaymentSubject.PAYMENT -> AccountingSubject.PREPAYMENT.name
                        PaymentSubject.AGENCY -> AccountingSubject.REWARD.name
                        PaymentSubject.COMPOUND_SUBJECT -> AccountingSubject.COMPOUND.name
                        PaymentSubject.OTHER_SUBJECT -> AccountingSubject.OTHER.name
                        else -> AccountingSubject.PRODUCT.name
                    }

                    Product(productName, price, quantity, discount, taxRate, accountingSubject)
                }
                // The !! throws if toJson yields null.
                commandData["PAYMOB_PRODUCTS"] = products.toJson() !!
            }
            TerminalUtils.isNspkSbp(terminalSetting.artifactId) -> {
                // A missing order or onlineOrder makes delType null, which takes the receipt path.
                val delType = onlineOrderRef.element?.onlineOrder?.deliveryType
                if (delType == DeliveryType.RETURN) {
                    // For a return, the ID comes from the order payment whose transactionId equals
                    // model.transactionId. If there is none, first throws NoSuchElementException.
                    val receiptId = onlineOrderRef.element!!.onlineOrderPayments?.first { it.transactionId==model.transactionId }
                    commandData["RECEIPT_ID"] = receiptId!!.id.toString()
                } else {
                    // Otherwise the receipt's uid is used, and both the receipt and its uid must
                    // be present.
                    commandData["RECEIPT_ID"] = receiptRef.element !!.receipt.uid!!
                }
            }
            TerminalUtils.isRaiffeisenSbp(terminalSetting.artifactId) -> {
                // A missing trade object or kkmNumber is sent as an empty string, but the order's
                // externalId is required.
                commandData["TRADE_OBJECT"] = tradeObjectRef.element?.name ?: ""
                commandData["ORDER_NUMBER"] = onlineOrderRef.element!!.onlineOrder.externalId!!
                commandData["KKM_NUMBER"] = model.kkmNumber ?: ""
            }
            else -> {}
        }

        if (isRevert) {
            // Without a receipt, the revert describes the online order payment as a successful
            // transaction, and a missing paymentTime becomes 0. Otherwise the receipt's stored
            // transactionInfo is used and must not be null.
            if (receiptRef.element == null) {
                // find returns null when nothing matches, and the !! below then throws before
                // revert is called.
                val onlineOrderPayment = onlineOrderRef.element !!.onlineOrderPayments !!.find(model::isRevertedPayment)
                connection.revert(
                    totalSum, TransactionInfo(
                        status = OperationStatus.SUCCESS,
                        transactionId = onlineOrderPayment !!.transactionId,
                        amount = onlineOrderPayment.total,
                        transactionTime = onlineOrderPayment.paymentTime ?: 0
                    ),
                    commandData
                )
            } else {
                connection.revert(
                    totalSum,
                    receiptRef.element !!.transactionInfo !!,
                    commandData
                )
            }
        } else {
            // A payment sends only the amount and the extras. The result comes back through the
            // callbacks.
            connection.payment(totalSum, commandData)
        }
    }

}
