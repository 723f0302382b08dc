/*
 * Adds a nomenclature item, with a quantity and an optional code, to the current receipt, then
 * tells the UI that the receipt was updated.
 */
package app.receipts.retail

import app.database.migrations.postString
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import java.math.BigDecimal

suspend fun ReceiptsRetailViewModel.addNomenclatureWithQuantity(
    nomenclature: NomenclatureEntity,
    code: String?,
    quantity: BigDecimal
) {
    // Currency and name are null, the modifier callback does nothing and onAdded is null;
    // warnings, errors and loading state go to their LiveData streams.
    nomenclatureRepository.addNomenclature(
        nomenclatureId = nomenclature.id,
        code = code,
        quantity = quantity,
        currency = null,
        name = null,
        entity = receipt,
        onSetModifiers = { },
        onWarning = { postString(it, warningLiveData) },
        onError = { postString(it, errorLiveData) },
        startLoading = { loadingLiveData.postValue(Event(true)) },
        endLoading = { loadingLiveData.postValue(Event(false)) },
        onAdded = null,
    )
    // Posted after addNomenclature returns; receipt!! throws a NullPointerException if the view
    // model has no receipt at this point.
    receiptEventLiveData.postValue(
        ReceiptsUiState(
            receipt!!,
            ReceiptEventActionType.UPDATED,
            null
        )
    )
}
