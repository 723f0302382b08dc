/*
 * Shows one displacement document as a list row using the displacement item layout. Data-class
 * equality compares the whole document entity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.item

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

data class DisplacementItemModel(val document: DisplacementDocumentEntity) : ItemViewModel {

    override val layoutId: Int = R.layout.item_layout_displacement
    override val label: Int = 0

}
