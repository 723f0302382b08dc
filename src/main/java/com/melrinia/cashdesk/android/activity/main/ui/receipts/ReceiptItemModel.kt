/*
 * Wraps one stored receipt container as a list item for the receipts screen, drawn with
 * item_layout_receipt_item and carrying an isFirstDate flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

data class ReceiptItemModel(
    val container: ReceiptContainerEntity,
    val isFirstDate: Boolean
) : ItemViewModel {

    override val layoutId: Int = R.layout.item_layout_receipt_item

    override val label: Int = 0

    // Fiscal document number if the receipt was fiscalized, otherwise its local id
    fun getReceiptNumber(): String {
        // Uses the local id when fiscalizationInfo, fiscalInfo or fd is null, and adds the number
        // sign in both cases.
        return "№ ${container.fiscalizationInfo?.fiscalInfo?.fd ?: container.id}"
    }
}
