/*
 * Function0 callback that starts the view model's beepPlayer each time it is invoked.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

internal class NomenclatureAddedBeepCallback(private val viewModel: CalretecViewModel) : Function0<Unit> {
  override fun invoke() {
    viewModel.beepPlayer.start()
  }
}
