/*
 * Adds the chosen goods to a receipt through the nomenclature repository. When the repository
 * reports a receipt id through the callback, the receipt is reloaded and posted.
 */
package app.receipts.retail

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.launch
import qa.NomenclatureRepository.NomenclatureEntity

internal class RelatedGoodsSelectedJob(
    private val viewModel: ReceiptsRetailViewModel,
    private val goods: NomenclatureEntity,
    private val entity: ReceiptContainerEntity,
) {
    suspend fun execute() {
        viewModel.nomenclatureRepository.addGoodsToReceipt(
            goods,
            entity,
            viewModel.receiptType,
            viewModel.messageLiveData,
            ReceiptIdCallback(viewModel))
    }

    private class ReceiptIdCallback(
        private val viewModel: ReceiptsRetailViewModel,
    ): (Long) -> Unit{

        /**
         * invoke cannot suspend, so the reload runs in a coroutine in viewModelScope, which ends
         * with the view model.
         */
        override fun invoke(receiptId: Long) {
            viewModel.viewModelScope.launch {
                UpdateReceiptJob(viewModel, receiptId).execute()
            }
        }
    }
}
