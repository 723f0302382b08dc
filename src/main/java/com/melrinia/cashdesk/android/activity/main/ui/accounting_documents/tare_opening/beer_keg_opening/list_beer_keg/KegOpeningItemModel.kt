/*
 * Pairs a stored keg-opening record with its nomenclature name to form one list row, giving the
 * row layout resource and a label value that is always zero.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

data class KegOpeningItemModel(val kegOpeningEntity: KegOpeningEntity, val nomenclatureName: String) : ItemViewModel {
    override val layoutId: Int = R.layout.item_layout_keg_opening

    override val label: Int
        get() = 0
}
