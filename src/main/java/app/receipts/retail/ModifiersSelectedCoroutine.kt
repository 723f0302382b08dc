/*
 * Applies the selected modifiers to a receipt through the nomenclature repository and reloads the
 * receipt once it is saved.
 */
package app.receipts.retail

import androidx.lifecycle.viewModelScope
import app.nomenclature.NomenclatureRepository.ModifierRequest
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.launch

suspend fun ReceiptsRetailViewModel.onModifiersSelected(
    modifier: ModifierRequest,
    receiptEntity: ReceiptContainerEntity?
) {
    nomenclatureRepository.applyModifiers(
        modifier = modifier,
        receiptEntity = receiptEntity,
        operation = receiptType,
        errorHandler = errorLiveData,
        onReceiptSaved = { receiptId: Long ->
            viewModelScope.launch { updateReceipt(receiptId) }
        }
    )
}
