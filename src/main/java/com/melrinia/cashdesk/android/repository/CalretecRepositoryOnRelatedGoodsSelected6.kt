package com.melrinia.cashdesk.android.repository

/**
 * Пустой обработчик для onRelatedGoodsSelected
 */
private object CalretecRepositoryOnRelatedGoodsSelected6 : Function0<Unit> {
  /**
   * Empty body, so a call changes no state and only returns Unit.
   */
  override fun invoke() {}
}
