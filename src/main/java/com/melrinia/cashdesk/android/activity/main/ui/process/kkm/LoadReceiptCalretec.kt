package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

// Loads the calretec referenced by the receipt's items
internal suspend fun loadReceiptCalretec(model: FiscalizationViewModel, docEntity: ReceiptContainerEntity) {
    // Items with a null nomenclature id are skipped, so a receipt with only such items passes an
    // empty list.
    model.calretecRepository.loadCalretecByIds(docEntity.receipt.items.filter { it.nomenclatureId != null }.map { it.nomenclatureId })
}
