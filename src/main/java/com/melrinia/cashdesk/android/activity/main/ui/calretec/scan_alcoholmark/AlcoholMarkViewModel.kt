/*
 * Holds the state of the excise mark screen. It keeps the entered mark, the product and receipt
 * type read from the navigation arguments, and the two one-shot events that the fragment turns
 * into navigation.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.getGson
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.CrptRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Ввод акцизной марки алкогольного товара. Товар приходит аргументом "data" (JSON), тип чека
 * аргументом "receiptType".
 */
@HiltViewModel
class AlcoholMarkViewModel @Inject constructor(
    @ApplicationContext context: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val calretecRepository: CalretecRepository,
    private val organizationRepository: OrganizationRepository,
    private val crptRepository: CrptRepository,
    private val prefs: Prefs
) : BaseViewModel() {

    /**
     * Shared with the fragment, which writes typed and scanned marks into its value and reads it
     * back when confirming.
     */
    val viewData = AlcoholMarkViewData(context)

    /**
     * Null when the "data" argument is absent, since Gson returns null for a null JSON string.
     */
    val nomenclature: NomenclatureData? =
        getGson().fromJson(state.get<String>("data"), NomenclatureData::class.java)

    /**
     * A missing argument gives SALE. Any other string must be the exact name of a ReceiptType
     * constant, or valueOf throws IllegalArgumentException while the view model is created.
     */
    val receiptType: ReceiptType =
        state.get<String>("receiptType")?.let { ReceiptType.valueOf(it) } ?: ReceiptType.SALE

    // Запрос сканирования марки
    val scanEvent = MutableLiveData<Event<Any>>()

    // Подтверждение марки для товара
    val confirmEvent = MutableLiveData<Event<NomenclatureData?>>()
}
