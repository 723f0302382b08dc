package com.melrinia.cashdesk.android.repository

/**
 * Пустой обработчик для onRelatedGoodsSelected
 */
private object CalretecRepositoryOnRelatedGoodsSelected12 : Function0<Unit> {
  /**
   * Empty body, so a call changes no state and only returns Unit.
   */
  override fun invoke() {}
}
