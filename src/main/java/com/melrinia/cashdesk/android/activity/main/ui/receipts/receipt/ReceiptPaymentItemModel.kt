/*
 * Holds one payment line of a receipt, a payment type and its amount, as a list row with label 1.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.models.ItemViewModel
import java.math.BigDecimal

data class ReceiptPaymentItemModel(
    @JvmField val paymentType: PaymentType,
    @JvmField val sum: BigDecimal
) : ItemViewModel {

    override val label: Int = 1


    override val layoutId: Int = R.layout.item_layout_receipt_payment_item
}
