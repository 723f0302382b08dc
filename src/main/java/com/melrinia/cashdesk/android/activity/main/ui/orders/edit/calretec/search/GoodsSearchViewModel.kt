/*
 * Searches catalogue nomenclature by text or barcode and turns the matches into list item view
 * models, then either shows them, auto-selects a single barcode hit, or opens the detail screen
 * for a tapped item. Typed queries go through updateSearchQuery into searchQueryFlow. A collector
 * started in init runs getCalretecFlow for each new query and posts the result to searchResults.
 * loadCalretec is a separate one-shot path that also handles barcode mode. Both paths restore
 * per-item data from nomenclatureDataById and read display preferences from userContext.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.dao.UnitsDao
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.repository.GoodsRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class GoodsSearchViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userContext: UserContext,
    private val calretecRepository: CalretecRepository,
    private val goodsRepository: GoodsRepository,
    private val unitsDao: UnitsDao,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Bound to the screen: the init collector sets loading to true before each search and back to
     * false after the results are posted, calling notifyChange each time.
     */
    val viewData = GoodsSearchViewData()

    /**
     * Starts with an empty list, so observers get an empty list before any search has run.
     */
    private val searchResults = MutableLiveData<List<GoodSearchItemViewModel>>(mutableListOf())
    /**
     * The same LiveData object as searchResults, so every post to searchResults reaches observers
     * of visibleItems.
     */
    val visibleItems = searchResults

    private val _messages = MutableLiveData<Event<Any?>>()
    val messages = _messages

    /** The floating button was pressed: the camera scanner opens. */
    val fabClickEvents = MutableLiveData<Event<Any>>()

    /**
     * Receives an event only from loadCalretec, when a barcode matches exactly one nomenclature.
     */
    private val _selections = MutableLiveData<Event<NomenclatureData>>()
    val selections = _selections

    /**
     * The navigation argument takes precedence over the user context; if both are null, the !!
     * throws a NullPointerException while the view model is being built.
     */
    private val tradeObjectId = state.get<String>("tradeObjectId") ?: userContext.currentTradeOject!!
    private val organizationId = state.get<String>("organizationId") ?: userContext.currentOrganization!!
    private val receiptType = state.get<ReceiptType>("receiptType")
    /**
     * toLongOrNull turns a non-numeric argument such as "12a" into null instead of throwing.
     */
    private val receiptId = state.get<String>("receiptId")?.toLongOrNull()

    /**
     * A replay of 1 keeps the latest query, so the collector launched in init still receives a
     * query emitted before it subscribed.
     */
    private val searchQueryFlow = MutableSharedFlow<String?>(1)
    /**
     * Keyed by nomenclature id. The map is a mutable copy of the "calretecData" argument, or an
     * empty map when that argument is absent.
     */
    private val nomenclatureDataById =
        state.get<CalretecDataWrapper>("calretecData")?.data?.toMutableMap() ?: mutableMapOf()

    /**
     * A cold flow that emits exactly one list each time it is collected. A null or empty query
     * yields an empty list without calling the repository.
     */
    private fun getCalretecFlow(searchQuery: String?): Flow<List<GoodSearchItemViewModel>> {
        return flow {
            viewData.selected = true
            val calretec = if (searchQuery.isNullOrEmpty())
                mutableListOf()
            else
                calretecRepository.loadAllByKeywordWithHideGroups(
                    phraseOrBarcode = searchQuery,
                    organizationId = organizationId,
                    tradeObjectId = tradeObjectId,
                    separatingGroups = false,
                    showGroups = false
                )
            // Read once per search and shared by every item, while the remain-display flag below
            // is read again for each item.
            val loadImages = userContext.getBooleanProperty(BoolPref.LOAD_CALRETEC_IMAGES)
            val newItems = calretec.map { nomenclature ->
                val good: GoodEntity? = null
                val isGoodAllowedByStock =
                    good != null && !userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS)
                val displayRemain = userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS)
                val remainsDescription = calretecRepository.describeNomenclature(nomenclature, good)
                GoodSearchItemViewModel(
                    item = nomenclature,
                    loadImageFromServer = loadImages,
                    good = good,
                    notAllowedNegativeStock = isGoodAllowedByStock,
                    displayRemainGoods = displayRemain,
                    remainQuantity = remainsDescription
                ).apply {
                    // Restores data saved for this nomenclature id from the "calretecData"
                    // argument. An id with no saved entry passes null.
                    setNomenclatureData(nomenclatureDataById[nomenclature.id])
                }
            }
            viewData.selected = false
            // The list is emitted only after every item has been built, so partial results never
            // reach the collector.
            emit(newItems.toMutableList())
        }
    }

    /**
     * Packs what the detail screen or selection needs, always with a quantity of one. For example,
     * a nomenclature priced 50 gives price 50 and quantity 1.
     */
    private suspend fun collectNomenclatureData(nomenclature: NomenclatureEntity, good: GoodEntity?): NomenclatureData {
        return NomenclatureData(
            nomenclatureId = nomenclature.id,
            name = nomenclature.name,
            picture = nomenclature.picture,
            price = nomenclature.sellingPrice,
            quantity = BigDecimal.ONE,
            remainQuantity = calretecRepository.describeNomenclature(nomenclature, good),
            barcode = nomenclature.barcode
        )
    }

    /**
     * barcodeMode picks an exact barcode lookup instead of a keyword search. Outcomes: one barcode
     * match posts a selection and leaves the list unchanged; no match empties the list and, in
     * barcode mode only, posts a not-found error; otherwise the matches replace the list. For
     * example, a barcode shared by two items shows both.
     */
    fun loadCalretec(searchQuery: String?, barcodeMode: Boolean) {
        viewModelScope.launch {
            val newItems = mutableListOf<GoodSearchItemViewModel>()
            var calretec: List<NomenclatureEntity> = mutableListOf()
            if (!searchQuery.isNullOrEmpty()) {
                calretec = if (!barcodeMode)
                    calretecRepository.loadAllByKeywordWithHideGroups(
                        phraseOrBarcode = searchQuery,
                        organizationId = organizationId,
                        tradeObjectId = tradeObjectId,
                        separatingGroups = false,
                        showGroups = false
                    )
                else
                    calretecRepository.findByBarcode(
                        barcode = searchQuery,
                        organizationId = organizationId,
                        tradeObjectId = tradeObjectId
                    ).toMutableList()
            }
            // A single barcode match is selected right away
            if (barcodeMode && calretec.size == 1) {
                val nomenclature = calretec.first()
                // The good is looked up by the nomenclature id as a string, scoped by the user
                // context's requiredToId().
                val good = goodsRepository.findGood(nomenclature.id.toString(), userContext.requiredToId())
                val nomenclatureData = collectNomenclatureData(nomenclature, good)
                _selections.postValue(Event(nomenclatureData))
                return@launch
            }
            val loadImages = userContext.getBooleanProperty(BoolPref.LOAD_CALRETEC_IMAGES)
            // A null or empty query also reaches this branch with an empty list, but shows no
            // error unless barcodeMode is set.
            if (calretec.isEmpty()) {
                if (barcodeMode) {
                    errorMessage.postValue(Event(context.getString(R.string.nomenclature_not_found)))
                }
                searchResults.postValue(newItems)
                return@launch
            }
            newItems.addAll(calretec.map { nomenclature ->
                val good: GoodEntity? = null
                val isGoodAllowedByStock =
                    good != null && !userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS)
                GoodSearchItemViewModel(
                    item = nomenclature,
                    loadImageFromServer = loadImages,
                    good = good,
                    notAllowedNegativeStock = isGoodAllowedByStock,
                    displayRemainGoods = userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS),
                    remainQuantity = calretecRepository.describeNomenclature(nomenclature, good)
                ).apply {
                    // Gives back any data saved under this id in the navigation argument; ids with
                    // no entry get null.
                    setNomenclatureData(nomenclatureDataById[nomenclature.id])
                }
            })
            searchResults.postValue(newItems)
        }
    }

    fun updateSearchQuery(query: String) {
        // emit is a suspend function, so it is launched in viewModelScope instead of being called
        // directly.
        viewModelScope.launch {
            searchQueryFlow.emit(query)
        }
    }

    init {
        viewModelScope.launch {
            // distinctUntilChanged skips a query equal to the previous one, for example "milk"
            // typed again. transformLatest cancels a search still running when a newer query
            // arrives, so only the latest results are posted.
            searchQueryFlow.filterNotNull().distinctUntilChanged().transformLatest { searchQuery ->
                viewData.loading = true
                viewData.notifyChange()
                // flowOn moves the repository calls and item mapping onto Dispatchers.Default,
                // while collection stays in viewModelScope.
                emitAll(getCalretecFlow(searchQuery).flowOn(Dispatchers.Default))
            }.collect {
                searchResults.postValue(it)
                viewData.loading = false
                viewData.notifyChange()
            }
        }
    }

    /**
     * Throws ClassCastException if the item is not a GoodSearchItemViewModel. The good lookup runs
     * before navigation, and the view is used to find the NavController only after that lookup has
     * finished.
     */
    fun select(view: View, itemViewModel: ItemViewModel) {
        viewModelScope.launch {
            val nomenclature = (itemViewModel as GoodSearchItemViewModel).item
            val good = goodsRepository.findGood(nomenclature.id.toString(), userContext.requiredToId())
            val action = GoodsSearchFragmentDirections.actionGoodsSearchFragmentToGoodInfoFragment(
                collectNomenclatureData(nomenclature, good)
            )
            view.findNavController().navigate(action)
        }
    }
}
