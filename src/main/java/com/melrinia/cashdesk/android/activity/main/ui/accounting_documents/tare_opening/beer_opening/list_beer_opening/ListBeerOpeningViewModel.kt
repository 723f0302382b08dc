/*
 * Fetches the beer containers once, when the view model is created, and turns them into list rows
 * posted to items. The init block caches the result in egaisInfos and publishes every row.
 * filterByBarcode later rebuilds items from that cache by barcode prefix, without fetching again.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening

import com.melrinia.cashdesk.android.models.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.repository.TareOpeningRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class ListBeerOpeningViewModel @Inject constructor(
    private val tareOpeningRepository: TareOpeningRepository,
    private val userContext: UserContext
) : BaseViewModel() {

    private val mutableItems = MutableLiveData<List<BeerOpeningItemModel>>(listOf())

    val items: MutableLiveData<List<BeerOpeningItemModel>>
        get() = mutableItems

    var egaisInfos: List<EgaisBeerOpeningInfo>? = listOf()

    var searchQuery: String = ""

    init {
        // This runs off the main thread, so items is updated with postValue rather than a direct
        // set.
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            // Repository errors are posted to errorMessage, wrapped in Event.
            egaisInfos = tareOpeningRepository.getBeerContainers {
                errorMessage.postValue(Event(it))
            }
            // A null barcode publishes every cached info, so this call must come after egaisInfos
            // is assigned.
            filterByBarcode(null)
            loading.set(false)
        }
    }

    fun filterByBarcode(barcode: String?) {
        egaisInfos?.let {
            // When egaisInfos is null or empty, nothing is posted, so items keeps its previous
            // list.
            if (it.isNotEmpty()) {
                val resultList = mutableListOf<BeerOpeningItemModel>()
                if (barcode.isNullOrEmpty()) {
                    it.forEach { egaisBeerOpeningInfo ->
                        resultList.add(BeerOpeningItemModel(egaisBeerOpeningInfo, userContext))
                    }
                } else {
                    it.forEach { egaisBeerOpeningInfo ->
                        egaisBeerOpeningInfo.nomenclature?.barcode?.let {
                            // This is a prefix match: the query "460" keeps barcode
                            // "4601234567890" but drops "1460..." and any row whose nomenclature
                            // or barcode is null.
                            if (it.startsWith(barcode)) {
                                resultList.add(
                                    BeerOpeningItemModel(
                                        egaisBeerOpeningInfo,
                                        userContext
                                    )
                                )
                            }
                        }
                    }
                }
                mutableItems.postValue(resultList)
            }
        }
    }
}
