/*
 * Drives the list screen of open kegs. loadItems reads open keg records, either all of them or
 * filtered by search text, resolves each record's nomenclature name and posts the rows to items.
 * search restarts that load for each query, syncBeerKegs syncs and then reloads while the loading
 * flag is set, and onItemClick opens the opened-keg screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.TareOpeningRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ListBeerKegOpeningViewModel @Inject constructor(
    private val tareOpeningRepository: TareOpeningRepository,
    private val userContext: UserContext,
    private val calretecRepository: CalretecRepository
) : BaseViewModel() {

    val events = MutableLiveData<Event<Any>>()

    val items = MutableLiveData<List<KegOpeningItemModel>>(listOf())
    val displayedItems: LiveData<List<KegOpeningItemModel>> = items

    // Loads all kegs for an empty query, otherwise only the matching ones
    suspend fun loadItems(query: String?) {
        val entities = if (query.isNullOrEmpty()) {
            tareOpeningRepository.kegOpeningDao.getAllOpen()
        } else {
            tareOpeningRepository.kegOpeningDao.searchOpenByTapNameOrMark(query)
        }
        // Posting an empty list, rather than leaving items as it was, stops an earlier result from
        // staying on screen when a query matches nothing.
        if (entities.isNullOrEmpty()) {
            items.postValue(emptyList())
            return
        }
        val results = arrayListOf<KegOpeningItemModel>()
        for (entity in entities) {
            // Records whose nomenclature cannot be loaded, or has no name, are skipped, so there
            // can be fewer rows than entities.
            val name = calretecRepository.loadById(entity.nomenclatureId, false)?.name ?: continue
            results.add(KegOpeningItemModel(entity, name))
        }
        items.postValue(results)
    }

    fun onItemClick(view: View, item: ItemViewModel) {
        viewModelScope.launch {
            val kegEntity = (item as? KegOpeningItemModel)?.kegOpeningEntity
            if (kegEntity != null) {
                val navController = view.findNavController()
                val json = kegEntity.toJson()!!
                // The name is looked up again here instead of being read from the row model, and
                // it is passed with the record's JSON as the navigation arguments.
                val nomenclatureName = calretecRepository.loadById(kegEntity.nomenclatureId, false)!!.name!!
                navController.navigate(
                    ListBeerKegOpeningFragmentDirections.actionListBeerKegOpeningFragmentToOpenedBeerKegFragment(
                        json, nomenclatureName
                    )
                )
            }
        }
    }

    private var searchJob: Job? = null

    fun search(query: String) {
        // Cancelling the previous job means only the latest query should post results: typing "a"
        // and then "ab" quickly drops the "a" load if it is still suspended.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            loadItems(query)
        }
    }

    fun syncBeerKegs() {
        viewModelScope.launch {
            loading.set(true)
            tareOpeningRepository.syncBeerKegs(
                userContext.currentOrganization!!,
                userContext.currentTradeOject!!,
                true
            ) { errorMessage.postValue(Event(it)) }
            // The reload runs only after the sync call returns, so the list shows the synced data,
            // and the null query selects every open keg.
            loadItems(null)
            loading.set(false)
        }
    }
}
