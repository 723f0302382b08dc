package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Ввод кода маркировки DataMatrix. Тип чека приходит аргументом "receiptType".
 */
@HiltViewModel
class DataMatrixViewModel @Inject constructor(
    state: SavedStateHandle,
    val inputCardNumberData: DataMatrixViewData
) : BaseViewModel() {

    val confirmType: ReceiptType =
        state.get<String>("receiptType")?.let { ReceiptType.valueOf(it) } ?: ReceiptType.SALE

    // Введенный код, который подтверждает кнопка
    val confirmResult: String
        get() = inputCardNumberData.value

    val confirmEvent = MutableLiveData<Event<String>>()

    val cancelEvent = MutableLiveData<Event<Any>>()
}
