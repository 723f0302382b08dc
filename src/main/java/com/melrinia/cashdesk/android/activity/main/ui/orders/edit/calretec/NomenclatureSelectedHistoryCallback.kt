/*
 * A stateless singleton that accepts nomenclature history events and drops them, so it fits
 * wherever a history handler is required.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventNomenclatureHistory

object NomenclatureSelectedHistoryCallback : (EventNomenclatureHistory) -> Unit {

    override fun invoke(event: EventNomenclatureHistory) {
        // History events are ignored here
    }
}
