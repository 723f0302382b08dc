/*
 * Function0 callback that starts the view model's notFoundPlayer, passed as loadWithCallbacks'
 * final callback.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

internal class NomenclatureAddedNotFoundCallback(private val viewModel: CalretecViewModel) : Function0<Unit> {
  override fun invoke() {
    viewModel.notFoundPlayer.start()
  }
}
