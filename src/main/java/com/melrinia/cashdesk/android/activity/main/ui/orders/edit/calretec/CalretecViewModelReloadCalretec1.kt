package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

internal class CalretecViewModelReloadCalretec1(private val viewModel: CalretecViewModel) {
  suspend fun invokeSuspend() {
    // The loading flag stays on while organizationUpdate runs.
    viewModel.viewData.setBusy(true)
    viewModel.`calretecRepository`.organizationUpdate(viewModel.userContext, CalretecViewModelReloadCalretec11(viewModel),
        CalretecViewModelReloadCalretec12(viewModel))
    // Reached only if organizationUpdate returns normally.
    viewModel.viewData.setBusy(false)
  }
}
