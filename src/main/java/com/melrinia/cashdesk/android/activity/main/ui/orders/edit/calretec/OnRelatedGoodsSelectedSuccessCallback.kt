/*
 * An empty success callback, so completing a related-goods selection changes nothing here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

internal class OnRelatedGoodsSelectedSuccessCallback(private val viewModel: CalretecViewModel) : Function0<Unit> {
  override fun invoke() {
  }
}
