/*
 * Models one receipt line for a list, inflated from item_receipt_item. It carries the item, any
 * applied loyalty, optional modifier models, the feature set and an optional callback for adding a
 * recipe. As a data class, its equality covers every constructor value, including the context and
 * the callback.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import android.content.Context
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptModifierItemModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.db.entity.FeatureEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

data class ReceiptItemModel(
        val context: Context,
        val userContext: UserContext,
        val item: ReceiptItem,
        val loyalty: AppliedLoyalty?,
        val modifiers: List<ReceiptModifierItemModel>?,
        val cashierMode: Boolean = true,
        val features: Set<FeatureEntity>,
        val onAddRecipeClicked: (() -> Unit)?
) : ItemViewModel {

    override val layoutId: Int = R.layout.item_receipt_item

    /**
     * Always 0, whatever the item.
     */
    override val label: Int
        get() = 0
}
