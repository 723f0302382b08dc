package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

internal class CalretecViewModelReloadReceipt3(private val viewModel: CalretecViewModel) {
  suspend fun invokeSuspend() {
    viewModel.`reloadCalretec`()
    // isLoading becomes true only after reloadCalretec() has returned.
    viewModel.`isLoading` = true
  }
}
