/*
 * Saving a zero receipt calls FiscalizationViewModel.syncGoods with this view model.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

internal suspend fun FiscalizationViewModel.saveZeroReceiptSync() {
    FiscalizationViewModel.syncGoods(this)
}
