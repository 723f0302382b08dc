package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.repository.CalretecRepository

internal class RelatedGoodsSelectedHandler(
    private val model: ReceiptsRetailViewModel,
    private val wrapper: CalretecRepository.RelatedGoodsResultWrapper,
    private val entity: ReceiptContainerEntity
) {

    /**
     * Unlike the other handlers, invoke suspends, so it must be called from a coroutine. Once the
     * goods are on the receipt, it is read again (updateReceipt).
     */
    suspend fun invoke() {
        model.calretecRepository.onRelatedGoodsSelected(wrapper, entity, model.receiptType, model.errorMessage) {
            ModifiersSelectedUpdate(model)(entity.id)
        }
    }
}
