package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

// Runs the view model's goods sync
internal suspend fun syncGoodsForReceipt(model: FiscalizationViewModel) = FiscalizationViewModel.syncGoods(model)
