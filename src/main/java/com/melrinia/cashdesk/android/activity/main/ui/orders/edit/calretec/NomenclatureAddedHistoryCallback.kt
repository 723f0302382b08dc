/*
 * A single stateless object serves as the history argument of every loadWithCallbacks call made
 * when adding nomenclature.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventNomenclatureHistory

internal object NomenclatureAddedHistoryCallback : Function1<EventNomenclatureHistory, Unit> {
  // History events are ignored here
  override fun invoke(it: EventNomenclatureHistory) {
  }
}
