package com.melrinia.cashdesk.android.repository

/**
 * Пустой обработчик для onRelatedGoodsSelected, строка игнорируется
 */
private object CalretecRepositoryOnRelatedGoodsSelected4 : Function1<String, Unit> {
  /**
   * The message is dropped, so nothing is logged or shown for it.
   */
  override fun invoke(message: String) {}
}
