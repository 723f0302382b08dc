/*
 * Refreshes the receipt list after preparing crpt data for the current organization. Allowed
 * receipts are queried only when printing is allowed and the type is SALE; if that gives nothing,
 * all receipts of the type are loaded. Before posting, replaceSymbols is reloaded and features are
 * loaded for every receipt's items. If both queries return nothing, a new receipt is created
 * instead.
 */
package app.receipts.retail

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import app.receipt.util.PrintDocumentBuilder
import ma.Event

internal class UpdateReceiptsJob(
    private val viewModel: ReceiptsRetailViewModel,
) {
    suspend fun execute() {
        // The callback ignores the string it receives, and !! throws if no current organization is
        // set.
        viewModel.crptRepository.prepareCrptData(viewModel.userContext.currentOrganization!!, NoOpStringCallback)
        val printAllowed = PrintDocumentBuilder.isReceiptAllowed(viewModel.prefs, viewModel.receiptType)
        val isSale = viewModel.receiptType == ReceiptType.SALE
        // Example: if the type is not SALE, or printing is not allowed, this is an empty list, so
        // the full load below runs.
        val receipts = if (printAllowed && isSale)
            viewModel.receiptsRepository
                .loadAllowedReceipts(viewModel.userContext.requiredOrgId(),
                    viewModel.userContext.currentTradeOject!!, viewModel.receiptType)
        else emptyList()
        if(receipts.isEmpty()) {
            val receipts = viewModel.receiptsRepository
                .loadReceipts(viewModel.userContext.requiredOrgId(),
                    viewModel.userContext.currentTradeOject!!, viewModel.receiptType)
            viewModel.replaceSymbols = viewModel.scannersRepository.loader.load()
            if(receipts.isEmpty()) {
                // Returning here means receiptsLiveData gets no empty list.
                viewModel.createReceipt()
                return
            }
            else{
                receipts.forEach {
                    val items = it.receipt.items
                    viewModel.loadFeaturesByNomenclatureFeature(items)
                }
            }
            viewModel.receiptsLiveData.postValue(Event(receipts))
            return
        }
        viewModel.replaceSymbols = viewModel.scannersRepository.loader.load()
        receipts.forEach {
            val items = it.receipt.items
            viewModel.loadFeaturesByNomenclatureFeature(items)
        }
        viewModel.receiptsLiveData.postValue(Event(receipts))
        return
    }
    private object NoOpStringCallback: (String) -> Unit {
        override fun invoke(value: String) {}
    }
}
