/*
 * Holds the state of the marking code screen. It keeps the code being entered, the receipt type
 * from the navigation arguments, and the confirm and cancel events that the fragment turns into a
 * result or a plain close.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.CrptRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ScannersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Ввод кода маркировки DataMatrix. Тип чека приходит аргументом "receiptType".
 */
@HiltViewModel
class DataMatrixViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val userContext: UserContext,
    private val calretecRepository: CalretecRepository,
    private val organizationRepository: OrganizationRepository,
    private val crptRepository: CrptRepository,
    private val scannersRepository: ScannersRepository,
    private val prefs: Prefs,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Written by the fragment from both typing and scanning.
     */
    val inputCardNumberData = DataMatrixViewData(context)

    /**
     * A missing "receiptType" argument gives SALE. Any other string must name a ReceiptType
     * constant exactly, or valueOf throws while the view model is created.
     */
    val confirmType: ReceiptType =
        state.get<String>("receiptType")?.let { ReceiptType.valueOf(it) } ?: ReceiptType.SALE

    // Введенный код, который подтверждает кнопка
    val confirmResult: String
        get() = inputCardNumberData.value

    /**
     * Carries the confirmed code, which the fragment sends back under CODE_KEY.
     */
    val confirmEvent = MutableLiveData<Event<String>>()

    /**
     * Its payload is ignored; the fragment only closes the screen.
     */
    val cancelEvent = MutableLiveData<Event<Any>>()
}
