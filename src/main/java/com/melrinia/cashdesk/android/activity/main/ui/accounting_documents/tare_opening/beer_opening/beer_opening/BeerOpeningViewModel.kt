/*
 * Drives a screen that records the opening of one beer item, built from EGAIS product data passed
 * in as JSON under "egaisOpeningBeerInfo". init copies the alc code, organization short name and
 * price into the bindable viewData. For packed units it also adds a litre capacity label. open
 * runs on the IO dispatcher. For unpacked units it requires a typed capacity and stores the parsed
 * value back into the product. It then asks the repository to create a bottle opening for one unit
 * at the selling price. Success posts an info message and completedEvent, and failures post
 * errorMessage.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.EgaisBeerOpeningInfo
import com.melrinia.cashdesk.client.bean.EgaisUnitType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.utils.gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class BeerOpeningViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val tareOpeningRepository: TareOpeningRepository,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Bindable state for the layout; each field written here is followed by notifyPropertyChanged
     * so bound views refresh.
     */
    val viewData = BeerOpeningViewData()
    /**
     * Parsed once in init; open writes the typed capacity into its egaisProduct in place.
     */
    val beerOpeningInfo: EgaisBeerOpeningInfo
    val completedEvent = MutableLiveData<Event<Any>>()

    init {
        beerOpeningInfo = gson.fromJson(state.get<String>("egaisOpeningBeerInfo")!!, EgaisBeerOpeningInfo::class.java)

        // alcCode here and organization.shortName below are force-unwrapped, so a payload lacking
        // either fails construction.
        viewData.alcCode = beerOpeningInfo.egaisProduct.alcCode!!
        viewData.notifyPropertyChanged(40)

        // Only packed units get a fixed capacity label; for unpacked units the user types the
        // capacity, which open checks.
        if (beerOpeningInfo.egaisProduct.unitType == EgaisUnitType.Packed) {
            viewData.capacityLabel = "${PriceFormat.formatQuantity(beerOpeningInfo.egaisProduct.capacity)} л."
            viewData.notifyPropertyChanged(564)
        }

        viewData.shortName = beerOpeningInfo.organization.shortName!!
        viewData.notifyPropertyChanged(497)

        // Without nomenclature the price stays unset, and open later stops before creating
        // anything.
        if (beerOpeningInfo.nomenclature != null) {
            viewData.price = PriceFormat.format(beerOpeningInfo.nomenclature.sellingPrice)
            viewData.notifyPropertyChanged(BR.price)
        }
    }

    fun open(view: View) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each early return below clears loading itself because it skips the final
            // loading.set(false).
            loading.set(true)

            // A zero result from LoginUtils.textLength counts as an empty field. Loading is cleared
            // before returning so the screen does not stay busy.
            if (beerOpeningInfo.egaisProduct.unitType == EgaisUnitType.Unpacked && LoginUtils.textLength(viewData.capacity) == 0) {
                viewData.error = context.getString(R.string.field_empty_error)
                viewData.notifyPropertyChanged(82)

                loading.set(false)
                return@launch
            }

            // For packed units the capacity from the payload is kept unchanged.
            if (beerOpeningInfo.egaisProduct.unitType == EgaisUnitType.Unpacked) {
                beerOpeningInfo.egaisProduct.capacity = MathUtils.parse(viewData.capacity)
            }

            // A missing nomenclature ends the call without any message.
            if (beerOpeningInfo.nomenclature == null) {
                loading.set(false)
                return@launch
            }

            // Quantity is always one and amount is the full selling price; the !! on sellingPrice
            // throws if the price is null.
            tareOpeningRepository.createEgaisBottleOpening(
                nomenclatureId = beerOpeningInfo.nomenclature!!.id,
                markNumber = null,
                UtmSerial = beerOpeningInfo.utm.fsrarId,
                quantity = BigDecimal.ONE,
                amount = beerOpeningInfo.nomenclature!!.sellingPrice!!,
                onComplete = {
                    infoMessage.postValue(Event(context.getString(R.string.autopsy_performed)))
                    completedEvent.postValue(Event(Any()))
                },
                errorAlert = { errorMessage.postValue(Event(it)) }
            )

            // An exception thrown from createEgaisBottleOpening would skip this line and leave
            // loading set.
            loading.set(false)
        }
    }
}
