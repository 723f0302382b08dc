package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.ItemViewModel

/**
 * View model for a scanned mark code
 *
 * @param code mark code of product item
 * @param delete lambda for delete mark code by item
 */
data class MarkCodeScanItemViewModel(
    val code: String,
    val delete: (String) -> Unit
) : ItemViewModel {

    override val layoutId = R.layout.item_layout_mark_code_scan_item

    /** The only row kind of its list. */
    override val label: Int = 0

    /**
     * Combines delete and code with factor 31; the generated equals also compares the delete
     * lambda.
     */
    override fun hashCode() = delete.hashCode() * 31 + code.hashCode()

    override fun toString() = "MarkCodeScanItemViewModel(delete=$delete, code=$code)"
}
