/*
 * Loads one receipt container by id and posts it to the receipt event LiveData as an UPDATED event
 * with a null third argument.
 */
package app.receipts.retail

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType

internal class UpdateReceiptJob(
    private val viewModel: ReceiptsRetailViewModel,
    private val receiptId: Long,
) {
    suspend fun execute() {
        val entity = viewModel.receiptsRepository.containerStore.load(receiptId)
        viewModel.receiptEventLiveData.postValue(
            ReceiptsUiState(entity, ReceiptEventActionType.UPDATED, null))
    }
}
