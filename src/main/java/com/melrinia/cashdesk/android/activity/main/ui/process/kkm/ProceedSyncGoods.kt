/*
 * Passes goods syncing for the view model to FiscalizationViewModel.syncGoods.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

internal suspend fun proceedSyncGoods(viewModel: FiscalizationViewModel) {
    FiscalizationViewModel.syncGoods(viewModel)
}
