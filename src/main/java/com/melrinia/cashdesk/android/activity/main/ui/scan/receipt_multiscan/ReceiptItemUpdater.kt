/*
 * Runs one load-and-update pass for a scanned nomenclature. The repository call gets callbacks
 * that write history, messages and scan results into the view model. After it, the receipt is
 * announced as updated and awaitingScan is cleared.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventReceipt
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

import java.math.BigDecimal

/**
 * Добавляет номенклатуру в чек и затем сообщает об обновлении чека
 * */
internal class ReceiptItemUpdater(
    private val viewModel: ReceiptMultiScanBarcodeViewModel,
    private val nomenclature: NomenclatureEntity,
    private val code: String,
    private val quantity: BigDecimal,
    private val receipt: ReceiptContainerEntity
) {

    /**
     * Each call builds fresh callback objects, all bound to the same view model.
     */
    suspend fun update() {
        with(viewModel) {
            calretecRepository
                .loadWithCallbacks(
                    id = nomenclature.id,
                    code = code,
                    quantity = quantity,
                    receipt = receipt,
                    historyResultHandler = HistoryResultHandler(viewModel),
                    infoMessageShower = NomenclatureInfoShower(viewModel),
                    errorMessageShower = NomenclatureErrorShower(viewModel),
                    successEventPoster = SuccessEventPoster(viewModel),
                    failureEventPoster = FailureEventPoster(viewModel)
                )
            // Posted whichever result callbacks fired, since nothing here branches on the outcome;
            // if loadWithCallbacks throws, this post and the awaitingScan reset are skipped.
            receiptEvents.postValue(
                EventReceipt(
                    item = receipt,
                    actionType = ReceiptEventActionType.UPDATED
                )
            )
            awaitingScan = false
        }
    }

}
