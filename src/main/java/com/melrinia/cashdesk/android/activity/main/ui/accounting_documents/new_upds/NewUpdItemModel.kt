/*
 * Wraps one EDI universal transfer document as a list item with a fixed row layout.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalTransferDocumentContent
import com.melrinia.cashdesk.android.models.ItemViewModel

data class NewUpdItemModel(
    val upd: EdiDocument<EdiUniversalTransferDocumentContent>
) : ItemViewModel {
    override val layoutId: Int = R.layout.item_layout_new_upd
    /**
     * The getter always returns zero, so every item of this type carries the same label.
     */
    override val label: Int
        get() = 0
}
