/*
 * Wraps a scanned nomenclature entity, code and quantity as a no-argument function. Each
 * invocation launches a coroutine in the view model's scope that passes them to
 * onNomenclatureSelected.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import java.math.BigDecimal
import kotlinx.coroutines.launch

class AddScannedNomenclatureHandler(
    private val model: ReceiptsRetailViewModel,
    private val entity: NomenclatureEntity,
    private val code: String,
    private val quantity: BigDecimal
) : () -> Unit {
    override fun invoke() {
        model.viewModelScope.launch {
            model.onNomenclatureSelected(entity, code, quantity)
        }
    }
}
