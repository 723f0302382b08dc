/*
 * Loads a saved receipt and the online order it was built from, wraps the receipt's marked items
 * in item view models, and picks which result, CZ and OISM blocks the screen shows from the check
 * results stored earlier. Screen callbacks (markResponse, markCzResponse, markCzOfflineResponse,
 * addMarkIfValid) write each item's result back into the receipt, add failed CZ checks to
 * failedMarks, and fill markInfoByOrderItem with marks to delete later. The final actions
 * (continue, ignore errors, delete marks) set the validation flags, fill industry requisites, save
 * the receipt and post validatedEvent. receiptContainer and orderContainer are lateinit and are
 * set only by the init coroutine, so any callback that touches them needs that load to have
 * finished first.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleCode
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCheck
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerItem
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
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
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The receipt id and order id come from SavedStateHandle and are read with !!, so the view model
 * throws on creation if either argument is missing; orderId arrives as a String and is parsed with
 * toLong.
 */
@HiltViewModel
class OismCheckViewModel @Inject constructor(
        @ApplicationContext
        val context: Context,
        val userContext: UserContext,
        val receiptsRepository: ReceiptsRepository,
        val onlineOrdersRepository: OnlineOrdersRepository,
        val receiptSessionsRepository: ReceiptSessionsRepository,
        tradeObjectRepository: TradeObjectRepository,
        val organizationRepository: OrganizationRepository,
        val crptRepository: CrptRepository,
        state: SavedStateHandle) : BaseViewModel() {

    // Чек
    private val id = state.get<Number>("id")!!.toLong()
    /**
     * Set in init from the local receipt store; every save call writes this whole container back,
     * including item results, failedMarks and flags.
     */
    lateinit var receiptContainer: ReceiptContainerEntity

    // Заказ из которого создан чек
    val orderId = state.get<String>("orderId")!!.toLong()
    /**
     * Used for the payment check in init, for barcodes of failed marks, and as the item list and
     * total that deleteMarks changes.
     */
    lateinit var orderContainer: OnlineOrderContainer

    /**
     * Holds the visibility of the result, CZ and OISM blocks that init decides.
     */
    val viewData = OismCheckViewData()
    /**
     * Both flags default to false when the argument is absent and are passed unchanged to every
     * item view model.
     */
    val oismDisabled = state.get<Boolean>("oism_disabled") ?: false
    val czDisabled = state.get<Boolean>("cz_disabled") ?: false
    var isProcessing = false
    var isDeleting = false

    // Позиции чека для проверки
    private val checkItems = MutableLiveData<List<OismCheckItemViewModel>>(emptyList())
    /**
     * Exposes the same LiveData object as checkItems, so posts to the private field reach
     * observers of this one.
     */
    val checkItemsView: MutableLiveData<List<OismCheckItemViewModel>> = checkItems

    // Событие обновления чека
    private val receiptEvent = MutableLiveData<Event<ReceiptContainerEntity>>()
    val receiptEventView: MutableLiveData<Event<ReceiptContainerEntity>> = receiptEvent

    // Событие подтверждения марок
    val validatedEvent = MutableLiveData<Event<Boolean>>()

    var canContinue = false

    // При удалении записываем параметры
    // Идентификатор товара -> Список кодов маркировки
    val markInfoByOrderItem = HashMap<String, MutableList<MarkInfo>>()
    val shiftDocumentEvent = MutableLiveData<Event<ReportsViewModel.ShiftDocument>>()

    init {
        // Both containers must be loaded before the items are built, because the error checks
        // below read receipt items and order payments.
        viewModelScope.launch {
            receiptContainer = receiptsRepository.loadLocalReceipt(id)
            orderContainer = onlineOrdersRepository.load(orderId)

            val items = PlainUtils.filterMarkedItems(receiptContainer)
            val itemViewModels = items.map { OismCheckItemViewModel(userContext, it, oismDisabled, czDisabled) }
            // postValue hands the list over asynchronously, so observers get it after this
            // coroutine moves on.
            checkItems.postValue(itemViewModels)

            // Если марки уже проверялись,
            // проверяем что из этого нужно показывать
            if (receiptContainer.receipt.marksValidated) {
                // Only a non-null stored markResult in this fixed set counts; a null result (never
                // checked or cleared by backPressed) matches no branch and gives false.
                val haveErrors = items.any {
                    when (it.markResult) {
                        -1, 1, 5, 7, 17, 0, 3, 8, 19 -> true
                        else -> false
                    }
                }
                // An item with no CZ info at all also counts here, since isCzItemValid needs
                // info.code to be 0.
                val someMarksHaveErrors = items.any { !isCzItemValid(it) }

                // в любом случае показываем блок ошибок если хотя бы одна марка с ошибкой
                if (haveErrors || someMarksHaveErrors) {
                    // упрощённый режим принятия решения о продаже маркированных товаров
                    if (userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DECISION_MAKING_LABELED_GOODS_SALE)) {
                        val shouldShowOismError = items
                                .any { items.any { item -> !isCzItemValid(item) } }
                        if (shouldShowOismError) {
                            viewData.czVisibility = View.GONE
                            viewData.oismVisibility = View.VISIBLE
                        } else {
                            viewData.resultVisibility = View.VISIBLE
                            viewData.notifyPropertyChanged(118)
                            viewData.czVisibility = View.GONE
                            viewData.oismVisibility = View.GONE
                        }
                    } else {
                        // In normal mode the CZ block is always shown once any error is found.
                        viewData.czVisibility = View.VISIBLE
                        // Блок ОИСМ показываем, только если у заказа нет оплат
                        val needOismWithError = orderContainer.onlineOrderPayments.isNullOrEmpty()
                        viewData.oismVisibility = if (needOismWithError) View.VISIBLE else View.GONE
                    }
                } else {
                    // No error in either check: only the result block is shown.
                    viewData.resultVisibility = View.VISIBLE
                    viewData.notifyPropertyChanged(118)
                }
            } else {
                // When the marks were not validated yet, no block visibility is set; the receipt
                // is only sent out as a one-time event.
                receiptEvent.postValue(Event(receiptContainer))
            }
        }
    }

    /**
     * With a local module result, the mark is valid when its first local code is not blocked and
     * info.code is 0; otherwise the first online code must pass isMarkValid and info.code must be
     * 0. Example: local result whose first code is blocked gives false even with code 0; missing
     * markCzResult gives false in both branches.
     */
    private fun isCzItemValid(it: ReceiptItem): Boolean {
        val markCzInfo = it.markCzResult?.info
        val localModuleResult = markCzInfo?.localModuleResult
        return if (localModuleResult != null) {
            val czLocalModuleCode = localModuleResult.codes?.firstOrNull()
            val isCodeBlocked = czLocalModuleCode?.isBlocked() == true
            !isCodeBlocked && it.markCzResult?.info?.code == 0
        } else {
            MarkCodeProductResponse.isMarkValid(markCzInfo?.codes?.firstOrNull()) && it.markCzResult?.info?.code == 0
        }
    }

    /**
     * In simplified mode the mark is recorded unless the CZ info code is -1 or -10; a null info or
     * null code is still recorded. Outside simplified mode every call records it.
     */
    fun addMarkIfValid(itemVM: OismCheckItemViewModel, info: MarkCodeCzInfo) {
        val item = itemVM.item
        val marks = markInfoByOrderItem[item.orderItemUUID]
        // rawCode and uid are read with !!, so an item without either throws before anything is
        // stored.
        val markInfo = MarkInfo(item.rawCode!!, item.uid!!, null)
        if (userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DECISION_MAKING_LABELED_GOODS_SALE)) {
            if (info.info?.code != -1 && info.info?.code != -10) {
                addMarkInfo(marks, markInfo, itemVM)
            }
        } else {
            addMarkInfo(marks, markInfo, itemVM)
        }
    }


    /**
     * marks is the list already looked up by the caller; null means no entry exists yet for this
     * order item, so a new list is created with the first mark.
     */
    private fun addMarkInfo(marks: MutableList<MarkInfo>?, markInfo: MarkInfo, itemVM: OismCheckItemViewModel) {
        val item = itemVM.item
        if (marks == null) {
            // The lookup by a null orderItemUUID only returns null, but storing a new entry with
            // !! throws for it.
            markInfoByOrderItem[item.orderItemUUID!!] = arrayListOf(markInfo)
        } else if (!marks.contains(markInfo)) {
            marks.add(markInfo)
        }
    }

    /**
     * Runs only while marks are not validated: every receipt item loses its stored markResult and
     * the receipt is saved, so init later sees no stale result.
     */
    fun backPressed() {
        viewModelScope.launch {
            if (!receiptContainer.receipt.marksValidated) {
                receiptContainer.receipt.items.forEach { it.markResult = null }
                receiptsRepository.saveReceipt(receiptContainer)
            }
        }
    }


    /**
     * Only a blocked local module code adds an entry; the receipt is saved in every case, even
     * when nothing changed.
     */
    fun markCzOfflineResponse(code: CzLocalModuleCode?, item: OismCheckItemViewModel) {
        viewModelScope.launch {
            if (code?.isBlocked() == true) {
                // сохраняем в чеке в случае блокировки марки
                val wrongReceiptItem = item.item
                // Items without a CZ request id are never added to failedMarks.
                if (wrongReceiptItem.markCzResult?.info?.reqId?.isNotEmpty() == true) {
                    val orderItem = orderContainer.onlineOrderItems.firstOrNull {
                        it.uuid == wrongReceiptItem.orderItemUUID
                    }
                    // The order item is matched by the receipt item's orderItemUUID; with no match
                    // the barcode passed on is null.
                    val rawMarkCode = orderItem?.barcode
                    // failedMarks starts as null and is created on the first failure, then
                    // appended to.
                    if (receiptContainer.failedMarks == null) {
                        receiptContainer.failedMarks = mutableListOf(createMarkCheck(item, rawMarkCode))
                    } else {
                        receiptContainer.failedMarks!!.add(createMarkCheck(item, rawMarkCode))
                    }
                }
            }
            receiptsRepository.saveReceipt(receiptContainer)
        }
    }

    companion object {
        /**
         * Builds a MarkCheck from the item's CZ request id, timestamp and error codes, its
         * nomenclature id, raw code and mark type, plus the order barcode; the null arguments fill
         * positions the constructor takes in order.
         */
        private fun OismCheckViewModel.createMarkCheck(
            it: OismCheckItemViewModel,
            rawCode: String?
        ) =
            MarkCheck(
                it.item.markCzResult?.info?.reqId,
                null,
                null,
                null,
                it.item.nomenclatureId,
                it.item.markCzResult?.info?.reqTimestamp,
                null,
                ReceiptServerItem.buildCzErrorsString(
                    it.item.markCzResult?.info?.codes
                ),
                it.item.rawCode,
                rawCode,
                it.item.markType
            )
    }

    /**
     * Adds a failed mark only when the CZ result has at least one code, the first code fails
     * isMarkValid and a request id exists; the receipt is saved in every case.
     */
    fun markCzResponse(item: OismCheckItemViewModel) {
        viewModelScope.launch {
            val wrongReceiptItem = item.item
            // сохраняем в чеке в случае ошибки валидации
            val codes = wrongReceiptItem.markCzResult?.info?.codes
            if (codes?.isNotEmpty() == true) {
                // Only the first code decides; later codes go into the error string through
                // createMarkCheck.
                val isMarkValid = MarkCodeProductResponse.isMarkValid(codes[0])
                if (!isMarkValid && wrongReceiptItem.markCzResult?.info?.reqId?.isNotEmpty() == true) {
                    val orderItem = orderContainer.onlineOrderItems.firstOrNull {
                        it.uuid == wrongReceiptItem.orderItemUUID
                    }
                    val rawMarkCode = orderItem?.barcode

                    if (receiptContainer.failedMarks == null) {
                        receiptContainer.failedMarks = mutableListOf(createMarkCheck(item, rawMarkCode))
                    } else {
                        receiptContainer.failedMarks!!.add(createMarkCheck(item, rawMarkCode))
                    }
                }
            }
            receiptsRepository.saveReceipt(receiptContainer)
        }
    }

    /**
     * An unknown uid or an empty item list does nothing; the lookup uses the current value of
     * checkItems.
     */
    fun markResponse(markResult: Int, uid: String) {
        viewModelScope.launch {
            val models = checkItems.value
            val item = models?.firstOrNull { it.item.uid == uid }
            if (item != null) {
                val it = item.item
                when (markResult) {
                    -1, 1, 5, 7, 17 -> {
                        val marks = markInfoByOrderItem[it.orderItemUUID]
                        val markInfo = MarkInfo(it.rawCode!!, it.uid!!, null)
                        val simplifiedModeOn =
                            userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DECISION_MAKING_LABELED_GOODS_SALE)
                        // The codes -1, 1, 5, 7 and 17 record the mark for deletion only outside
                        // simplified mode.
                        if (!simplifiedModeOn) {
                            if (marks == null) {
                                markInfoByOrderItem[it.orderItemUUID!!] = arrayListOf(markInfo)
                            } else if (!marks.contains(markInfo)) {
                                marks.add(markInfo)
                            }
                        }
                    }
                }
                // The item's LiveData gets every result, including -10.
                item.markResultData.postValue(markResult) // notify view
                // A result of -10 is shown but not written to the item or saved; every other
                // result is stored and the receipt saved.
                if (markResult != -10) {
                    it.markResult = markResult
                    receiptsRepository.saveReceipt(receiptContainer)
                }
            }
        }
    }

    /**
     * Returns the launched Job; it only sets the flag and saves, without requisites or events.
     */
    fun marksValidated() =
        viewModelScope.launch {
            receiptContainer.receipt.marksValidated = true
            receiptsRepository.saveReceipt(receiptContainer)
        }

    /**
     * Copies the order total into the receipt, marks validation done, fills requisites, saves,
     * then posts true.
     */
    fun onContinueClick(view: View) {
        viewModelScope.launch {
            receiptContainer.receipt.total = orderContainer.onlineOrder.totalAmount
            receiptContainer.receipt.markValidationProcessed = true
            receiptContainer.receipt.marksValidated = true
            setIndustryRequisites()
            receiptsRepository.saveReceipt(receiptContainer)
            validatedEvent.postValue(Event(true))
        }
    }

    /**
     * Same flags as continue, but the receipt total is left as is and the event carries false.
     */
    fun onIgnoreErrorsClick(view: View) {
        viewModelScope.launch {
            receiptContainer.receipt.marksValidated = true
            receiptContainer.receipt.markValidationProcessed = true
            setIndustryRequisites()
            receiptsRepository.saveReceipt(receiptContainer)
            validatedEvent.postValue(Event(false))
        }
    }

    /**
     * Users with the delete-without-reason permission delete at once with a null reason; others
     * are sent to the reason dialog with the wrapper in its arguments.
     */
    fun onDeleteClick(marksInfo: MarkInfoDataWrapper, view: View) {
        if (userContext.hasPermission(Permission.DELETE_REDUCE_WITHOUT_REASON)) {
            deleteMarks(marksInfo.orderItemsInvalidMarks, null)
        } else {
            val action = OismCheckFragmentDirections.ActionOismCheckFragmentToReasonDeleteItemDialog()
                    .apply { arguments.put("marksInfo", marksInfo) }
            view.findNavController().navigate(action)
        }
    }

    /**
     * Drops the invalid marks from the order and the receipt; a non-null [reason] (chosen in the
     * reason dialog) is written on each order item touched.
     */
    fun deleteMarks(orderItemsInvalidMarks: Map<String, List<MarkInfo>>, reason: OnlineOrderItemReason?) {
            // Each map key names an order item (or one of its weight marks) and each value lists
            // the marks to drop from it.
            viewModelScope.launch {
                for ((key, value) in orderItemsInvalidMarks) {
                    // For a weight-marked item with weight marks the key is matched against the
                    // weight mark uuids, otherwise against the item uuid; no match throws through
                    // !!.
                    val orderItem: OnlineOrderItem = orderContainer.onlineOrderItems.firstOrNull { item ->
                        if (item.isWeightMark() && !item.weightMarks?.values.isNullOrEmpty()) {
                            item.weightMarks?.values!!.any { it.uuid == key }
                        } else item.uuid == key
                    }!!

                    // A normal item loses one unit per mark, e.g. quantity 3 with 2 marks leaves
                    // 1; a weight-marked item loses its whole quantity and ends at 0.
                    orderItem.quantity = MathUtils.subtract(
                            orderItem.quantity,
                            if (orderItem.isWeightMark()) orderItem.quantity else BigDecimal(value.size)
                    )
                    // The item total is zeroed here only when the quantity reaches exactly zero.
                    if (orderItem.quantity.compareTo(BigDecimal.ZERO) == 0) {
                        orderItem.total = BigDecimal.ZERO
                    }
                    // Marks are removed by their mark string; a null markCodes list is skipped.
                    orderItem.markCodes?.removeAll(value.map { it.mark }.toSet())
                    reason?.let { orderItem.reason = it }

                    for (markInfo in value) {
                        // The items list is copied and reassigned on each removal; a mark whose
                        // receipt item is not found leaves the list as it is.
                        val receiptItems: MutableList<ReceiptItem> = receiptContainer.receipt.items.toMutableList()
                        val index = receiptItems.indexOfFirst { it.uid == markInfo.receiptItemUUID }
                        if (index != -1) {
                            receiptItems.removeAt(index)
                            receiptContainer.receipt.items = receiptItems
                        }
                    }
                }
                // Requisites are filled after removal, so deleted items get none.
                setIndustryRequisites()
                // The order total must be recomputed before the order is stored and before it is
                // copied into the receipt below.
                orderContainer.updateOrderTotalAmount()
                onlineOrdersRepository.storeOnlineOrder(orderContainer, true)
                receiptContainer.receipt.total = orderContainer.onlineOrder.totalAmount
                receiptContainer.receipt.markValidationProcessed = true
                receiptContainer.receipt.marksValidated = true
                receiptsRepository.saveReceipt(receiptContainer)
                validatedEvent.postValue(Event(true))
            }
    }

    /**
     * Every item with a CZ request id and timestamp gets one requisite: the general one for marks
     * other than medicament and veterinary drug, a prescription one for medicament only when the
     * receipt has mdlp, and a veterinary one for veterinary drugs; items matching no branch keep
     * their previous requisites.
     */
    private suspend fun setIndustryRequisites() {
        try {
            for (item in receiptContainer.receipt.items) {
                if (item.markCzResult?.info?.reqId?.isNotEmpty() == true && item.markCzResult?.info?.reqTimestamp != null &&
                        item.markType != MarkType.MEDICAMENT && item.markType != MarkType.VETERINARY_DRUG
                ) {
                    // The !! reads follow the non-empty reqId and non-null timestamp check in the
                    // condition above.
                    val req = IndustryRequisite.requisite(item.markCzResult?.info!!.reqId!!, item.markCzResult?.info!!.reqTimestamp!!.toString())
                    item.industryRequisites = listOf(req)
                } else if (item.markCzResult?.info?.reqId?.isNotEmpty() == true && item.markCzResult?.info?.reqTimestamp != null &&
                        item.markType == MarkType.MEDICAMENT && receiptContainer.receipt.mdlp != null) {
                    val req = IndustryRequisite.prescriptionDrugRequisite(item, receiptContainer.receipt.mdlp!!, item.markCzResult?.info?.reqId.toString(),
                            item.markCzResult?.info?.reqTimestamp.toString())
                    item.industryRequisites = listOf(req)
                } else if (item.markCzResult?.info?.reqId?.isNotEmpty() == true && item.markCzResult?.info?.reqTimestamp != null &&
                        item.markType == MarkType.VETERINARY_DRUG) {
                    val req = IndustryRequisite.veterinaryPrescriptionDrugRequisite(item, item.markCzResult?.info?.reqId.toString(), item.markCzResult?.info?.reqTimestamp.toString())
                    item.industryRequisites = listOf(req)
                }
            }
        } catch (e: Exception) {
            // Any exception ends the loop, so items before the failing one keep their new
            // requisites; the error is logged and posted, and the caller goes on to save the
            // receipt.
            val errorMessage = "Не удалось записать индустриальный реквизит. Ошибка: ${e.message}"
            crptRepository.logError(errorMessage, userContext.requiredOrgId())
            this@OismCheckViewModel.errorMessage.postValue(Event(errorMessage))
        }
    }
}
