/*
 * Passes the user's chosen analogue product for the retail receipt to the nomenclature repository
 * along with callbacks. Each callback posts an Event to one of the view model's LiveData streams,
 * so the UI receives features, excise lists, warnings, errors and loading state.
 */
package app.receipts.retail

import app.database.migrations.postString
import app.nomenclature.AnalogueHandlerDefault
import app.nomenclature.NomenclatureRepository.AnalogueSelection
import app.nomenclature.NomenclatureRepository.RelatedGoodsData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData

suspend fun ReceiptsRetailViewModel.onAnaloguesSelected(analogue: AnalogueSelection) {
    // The current receipt type and receipt are passed so the analogue is applied against that
    // receipt.
    nomenclatureRepository.handleAnalogue(
        analogue = analogue,
        onSetFeature = { featureLiveData.postValue(Event(it)) },
        onSetExciseList = { relatedGoodsData: RelatedGoodsData, nomenclatureData: NomenclatureData ->
            relatedGoodsDataLiveData.postValue(Event(Pair(relatedGoodsData, nomenclatureData)))
        },
        operation = receiptType,
        receiptEntity = receipt,
        onWarning = { postString(it, warningLiveData) },
        onError = { postString(it, errorLiveData) },
        startLoading = { loadingLiveData.postValue(Event(true)) },
        endLoading = { loadingLiveData.postValue(Event(false)) },
        option = AnalogueHandlerDefault
    )
}
