/*
 * Marks the view busy around the repository's organizationUpdate call, whose success and error
 * callbacks report back to the view model.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

internal class ReloadCalretecCoroutine(private val viewModel: CalretecViewModel) {
  suspend fun invokeSuspend() {
    viewModel.viewData.setBusy(true)
    viewModel.`calretecRepository`.organizationUpdate(viewModel.userContext, ReloadCalretecSuccessCallback(viewModel),
        ReloadCalretecErrorCallback(viewModel))
    viewModel.viewData.setBusy(false)
  }
}
