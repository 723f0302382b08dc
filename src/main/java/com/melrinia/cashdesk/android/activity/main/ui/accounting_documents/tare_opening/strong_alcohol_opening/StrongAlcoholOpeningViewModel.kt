/*
 * Looks up a strong-alcohol bottle by a query and then records its opening. findStrongAlcohol
 * saves the query, fetches a StrongAlcoholResponse from the repository and copies the price, alc
 * code, capacity and organization name into the bindable strongAlcoholOpeningData, notifying each
 * property. open reads that cached response to create the bottle opening and, on success, clears
 * the query and the result and price flags. Both methods run on the IO dispatcher and switch the
 * shared loading flag. open can only act after a successful findStrongAlcohol has filled the
 * response.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening

import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.TareOpeningRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class StrongAlcoholOpeningViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val tareOpeningRepository: TareOpeningRepository
) : BaseViewModel() {

    val strongAlcoholOpeningData = StrongAlcoholOpeningData()
    /**
     * Result of the last lookup, kept between calls so open can read it; each non-empty search
     * replaces it, possibly with null, and a successful opening does not clear it.
     */
    private var strongAlcoholResponse: StrongAlcoholResponse? = null

    fun open(v: View) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            // All six response parts must be non-null and the query non-empty; otherwise the
            // repository is not called, no message is posted, and loading just goes true then
            // false.
            if (strongAlcoholOpeningData.query.isNotEmpty() && strongAlcoholResponse?.egaisMark != null &&
                strongAlcoholResponse?.egaisOrganization != null  &&
                strongAlcoholResponse?.egaisProduct != null && strongAlcoholResponse?.egaisProductLink != null &&
                strongAlcoholResponse?.egaisUtm != null && strongAlcoholResponse?.nomenclature != null
            ) {
                // Quantity is fixed at one bottle; the amount falls back to zero when the selling
                // price is null, since only nomenclature itself is checked above.
                tareOpeningRepository.createEgaisBottleOpening(
                    nomenclatureId = strongAlcoholResponse!!.nomenclature!!.id,
                    markNumber = strongAlcoholResponse!!.egaisMark!!.mark,
                    UtmSerial = strongAlcoholResponse!!.egaisUtm!!.fsrarId,
                    quantity = BigDecimal.ONE,
                    amount = strongAlcoholResponse!!.nomenclature?.sellingPrice ?: BigDecimal.ZERO,
                    onComplete = {
                        infoMessage.postValue(
                            Event(context.getString(R.string.autopsy_performed))
                        )
                        // clear
                        strongAlcoholOpeningData.query = ""
                        strongAlcoholOpeningData.notifyPropertyChanged(BR.query)
                        // clear
                        strongAlcoholOpeningData.hasResult = false
                        strongAlcoholOpeningData.notifyPropertyChanged(BR.hasResult)
                        // price
                        strongAlcoholOpeningData.hasPrice = false
                        strongAlcoholOpeningData.notifyPropertyChanged(BR.hasPrice)
                    },
                    errorAlert = {
                        errorMessage.postValue(Event(it))
                    }
                )
            }
            // Reset after the create call returns, on both the taken and the skipped path.
            loading.set(false)
        }
    }

    fun findStrongAlcohol(query: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            // A null or empty query only toggles loading; the previous query, result and fields
            // stay as they were.
            if (query.isNullOrEmpty()) {
                loading.set(false)
            } else {
                // Save query
                strongAlcoholOpeningData.query = query
                strongAlcoholOpeningData.notifyPropertyChanged(BR.query)

                // Repository errors are posted through errorAlert; a null return takes the else
                // branch below, which hides the result and the price.
                strongAlcoholResponse = tareOpeningRepository.findStrongAlcohol(
                    query,
                    errorAlert = {
                        errorMessage.postValue(Event(it))
                    }
                )

                if (strongAlcoholResponse != null) {
                    // Has result
                    strongAlcoholOpeningData.hasResult = true
                    strongAlcoholOpeningData.notifyPropertyChanged(BR.hasResult)

                    // price
                    if (strongAlcoholResponse!!.nomenclature?.sellingPrice != null) {
                        strongAlcoholOpeningData.hasPrice = true
                        strongAlcoholOpeningData.notifyPropertyChanged(BR.hasPrice)
                        strongAlcoholOpeningData.priceText =
                            PriceFormat.formatPrice(strongAlcoholResponse!!.nomenclature!!.sellingPrice)
                        strongAlcoholOpeningData.notifyPropertyChanged(BR.priceText)
                    } else {
                        strongAlcoholOpeningData.hasPrice = false
                        strongAlcoholOpeningData.notifyPropertyChanged(BR.hasPrice)
                    }

                    // A missing product or organization yields empty strings, so values from an
                    // earlier result are overwritten rather than left behind.
                    strongAlcoholOpeningData.alcCode = strongAlcoholResponse!!.egaisProduct?.alcCode.orEmpty()
                    strongAlcoholOpeningData.notifyPropertyChanged(BR.alcCode)

                    // The capacity is formatted as a quantity with " л" appended, or left empty
                    // when there is no product.
                    strongAlcoholOpeningData.capacityText =
                        strongAlcoholResponse!!.egaisProduct?.let { "${PriceFormat.formatQuantity(it.capacity)} л" } ?: ""
                    strongAlcoholOpeningData.notifyPropertyChanged(BR.capacityText)

                    strongAlcoholOpeningData.shortName = strongAlcoholResponse!!.egaisOrganization?.shortName.orEmpty()
                    strongAlcoholOpeningData.notifyPropertyChanged(BR.shortName)
                } else {
                    // Has no result
                    strongAlcoholOpeningData.hasResult = false
                    strongAlcoholOpeningData.notifyPropertyChanged(BR.hasResult)

                    // price
                    strongAlcoholOpeningData.hasPrice = false
                    strongAlcoholOpeningData.notifyPropertyChanged(BR.hasPrice)
                }

                // In this branch loading is reset here; the empty-query branch resets it earlier.
                loading.set(false)
            }
        }
    }

}
