/*
 * Implements a one-argument callback that takes an EventNomenclatureHistory and returns at once.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventNomenclatureHistory

/**
 * Пустой обработчик для onRelatedGoodsSelected, событие игнорируется
 */
private object CalretecRepositoryOnRelatedGoodsSelected3 : Function1<EventNomenclatureHistory, Unit> {
  /**
   * The event is never read, so calling this has no side effect.
   */
  override fun invoke(event: EventNomenclatureHistory) {}
}
