/*
 * Drives a goods catalogue screen: browsing groups, searching, and putting chosen goods into a
 * selection map or onto a receipt. The opened groups sit in navigationStack, which onItemClick
 * pushes and pops and getTitle reads. The shown rows live in items, and search results reach it
 * through the flow collected in init. A tap on a good takes one of four routes, chosen by flags
 * from the saved state: the create screen, the receipt, the keg choice, or selectedData with its
 * quantity counted up. Results go to the screen as LiveData events, and the two sound players made
 * at construction are released in onCleared.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventReceipt
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.enums.CompositeType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.DialogData
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.repository.GoodsRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class CalretecViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    val calretecRepository: CalretecRepository,
    private val goodsRepository: GoodsRepository,
    val receiptsRepository: ReceiptsRepository,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Made once per view model and handed to processDataMatrix's repository call as its last two
     * callbacks; they must not be started after onCleared has released them.
     */
    val beepPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.beep)
    val notFoundPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.not_found)

    /**
     * Frees both players' native resources when the view model ends.
     */
    override fun onCleared() {
        beepPlayer.release()
        notFoundPlayer.release()
        super.onCleared()
    }

    var isQuantityEdited: Boolean = false
    /**
     * Set by updateItem when a shown row gets new quantity data; nothing here resets it.
     */
    var dataChanged: Boolean = false
    var isLoading: Boolean = false

    val viewData: CalretecViewData = CalretecViewData()

    /**
     * Falls back to SALE when the argument is absent; passed on to the weight screen and to the
     * loyalty dialog.
     */
    val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE
    /**
     * Loaded in init only when the screen opens for receipts; while it is null, updateItem skips
     * the quantity refresh.
     */
    var receiptContainer: ReceiptContainerEntity? = null
    var pendingCount = 0

    /**
     * Starts as an empty list rather than null, so updateItem's items.value!! holds before the
     * first load posts anything.
     */
    private val _items = MutableLiveData<List<NomenclatureItemViewModel>>(ArrayList())
    val items = _items
    private val _unitEvents = MutableLiveData<Event<Unit>>()
    val unitEvents = _unitEvents
    private val _clickEvents = MutableLiveData<Event<Any>>()
    val clickEvents = _clickEvents

    /**
     * Keyed by nomenclature id; toMutableMap copies the restored map, so edits here leave the
     * saved wrapper's map as it was.
     */
    var selectedData: MutableMap<Long, NomenclatureData> =
        state.get<CalretecDataWrapper>("calretecData")?.data?.toMutableMap()
            ?: mutableMapOf()

    val flagEvents = MutableLiveData<Event<Boolean>>()
    val selectedDataUpdate = MutableLiveData<Map<Long, NomenclatureData>>()

    val modifiersEvents =
        MutableLiveData<Event<CalretecRepository.ModifiersDataWrapper>>()

    val relatedGoodsEvents =
        MutableLiveData<Event<Pair<CalretecRepository.RelatedGoodsDataWrapper, NomenclatureData>>>()

    val calculationEvents =
        MutableLiveData<Event<CalretecRepository.CalculationDataWrapper>>()

    val chooseKegEvents =
        MutableLiveData<Event<CalretecRepository.ChooseKeg>>()

    val objectEvent = MutableLiveData<Event<Any>>()

    /**
     * A good whose quantity is to be entered, with its mark code (if any) and the modifiers or
     * related goods the weight screen offers after the quantity: the screen opens the weight screen.
     */
    val quantifyEvents = MutableLiveData<Event<Pair<NomenclatureEntity, Triple<String?,
        CalretecRepository.ModifiersDataWrapper?, CalretecRepository.RelatedGoodsDataWrapper?>>>>()

    /** Goods went on the receipt: the receipt is read again for those who follow it. */
    fun notifyCurrentOrderObjectsAdded() = updateItem(null)

    /** The adults-only good waiting for the buyer's passport check (see showCheckPassportDialog). */
    var passportItem: NomenclatureEntity? = null

    /** The buyer's passport is to be checked before [item] is sold: the cashier is told, [item] waits for the check. */
    fun showCheckPassportDialog(message: String, item: NomenclatureEntity) {
        // Kept before the message is posted, so the good is known by the time the cashier answers.
        passportItem = item
        infoMessage.postValue(Event("${item.name.orEmpty()}: $message"))
    }

    /**
     * What the cashier enters or chooses before [item] goes on the receipt: a weighed or unpriced
     * one's quantity on the weight screen (with its mark code [dataMatrix] if one was read), which
     * then offers its modifiers or related goods; else its modifiers (its related goods handed on),
     * or its related goods. The screen of the choice puts it on the receipt with what is chosen.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showQuantifyMarksFragment(dataMatrix: String?, item: NomenclatureEntity, receiptType: String) {
        viewModelScope.launch {
            // Two lookups of the good's composite goods; orEmpty turns a null answer into an empty
            // list.
            val modifiers = goodsRepository.getCompositeGoods(item.id, CompositeType.MODIFIER.name).orEmpty()
            val related = goodsRepository.getCompositeGoods(item.id, CompositeType.RELATED.name).orEmpty()
            // The modifiers wrapper also carries the related goods, so the modifiers screen can
            // offer them afterwards.
            val modifiersData = modifiers.takeIf { it.isNotEmpty() }
                ?.let { CalretecRepository.ModifiersDataWrapper(item.id, it, null, related, null) }
            // Built only when there are no modifiers, so modifiers take precedence: with 2
            // modifiers and 3 related goods, modifiersData holds both lists and relatedData is
            // null.
            val relatedData = related.takeIf { it.isNotEmpty() && modifiersData == null }
                ?.let { CalretecRepository.RelatedGoodsDataWrapper(item.id, it, null) }
            when {
                // compareTo rather than equals, because BigDecimal("0.00").equals(ZERO) is false
                // while its compareTo gives 0; a weighed or unpriced good goes to the weight
                // screen even when it has modifiers.
                item.weighted || item.sellingPrice == null || item.sellingPrice?.compareTo(BigDecimal.ZERO) == 0 ->
                    quantifyEvents.postValue(Event(item to Triple(dataMatrix, modifiersData, relatedData)))
                // A priced good with neither modifiers nor related goods matches no branch, so
                // nothing happens for it here.
                modifiersData != null -> NomenclatureSelectedModifiersCallback(this@CalretecViewModel)(modifiersData)
                relatedData != null -> NomenclatureSelectedRelatedGoodsCallback(this@CalretecViewModel)(
                    relatedData, createNomenclatureData(item, BigDecimal.ONE, false)
                )
            }
        }
    }

    /** Tobacco's preset prices for its mark screen: this version keeps no such presets, so none are set. */
    fun setAdjustmentTobaccoValues() = Unit

    /** The strong-alcohol warehouse list of the mark screen: this version keeps no such list. */
    fun initializeAlcoholSpiritWarehouseList() = Unit

    /** [item] goes on the receipt with its mark code [uit] read with it, [quantity] of it. */
    suspend fun processDataMatrix(item: NomenclatureEntity, uit: String, quantity: BigDecimal) {
        // The two nulls are passed positionally as they stand, and the open receipt is handed
        // along so the good lands on it.
        calretecRepository.loadWithCallbacks(
            item.id, uit, quantity, null, null, receiptContainer, NomenclatureSelectedHistoryCallback,
            { infoMessage.postValue(Event(it)) }, { errorMessage.postValue(Event(it)) },
            { beepPlayer.start() }, { notFoundPlayer.start() }
        )
    }

    /** Texts the analogue selection hands over to be copied to the clipboard. */
    val clipboard = MutableLiveData<Event<String>>()
    /**
     * Declared next to clipboard but fed separately; nothing in this class posts to either.
     */
    val secondClipboard = MutableLiveData<Event<String>>()

    /**
     * One entry per opened group; the last entry of navigationStack is the group on screen.
     */
    data class State(
        val group: NomenclatureEntity
    ) {
        // Prints only the group, matching the data class's single property.
        override fun toString(): String {
            return "State(group=$group)"
        }
    }

    /**
     * More than one flag may be set; onItemClick tests them in the order calretec, receipts, keg,
     * then the default route.
     */
    val navigateToCalretec = state.get<Boolean>("navCalretec") ?: false
    val navigateToReceipts = state.get<Boolean>("navReceipts") ?: false
    val navigateToBeerKegOpening = state.get<Boolean>("navBeerKegOpening") ?: false
    /**
     * Needs either the argument or a current trade object on the user context, else the !! throws
     * during construction.
     */
    val tradeObjectId = state.get<String>("tradeObjectId") ?: userContext.currentTradeOject!!
    val organizationId = state.get<String>("organizationId") ?: userContext.currentOrganization!!
    /**
     * A non-numeric argument makes toLong throw; an absent one leaves this null.
     */
    val documentItemId = state.get<String>("document_item_id")?.toLong()

    val navigationStack = arrayListOf<State>()

    /**
     * The replay buffer of 1 keeps the latest query, so one emitted before init's collector
     * subscribes is still delivered.
     */
    private val searchQueryFlow = MutableSharedFlow<String>(1)

    /**
     * Posts the same map object it just emptied, so observers see an empty selection.
     */
    fun clearSelection() {
        selectedData.clear()
        navigationStack.clear()
        selectedDataUpdate.postValue(selectedData)
    }

    val receiptEvents = MutableLiveData<EventReceipt>()

    fun onItemClick(view: View, itemViewModel: ItemViewModel) {
        // Taps are ignored while a load marks the view busy.
        if (viewData.busy.get()) {
            return
        }
        when (itemViewModel.label) {
            // group: open it
            1 -> {
                val current = navigationStack
                val nomenclatureItem = itemViewModel as NomenclatureItemViewModel
                val entity = nomenclatureItem.entity
                // Offset 0 restarts paging inside the opened group.
                loadCalretec(0, entity.id)
                current.add(State(entity))
            }
            // back to the parent group
            2 -> {
                val current = navigationStack
                var group = null as Long?
                current.removeLast()
                // With stack [A, B], B is dropped and A's goods load; with stack [A], the stack
                // empties and the root loads with a null group.
                if (current.isNotEmpty()) {
                    group = current.last().group.id
                }
                loadCalretec(0, group)
            }
            // nomenclature item
            0 -> {
                // Opens the create screen with the quantity already selected for this good, or
                // null if it has none.
                if (navigateToCalretec) {
                    val controller = view.findNavController()
                    val nomenclatureItem = itemViewModel as NomenclatureItemViewModel
                    val selectedProduct = selectedData[nomenclatureItem.entity.id]
                    val entity = nomenclatureItem.entity
                    val data = createNomenclatureData(
                        entity,
                        selectedProduct?.quantity,
                        false
                    )
                    val direction = CalretecFragmentDirections
                        .actionCalretecFragmentToNomenclatureCreateFragment()
                        .setNomenclatureData(data)
                        .setGrouped(false)

                    controller.navigate(direction)
                } else if (navigateToReceipts) {
                    // проверяем наличие программы лояльности
                    if (receiptContainer?.loyaltyInfo != null) {
                        // The good is taken only after the cashier confirms; the positive button
                        // runs the same selection as the branch without loyalty.
                        dialogData.postValue(
                            Event(
                                DialogData(
                                    textMessage = context.getString(R.string.cancel_loyalty_dialog),
                                    textPositiveButton = context.getString(R.string.yes),
                                    textNegativeButton = context.getString(R.string.cancel),
                                    doPositive = {
                                        val nomenclatureItem = itemViewModel as NomenclatureItemViewModel
                                        viewModelScope.launch { onNomenclatureSelected(nomenclatureItem, view) }

                                    },
                                    receiptType = receiptType
                                )
                            )
                        )
                    } else {
                        val nomenclatureItem = itemViewModel as NomenclatureItemViewModel
                        viewModelScope.launch { onNomenclatureSelected(nomenclatureItem, view) }
                    }
                } else if (navigateToBeerKegOpening) {

                    val nomenclatureItem = itemViewModel as NomenclatureItemViewModel
                    val entity = nomenclatureItem.entity
                    val data = createNomenclatureData(
                        entity, BigDecimal.ONE, false
                    )
                    // Replaces any earlier choice with quantity 1 instead of summing, then fires
                    // clickEvents as onAddClick does, so one tap ends the keg choice.
                    selectedData[entity.id] = data
                    updateItem(selectedData[entity.id])
                    clickEvents.postValue(Event(Any()))
                } else {
                    val nomenclatureItem = itemViewModel as NomenclatureItemViewModel
                    val entity = nomenclatureItem.entity
                    // Same weighed or unpriced test as showQuantifyMarksFragment; such goods get
                    // their quantity on the weight screen instead of counting up.
                    if (entity.weighted || entity.sellingPrice == null || entity.sellingPrice?.compareTo(BigDecimal.ZERO) == 0) {
                        val controller = view.findNavController()
                        val selectedProduct = selectedData[entity.id]
                        val data = createNomenclatureData(
                            entity, selectedProduct?.quantity, false
                        )
                        val direction = CalretecFragmentDirections
                            .actionCalretecFragmentToWeightFragment(
                                data,
                                receiptType,
                            )
                        controller.navigate(direction)
                    } else {
                        with(PlainUtils) {
                            // A selected good's quantity grows by one, with null read as zero, so
                            // 2 becomes 3 and null becomes 1; an unselected good gets a new entry
                            // of 1.
                            selectedData[entity.id]?.let {
                                it.quantity = MathUtils.sum(
                                    it.quantity
                                        ?: BigDecimal.ZERO,
                                    BigDecimal.ONE
                                )
                            }
                                ?: run {
                                    selectedData[entity.id] = createNomenclatureData(
                                        entity, BigDecimal.ONE, false
                                    )
                                }
                            // Refreshes the tapped row and, with a receipt open, the receipt
                            // quantities.
                            updateItem(selectedData[entity.id])
                        }
                    }
                }
            }
        }
    }

    fun createNomenclatureData(
        item: NomenclatureEntity,
        quantity: BigDecimal?,
        isPriceModifiersCalculation: Boolean
    ): NomenclatureData {
        // All conversion of an entity into selection data goes through the repository, so every
        // route here builds it the same way.
        return calretecRepository.toNomenclatureData(item, quantity, isPriceModifiersCalculation)
    }

    fun onAddClick(v: View) {
        clickEvents.postValue(Event(Any()))
    }

    /**
     * A non-empty query always gives the search title; otherwise the innermost opened group's
     * name, an empty string for a nameless group, or the main title at the root.
     */
    fun getTitle(context: Context, items: List<ItemViewModel>, query: String): String {
        return when {
            query.isNotEmpty() -> {
                context.getString(R.string.search)
            }
            else -> {
                val currentGroup = navigationStack.lastOrNull()
                if (currentGroup == null) {
                    context.getString(R.string.main)
                } else {
                    currentGroup.group.name
                        ?: ""
                }
            }
        }
    }

    var searchQuery: String = ""

    fun loadCalretec(offset: Int, groupId: Long? = null) {
        // The content is hidden only when visible, so repeated loads notify the binding once.
        if (viewData.visibility == View.VISIBLE) {
            viewData.visibility = View.GONE
            // data binding id of the visibility property
            viewData.notifyPropertyChanged(188)
        }
        viewModelScope.launch { loadCalretecAsync(offset, groupId) }
    }

    /** Refreshes the organization's calretec from the server; flagEvents reports the outcome. */
    fun reloadCalretec() {
        // The reload runs in the view model's scope and is cancelled when the view model ends.
        viewModelScope.launch { ReloadCalretecCoroutine(this@CalretecViewModel).invokeSuspend() }
    }

    fun updateSearchQuery(query: String) {
        viewModelScope.launch { searchQueryFlow.emit(query) }
    }

    fun processNomenclatureData(
        nomenclatureDataValue: NomenclatureData
    ) {
        viewModelScope.launch {
            ProcessNomenclatureDataCoroutine(
                this@CalretecViewModel, nomenclatureDataValue, false
            ).invokeSuspend()
        }
    }

    /**
     * Read once at construction; a later change of the setting is not seen by this instance.
     */
    val loadImages = userContext.getBooleanProperty(BoolPref.LOAD_CALRETEC_IMAGES)

    fun onItemLongClick(view: View, itemViewModel: ItemViewModel) {
        // The long click is handled off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            handleItemLongClick(view, itemViewModel)
        }
    }

    fun updateItem(data: NomenclatureData?, updateQuantity: Boolean = true, notify: Boolean = false) {
        if (data != null) {
            // Matches the row by nomenclature id; if no shown row has that id, the data is not
            // attached and dataChanged stays as it was.
            val foundItem = items.value!!.firstOrNull { item ->
                item.entity.id == data.nomenclatureId
            }
            if (foundItem != null) {
                foundItem.quantityData = data
                dataChanged = true
            }
        }

        // The quantity refresh needs an open receipt and updateQuantity left true; notify is
        // passed through to it.
        if (receiptContainer != null && updateQuantity) {
            viewModelScope.launch { updateQuantity(notify) }
        }
    }

    /**
     * The first check is identity, for the same item, and the second is equality, for the same
     * contents, the pair a list diff needs.
     */
    val diffCallback: Pair<(ItemViewModel, ItemViewModel) -> Boolean, (ItemViewModel, ItemViewModel) -> Boolean> =
        Pair(
            { oldItem, newItem -> oldItem === newItem },
            { oldItem, newItem -> oldItem == newItem }
        )

    /** The list binding's page counter: it counts up before each next page is asked for. */
    @JvmField
    var page = 0

    /** The list binding's next page of a group (or the root): the goods after those already shown. */
    fun loadNextPage(page: Int, parentId: Long?) {
        // The offset counts only rows whose id is not -1: with 21 rows of which one has id -1, the
        // next page starts at 20.
        loadCalretec(items.value.orEmpty().count { it.entity.id != -1L }, parentId)
    }

    /** The list binding's next page while searching: the search shows its one page at once, so the load ends. */
    fun search(query: String) {
        // Clears the busy flag so the list binding stops waiting for more.
        viewData.setBusy(false)
    }

    /**
     * Runs on Dispatchers.Default, hence postValue for items. When the screen is opened for
     * receipts, the receipt (the "receipt" argument, its id) is loaded before the catalogue.
     */
    init {
        viewModelScope.launch(Dispatchers.Default) {
            if (navigateToReceipts) {
                // The receipt argument must parse as a number; when it is absent, receiptContainer
                // stays null.
                receiptContainer = state.get<String>("receipt")?.let { receiptsRepository.getReceiptContainer(it.toLong()) }
            }
            // Runs after the receipt is read, so the first load and any updateItem calls already
            // see it.
            loadCalretec(0)

            // flatMapLatest drops the previous search when a newer query arrives; each search runs
            // on the IO dispatcher.
            searchQueryFlow
                .flatMapLatest {
                    calretecRepository.search(tradeObjectId, it).flowOn(Dispatchers.IO)
                }
                .collect {
                    // collect keeps running while the scope lives, so nothing placed after it in
                    // this coroutine would run.
                    _items.postValue(it)
                }
        }
    }
}
