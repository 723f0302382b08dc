/*
 * Backs the good info screen. It takes a NomenclatureData from saved state, reloads that
 * nomenclature from the repository, finds the matching good, and builds a stock description from
 * both. It then replaces nomenclatureData and fills infoViewData on a coroutine tied to the
 * ViewModel. events and navigationEvents expose one shared event source.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.GoodsRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class GoodInfoViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val userContext: UserContext,
    private val calretecRepository: CalretecRepository,
    private val goodsRepository: GoodsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    val infoViewData: GoodInfoViewData = GoodInfoViewData()

    /**
     * The saved state must contain this key; otherwise the !! throws during construction.
     */
    var nomenclatureData: NomenclatureData =
        state.get<NomenclatureData>("nomenclatureData")!!
        private set

    /**
     * Both events and navigationEvents return this same instance.
     */
    private val nomenclatureEvents = MutableLiveData<Event<NomenclatureData>>()

    init {
        // Started from init, so it runs once per ViewModel and is cancelled together with
        // viewModelScope.
        viewModelScope.launch {
            // If nothing is found, the coroutine ends here. infoViewData keeps its dashes and
            // nomenclatureData keeps the saved value.
            var nomenclature = calretecRepository.loadById(
                nomenclatureData.nomenclatureId,
                true
            ) ?: return@launch
            // The good is searched by the nomenclature id converted to a string, together with
            // userContext.requiredToId().
            val good = goodsRepository.findGood(
                nomenclature?.id.toString(),
                userContext.requiredToId()
            )
            val remainNomenclature = calretecRepository.describeNomenclature(
                nomenclature!!,
                good
            )
            // Replaced before the view data is filled. Quantity is reset to one and the stock
            // description is carried along.
            nomenclatureData = NomenclatureData(
                nomenclature.id,
                nomenclature.name,
                nomenclature.picture,
                nomenclature.sellingPrice,
                quantity = BigDecimal.ONE,
                remainQuantity = remainNomenclature,
                barcode = nomenclature.barcode
            )
            val data: GoodInfoViewData = infoViewData
            // Null or empty strings are skipped so the dash stays. For example, a barcode of ""
            // leaves barcode as "—".
            nomenclature.name?.let {
                if (it.isNotEmpty()) {
                    data.name = it
                }
            }
            nomenclature.barcode?.let {
                if (it.isNotEmpty()) {
                    data.barcode = it
                }
            }
            // Any non-null price is formatted, including zero.
            nomenclature.sellingPrice?.let {
                data.price = PriceFormat.format(it)
            }
            remainNomenclature?.let {
                if (it.isNotEmpty()) {
                    data.stock = it
                }
            }
            nomenclature.vendorCode?.let {
                if (it.isNotEmpty()) {
                    data.vendorCode = it
                }
            }
            // For example, a vatValue of 20 becomes "НДС 20%".
            nomenclature.vatValue?.let {
                data.vatText = "НДС ${it}%"
            }
        }
    }
    /**
     * Read-only view of the event source.
     */
    val events: LiveData<Event<NomenclatureData>>
        get() = nomenclatureEvents

    /** The action button's press: the shown nomenclature's price tag is printed. */
    val navigationEvents: MutableLiveData<Event<NomenclatureData>>
        get() = nomenclatureEvents


}
