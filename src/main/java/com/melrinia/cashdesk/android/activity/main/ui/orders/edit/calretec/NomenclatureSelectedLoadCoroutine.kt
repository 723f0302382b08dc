/*
 * Loads a selected item through the repository and then counts one more unit of it in the view
 * model's selection. run first calls loadWithCallbacks, routing the repository's close, info,
 * error, finish and not-found hooks to this package's callback classes. It then looks the item up
 * in selectedData by id and passes the entry to updateItem.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal

class NomenclatureSelectedLoadCoroutine(
    private val viewModel: CalretecViewModel,
    private val itemViewModel: NomenclatureItemViewModel,
    private val dataMatrix: String,
    private val quantity: BigDecimal
) {

    /**
     * A suspend function, so it must be called from a coroutine; the selection update runs only
     * after loadWithCallbacks returns.
     */
    suspend fun run() {
        val nomenclatureId = itemViewModel.entity.id
        viewModel.calretecRepository.loadWithCallbacks(
            nomenclatureId = nomenclatureId,
            dataMatrix = dataMatrix,
            price = quantity,
            modifiers = null,
            goodsRelated = null,
            receiptContainer = viewModel.receiptContainer,
            close = NomenclatureSelectedHistoryCallback,
            infoMessage = NomenclatureSelectedInfoMessageCallback(viewModel),
            error = NomenclatureSelectedErrorCallback(viewModel),
            finish = NomenclatureSelectedBeepCallback(viewModel),
            notFoundCallback = NomenclatureSelectedNotFoundCallback(viewModel)
        )
        val data = viewModel.selectedData[nomenclatureId]
        val entity = itemViewModel.entity
        if (data != null) {
            // A null quantity counts as zero, so it becomes one; an existing 2 becomes 3.
            data.quantity = MathUtils.sum(
                data.quantity ?: BigDecimal.ZERO,
                BigDecimal.ONE
            )
        } else {
            // A missing entry is created with quantity one, so the first selection also counts as
            // one unit.
            viewModel.selectedData[entity.id] = viewModel.createNomenclatureData(
                entity,
                BigDecimal.ONE,
                false
            )
        }
        viewModel.updateItem(viewModel.selectedData[entity.id])
    }
}
