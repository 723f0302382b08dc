/*
 * Backs the quantity calculation screen. The SavedStateHandle arguments fix the item's id, name,
 * factor, minimum and receipt type once, at construction. The name and factor are copied into the
 * bound view data. requestCalculate turns the typed entry into a quantity, which is both displayed
 * and posted as NomenclatureData to observers of nomenclatureLiveData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.models.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject

@HiltViewModel
class NomenclatureCalculateViewModel @Inject constructor(
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Missing arguments fall back to defaults: id -1, an empty name, a zero factor and minimum,
     * and the SALE receipt type. With a zero factor, every entry yields exactly minimumValue.
     */
    private val nomenclatureId = state.get<Long>("nomenclatureId") ?: -1L
    private val name = state.get<String>("name") ?: ""
    private val factor = state.get<BigDecimal>("factor") ?: BigDecimal.ZERO
    private val minimumValue = state.get<BigDecimal>("minimumValue") ?: BigDecimal.ZERO
    val receiptType: ReceiptType = state.get("receiptType") ?: ReceiptType.SALE

    val viewData = NomenclatureCalculateViewData().apply {
        this.name = this@NomenclatureCalculateViewModel.name
        this.factor = this@NomenclatureCalculateViewModel.factor.toString()
    }

    private val nomenclatureDataLiveData = MutableLiveData<NomenclatureData>()
    val nomenclatureLiveData: MutableLiveData<NomenclatureData> = nomenclatureDataLiveData

    /**
     * The calculate button: the entered count of factor units times the factor is the quantity,
     * no less than minimumValue; it is shown and handed on. An empty or non-numeric entry does
     * nothing.
     */
    fun requestCalculate(view: View) {
        val count = MathUtils.parse(viewData.minimumValue) ?: return
        // For example, with entry 3, factor 0.5 and minimum 2: 3 × 0.5 = 1.5, which is raised to
        // 2, so the result shows "2".
        val quantity = count.multiply(factor).max(minimumValue)
        viewData.result = quantity.stripTrailingZeros().toPlainString()
        // Required because minimumValue and result have no notifying setters, so the whole binding
        // is refreshed here.
        viewData.notifyChange()
        nomenclatureDataLiveData.postValue(NomenclatureData(nomenclatureId, name, quantity = quantity))
    }
}
