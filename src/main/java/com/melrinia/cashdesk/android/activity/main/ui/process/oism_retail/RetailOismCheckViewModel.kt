/*
 * Drives the screen that checks the marking codes of a stored receipt. The init coroutine loads
 * the receipt by the saved-state id and wraps each marked item in an item view model. It then
 * either picks which action buttons to show, when marks were already validated, or posts the
 * receipt through receiptContainerEvent. Check responses queue items in markInfoByUid; the delete,
 * continue and ignore actions then rewrite the receipt, write industry requisites, set the
 * validation flags and save. receiptContainer is lateinit, so anything touching it needs the init
 * load to have finished.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventReceipt
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.MarkCodeEnum
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.repository.CrptRepository
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ReceiptSessionsRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RetailOismCheckViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    onlineOrdersRepository: OnlineOrdersRepository,
    val receiptSessionsRepository: ReceiptSessionsRepository,
    val tradeObjectRepository: TradeObjectRepository,
    val organizationRepository: OrganizationRepository,
    val crptRepository: CrptRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    val viewData: RetailOismCheckViewData = RetailOismCheckViewData()
    /**
     * Must be present in the saved state; the !! throws when it is missing.
     */
    val receiptId: Long = state["id"]!!
    /**
     * Both flags default to false and are handed unchanged to every item view model.
     */
    val oismDisabled: Boolean = state["oism_disabled"] ?: false
    val czDisabled: Boolean = state["cz_disabled"] ?: false
    val receiptType: ReceiptType = state["receiptType"] ?: ReceiptType.SALE

    var isEditable = false
    var isSaved = false
    var isLoading = false

    val itemsLiveData = MutableLiveData<List<RetailOismCheckItemViewModel>>(emptyList())
    /**
     * Same LiveData object as itemsLiveData under a second name.
     */
    val items = itemsLiveData
    /**
     * Assigned only inside the init coroutine; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var receiptContainer: ReceiptContainerEntity
    val receiptContainerEvent = MutableLiveData<Event<ReceiptContainerEntity>>()
    val receiptContainerLiveData = receiptContainerEvent
    val resultEvent = MutableLiveData<Event<Boolean>>()
    val receiptEvent = MutableLiveData<EventReceipt>()
    /**
     * Keyed by receipt item uid; any key present here removes that item in onDeleteErrorsClick,
     * and each list holds its queued MarkInfo entries without equal duplicates.
     */
    val markInfoByUid = hashMapOf<String, MutableList<MarkInfo>>()

    val shiftDocumentEvent = MutableLiveData<Event<ReportsViewModel.ShiftDocument>>()

    init {
        viewModelScope.launch {
            receiptContainer = receiptsRepository.loadLocalReceipt(receiptId)
            val receiptItems = getMarkedItems()
            itemsLiveData.postValue(
                receiptItems
                    .map {
                        RetailOismCheckItemViewModel(
                            userContext,
                            it,
                            oismDisabled,
                            czDisabled,
                            receiptType
                        )
                    }
                    .toMutableList()
            )
            // точки принятия решения
            if (receiptContainer.receipt.marksValidated) {
                // Example: with simplified mode on and one item whose CZ response is blocked,
                // primary is shown and secondary hidden. If instead one item only has markResult
                // 5, only tertiary is shown. With simplified mode off, any match shows primary and
                // secondary, and no match shows tertiary.
                if (receiptItems.any { it.markResult in listOf(-1, 1, 5, 7, 17, 0, 3, 8, 19) } ||
                    receiptItems.any { it.isProblematicMark() }) {
                    if (userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DECISION_MAKING_LABELED_GOODS_SALE)) {
                        if (receiptItems.any { it.isProblematicMark() }) {
                            viewData.secondaryVisibility = View.GONE
                            viewData.primaryVisibility = View.VISIBLE
                        } else {
                            viewData.tertiaryVisibility = View.VISIBLE
                            viewData.secondaryVisibility = View.GONE
                            viewData.primaryVisibility = View.GONE
                        }
                    } else {
                        viewData.secondaryVisibility = View.VISIBLE
                        viewData.primaryVisibility = View.VISIBLE
                    }
                } else {
                    viewData.tertiaryVisibility = View.VISIBLE
                }
                // The screen is bound by now: it shows the buttons decided here.
                viewData.notifyChange()
            } else {
                // Unvalidated marks set no visibility; the loaded container is posted to observers
                // instead.
                receiptContainerEvent.postValue(Event(receiptContainer))
            }
        }
    }

    // код заблокирован или не прошел проверку в ЧЗ
    private fun ReceiptItem.isProblematicMark(): Boolean {
        // An item with no markCzResult counts as problematic, because info?.code is then null and
        // null != 0 is true.
        val problematic: Boolean =
            if (markCzResult?.info?.localModuleResult != null) {
                (markCzResult?.info?.localModuleResult?.codes?.firstOrNull()?.isBlocked == true || markCzResult?.info?.code != 0)
            } else {
                !MarkCodeProductResponse.isMarkValid(markCzResult?.info?.codes?.firstOrNull()) || markCzResult?.info?.code != 0
            }
        return problematic
    }

    /**
     * Queues the item's raw code for removal; rawCode and uid must be non-null or the !! throws.
     * Outside simplified mode every response is queued whatever its code, and in simplified mode a
     * response without info is queued too.
     */
    fun handleMarkCzInfo(model: RetailOismCheckItemViewModel, markCodeCzInfo: MarkCodeCzInfo) {
        val infoList = markInfoByUid[model.item.uid]
        val mark = MarkInfo(
            mark = model.item.rawCode!!,
            receiptItemUUID = model.item.uid!!,
            processed = null
        )
        // если включен упрощенный режим, проверяем, нужно ли пропускать коды
        if (userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DECISION_MAKING_LABELED_GOODS_SALE)) {
            // при кодах -1 и -10 позиция не попадает в список на удаление
            if (markCodeCzInfo.info?.code != -1 && markCodeCzInfo.info?.code != -10) {
                addMarkInfo(infoList, mark, model)
            }
        } else {
            addMarkInfo(infoList, mark, model)
        }
    }

    /**
     * infoList must be the current markInfoByUid entry for model.item.uid, since appending to it
     * is what updates the map; a null list starts a new one-entry list under that uid.
     */
    fun addMarkInfo(
        infoList: MutableList<MarkInfo>?,
        mark: MarkInfo,
        model: RetailOismCheckItemViewModel
    ) {
        infoList?.let {
            if (!it.contains(mark)) {
                it.add(mark)
            }
        } ?: run {
            markInfoByUid[model.item.uid!!] = arrayListOf(mark)
        }
    }

    /**
     * Requisites are written before saveReceipt so they are persisted. setIndustryRequisites
     * catches its own errors, so the save and both events still happen when it fails.
     */
    fun onContinueClick(v: View) {
        viewModelScope.launch {
            receiptContainer.receipt.markValidationProcessed = true
            receiptContainer.receipt.marksValidated = true
            setIndustryRequisites()
            receiptsRepository.saveReceipt(receiptContainer)
            receiptEvent.postValue(
                EventReceipt(
                    receiptContainer,
                    ReceiptEventActionType.UPDATED, null
                )
            )
            resultEvent.postValue(Event(true))
        }
    }

    // удаление позиций с ошибками
    fun onDeleteErrorsClick(v: View) {
        // Counts queued entries, not distinct uids: with 3 items and entries for 2 uids the sum is
        // 2, so deletion proceeds and leaves 1 item. A sum of 3 shows an error and removes
        // nothing.
        val violatedItems = markInfoByUid.map { it.value.size }
        if (violatedItems.sum() == receiptContainer.receipt.items.size) {
            infoMessage.postValue(Event(context.getString(R.string.empty_receipt_error)))
            return
        }
        viewModelScope.launch {
            val markInfoDataWrapper = MarkInfoDataWrapper(markInfoByUid)
            val items = arrayListOf<ReceiptItem>()
            receiptContainer.receipt.items.forEach { item ->
                if (!markInfoByUid.containsKey(item.uid)) {
                    items.add(item)
                }
            }
            // устанавливаем новый список
            receiptContainer.receipt.items = items.toMutableList()
            // Recomputed from the remaining items so the total matches the shortened list before
            // it is saved.
            receiptContainer.receipt.total = receiptContainer.receipt.totalWithDiscount()
            // Starts its own coroutine, so the flags, requisites and save run after this one ends.
            onContinueClick(v)
        }
    }

    /**
     * Keeps, in receipt order, items whose rawCode is detected as KMK or GS1_M. Items without
     * rawCode, or with an undetected or other type, are dropped.
     */
    fun getMarkedItems() =
        receiptContainer.receipt.items
            .mapNotNull { item ->
                item.rawCode?.let {
                    PlainUtils.detectMarkCodeType(it)?.let { markCodeType ->
                        // отфильтровываем только маркированные товары
                        if (markCodeType == MarkCodeEnum.KMK || markCodeType == MarkCodeEnum.GS1_M)
                            item
                        else null
                    }
                }
            }
            .toCollection(arrayListOf())

    /**
     * Like onContinueClick, but posts no receiptEvent and reports false; items queued in
     * markInfoByUid stay in the receipt.
     */
    fun onIgnoreErrorsClick(v: View) {
        viewModelScope.launch {
            receiptContainer.receipt.marksValidated = true
            receiptContainer.receipt.markValidationProcessed = true
            setIndustryRequisites()
            receiptsRepository.saveReceipt(receiptContainer)
            resultEvent.postValue(Event(false))
        }
    }

    // записываем индустриальные реквизиты
    suspend fun setIndustryRequisites() {
        try {
            // The trade object is fetched again for every item; its mdlp is used only by the
            // prescription branch.
            receiptContainer.receipt.items.forEach { item ->
                val tradeObject = tradeObjectRepository.getTradeObject(userContext.requiredToId())
                val mdlp = tradeObject?.mdlp
                val cz = item.markCzResult?.info
                // Every branch needs CZ info with a non-empty reqId and a reqTimestamp, and items
                // lacking these keep their requisites. This branch covers all types outside the
                // four drug types.
                if (cz != null && (!cz.reqId.isNullOrEmpty()) && cz.reqTimestamp != null &&
                    item.markType !in arrayListOf(
                        MarkType.MEDICAMENT,
                        MarkType.PRESCRIPTION_DRUG,
                        MarkType.VETERINARY_PRESCRIPTION_DRUG,
                        MarkType.VETERINARY_DRUG
                    )
                ) {
                    item.industryRequisites =
                        listOf(
                            IndustryRequisite.requisite(
                                reqId = cz.reqId!!,
                                reqDate = cz.reqTimestamp!!.toString()
                            )
                        )
                } else if (cz != null && (!cz.reqId.isNullOrEmpty()) && cz.reqTimestamp != null &&
                    item.markType in arrayListOf(
                        MarkType.PRESCRIPTION_DRUG,
                        MarkType.MEDICAMENT
                    ) && mdlp != null
                ) {
                    // запись реквизитов рецептурных препаратов
                    item.industryRequisites =
                        listOf(
                            IndustryRequisite.prescriptionDrugRequisite(
                                item = item,
                                mdlp = mdlp,
                                reqId = cz.reqId.toString(),
                                reqDate = cz.reqTimestamp.toString()
                            ).also {
                                // The list is built before the assignment, so these read the old
                                // first requisite and carry its recipe fields over.
                                it.recipeNumber = item.industryRequisites?.firstOrNull()?.recipeNumber
                                it.recipeSeries = item.industryRequisites?.firstOrNull()?.recipeSeries
                                it.recipeRegistrationDate = item.industryRequisites?.firstOrNull()?.recipeRegistrationDate
                            }
                        )
                } else if (cz != null && (!cz.reqId.isNullOrEmpty()) && cz.reqTimestamp != null &&
                    item.markType in arrayListOf(
                        MarkType.VETERINARY_PRESCRIPTION_DRUG,
                        MarkType.VETERINARY_DRUG
                    )
                ) {
                    // запись реквизитов ветеринарных препаратов
                    item.industryRequisites = listOf(
                        IndustryRequisite.veterinaryPrescriptionDrugRequisite(
                                item = item,
                                reqId = cz.reqId.toString(),
                                reqDate = cz.reqTimestamp.toString()
                            ).also {
                                // Carries over number and registration date from the old first
                                // requisite; series is not copied here.
                                it.recipeNumber = item.industryRequisites?.firstOrNull()?.recipeNumber
                                it.recipeRegistrationDate = item.industryRequisites?.firstOrNull()?.recipeRegistrationDate
                            }
                    )
                }
            }
        } catch (e: Exception) {
            // An exception ends the loop: items already handled keep their new requisites and the
            // rest stay unchanged.
            val errorMessage = "Не удалось записать индустриальный реквизит. Ошибка: " + e.message
            crptRepository.logError(errorMessage, userContext.requiredOrgId())
            this@RetailOismCheckViewModel.errorMessage.postValue(Event(errorMessage))
        }
    }

}
