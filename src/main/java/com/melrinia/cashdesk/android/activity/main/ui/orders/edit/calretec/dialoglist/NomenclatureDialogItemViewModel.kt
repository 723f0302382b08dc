/*
 * Wraps one NomenclatureEntity as a list row bound to the nomenclature dialog item layout.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

data class NomenclatureDialogItemViewModel(val item: NomenclatureEntity) : ItemViewModel {

    override val layoutId = R.layout.item_layout_nomenclature_dialog_item
    /**
     * Always zero; this row supplies no label.
     */
    override val label: Int
        get() = 0
}
