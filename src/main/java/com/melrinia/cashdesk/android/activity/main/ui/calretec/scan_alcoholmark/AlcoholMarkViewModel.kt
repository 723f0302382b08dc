package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.getGson
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Ввод акцизной марки алкогольного товара. Товар приходит аргументом "data" (JSON), тип чека
 * аргументом "receiptType".
 */
@HiltViewModel
class AlcoholMarkViewModel @Inject constructor(
    state: SavedStateHandle,
    val viewData: AlcoholMarkViewData
) : BaseViewModel() {

    val nomenclature: NomenclatureData? =
        getGson().fromJson(state.get<String>("data"), NomenclatureData::class.java)

    val receiptType: ReceiptType =
        state.get<String>("receiptType")?.let { ReceiptType.valueOf(it) } ?: ReceiptType.SALE

    // Запрос сканирования марки
    val scanEvent = MutableLiveData<Event<Any>>()

    // Подтверждение марки для товара
    val confirmEvent = MutableLiveData<Event<NomenclatureData?>>()
}
