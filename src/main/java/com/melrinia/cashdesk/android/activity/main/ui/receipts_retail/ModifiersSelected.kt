/*
 * Passes a modifier choice for one receipt line to the repository, along with receiptType and
 * errorMessage as they are at call time and a callback that reloads the receipt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.repository.CalretecRepository

/**
 * Unlike analoguesSelected, the reload callback uses nomenclatureEntity.id rather than
 * currentReceipt's id.
 */
suspend fun ReceiptsRetailViewModel.modifiersSelected(
    modifiersResultWrapper: CalretecRepository.ModifiersResultWrapper,
    nomenclatureEntity: ReceiptContainerEntity) =
    this.calretecRepository.onModifiersSelected(
        modifiersResultWrapper,
        nomenclatureEntity,
        this.receiptType,
        this.errorMessage,
        { ModifiersSelectedUpdate(this)(nomenclatureEntity.id) }
    )
