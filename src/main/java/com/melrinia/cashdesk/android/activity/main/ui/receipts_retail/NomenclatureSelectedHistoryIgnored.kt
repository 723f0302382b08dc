/*
 * A stateless singleton callback that discards every nomenclature history event it receives.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

object NomenclatureSelectedHistoryIgnored: Function1<EventNomenclatureHistory, Unit> {

    override fun invoke(history: EventNomenclatureHistory) {
        return
    }

}
