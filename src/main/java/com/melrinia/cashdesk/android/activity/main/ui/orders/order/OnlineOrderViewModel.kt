/*
 * Drives the screen for one online order. On creation it loads the order container for the "id"
 * saved-state argument, reads the blocked and card-payment state from the receipts repository, and
 * posts the container, the order and a list of sub-status and action rows through LiveData, mostly
 * wrapped in Event. Helper methods turn items, payments and totals into view models and text for
 * binding. User actions run in viewModelScope and either navigate, write through the repositories,
 * or post an Event for the fragment. Several actions read container.value with !!, so they need
 * loadData to have posted a container first.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.BoxOrderItemModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersSubStatusesDao
import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.utils.NumberFormat
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.gson
import com.melrinia.cashdesk.client.bean.ReceiptDtoType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt supplies every constructor argument; the SavedStateHandle must hold a Long under "id", or
 * construction fails.
 */
@HiltViewModel
class OnlineOrderViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val userContext: UserContext,
    private val onlineOrdersSubStatusesDao: OnlineOrdersSubStatusesDao,
    private val receiptsRepository: ReceiptsRepository,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val prefs: Prefs,
    logger: Logger,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * The !! makes a missing "id" argument throw NullPointerException while the view model is
     * being built, before loadData runs.
     */
    val orderId: Long = state.get<Long>("id")!!

    /**
     * Assigned only by refundPayment; reading it before a refund has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var receiptContainer: ReceiptContainerEntity

    /**
     * loadData writes the title, subtitle and return-button text into this from its IO coroutine.
     */
    val viewData = OnlineOrderViewData(context)

    /**
     * Filled by postValue from loadData, so value stays null until the first successful load has
     * been delivered on the main thread.
     */
    val container = MutableLiveData<OnlineOrderContainer>()

    val flagEvent = MutableLiveData<Event<Boolean>>()

    var wasModified = false

    /**
     * Holds the result of hasUnloadedReceipts from the last loadData; payment rows receive it as
     * hasUnloadedReceipts.
     */
    var blocked = false

    /**
     * Posted only when loadData builds at least one row, so an empty result leaves the previous
     * rows in place.
     */
    val subItems = MutableLiveData<Event<List<SubItem>>>()

    val messages = MutableLiveData<Event<String>>()

    val orderEvent = MutableLiveData<Event<OnlineOrder>>()

    val paymentInfo = MutableLiveData<Event<OrderPaymentInfo>>()

    /**
     * Carries the return receipt container created by refundPayment.
     */
    val receiptContainerData = MutableLiveData<ReceiptContainerEntity>()

    /**
     * A payload-free signal: refundPayment posts Event(Any()) after the return receipt is ready,
     * so observers act on the event itself, not on its content.
     */
    val commands = MutableLiveData<Event<Any>>()

    val clientRequisitesInfo = MutableLiveData<Event<ClientRequisitesInfo>>()

    val clientRequisitesDetails = MutableLiveData<Event<ClientRequisitesInfo>>()

    /**
     * fiscalizationProcess posts here, and the value may be null when the first receipt item's
     * calculation method maps to no action.
     */
    val orderActions = MutableLiveData<Event<OrderAction?>>()

    /** Set after the first resume of the screen; later resumes reload the order. */
    var resumed = false

    /** Set once the restore of the unchanged order has been offered on leaving the screen. */
    var restoreFlag = false

    /**
     * loadData collects the organisation's REFUSED sub-statuses here; the contains check keeps
     * reloads from adding the same entity twice, going by the entity's equality.
     */
    val refusedSubStatuses = arrayListOf<OnlineOrderSubStatusEntity>()

    /**
     * Restored from the JSON stored under "onlineOrderWithoutChanges" when present; otherwise
     * loadData sets it to the first container it loads and later loads leave it as it is.
     */
    var originalContainer: OnlineOrderContainer? =
        state.get<String>("onlineOrderWithoutChanges")?.let { originalContainerJson ->
            gson.fromJson(
                originalContainerJson,
                OnlineOrderContainer::class.java
            )
        }
    /**
     * Loading starts as soon as the view model is built, before the fragment observes anything;
     * LiveData still hands the latest value to late observers.
     */
    init {
        loadData()
    }

    /**
     * True only when there is a container, it allows showing the phone, and some activity can
     * handle ACTION_DIAL; a null container gives false.
     */
    fun canCallClient(context: Context, container: OnlineOrderContainer?) =
        container?.showPhone() == true
                && PlainUtils.isIntentResolvable(context, Intent(Intent.ACTION_DIAL))

    data class ClientRequisitesInfo(val phone: String, val email: String)
    data class OrderPaymentInfo(val orderPaymentId: Long? = null)

    /**
     * Checks run in a fixed order: an open receipt paid by card blocks editing with an error; an
     * applied loyalty sends the user to the drop-loyalty dialog instead; only then is the
     * container stored and the edit screen opened. A null view skips navigation, but the insert
     * still runs.
     */
    fun edit(view: View?, externalId: String, currentStatus: String, container: OnlineOrderContainer) {
        viewModelScope.launch {
            if (receiptsRepository.hasOpenReceiptWithCardPayment(container.onlineOrder.id)) {
                errorMessage.postValue(Event(context.getString(R.string.order_already_card_paid)))
                return@launch
            }

            if (container.appliedLoyalty != null) {
                //drop previously applied loyalty first
                view?.findNavController()?.navigate(
                    OnlineOrderFragmentDirections
                        .actionOnlineOrderFragmentToDropLoyaltyDialog(container.onlineOrder.id)
                )
                return@launch
            }

            // Stored before navigating; the edit screen receives only the external id, the status
            // and the order id.
            onlineOrdersRepository.insert(container)
            view?.findNavController()?.navigate(
                OnlineOrderFragmentDirections
                    .actionOnlineOrderFragmentToEditOnlineOrderFragment(
                        externalId,
                        currentStatus,
                        container.onlineOrder.id
                    )
            )
        }
    }

    /**
     * Items are sorted by description, nulls first; a null list gives an empty list.
     */
    fun getOnlineOrderItemsViewModels(items: List<OnlineOrderItem>?): List<ItemViewModel> {
        return items
            ?.sortedWith(OnlineOrderItemsComparator())
            ?.toItemViewModel()
            ?: emptyList()
    }

    /**
     * Maps each item through the OnlineOrderItemViewModel constructor reference, keeping the
     * order.
     */
    fun List<OnlineOrderItem>.toItemViewModel() = map(::OnlineOrderItemViewModel)

    /**
     * Child payments carry a mainPaymentId. Parent payments are top-level ones that no child
     * points to and that have a receipt. Example: A(id 1, receipt 10, created 5), B(id 2, main 1),
     * C(id 3, receipt 11, created 7) gives children [B], parents [C] since B points to A, and
     * latest id 3. Only C is marked lastPayment, and A is marked refund. A null or empty list
     * returns at once.
     */
    fun getOnlineOrderPaymentViewModels(payments: List<OnlineOrderPayment>?): List<ItemViewModel> {
        if (payments.isNullOrEmpty()) return emptyList()

        val childPayments = payments
            .filter { it.mainPaymentId != null }

        val paymentsWithoutChildren = payments
            .filter { it.mainPaymentId == null }

        val parentPayments = paymentsWithoutChildren
            .filter { payment ->
                childPayments.none { payment.id == it.mainPaymentId }
            }
            .filter { it.receiptId != null }

        // the last payment in list order that has a creation time
        val latestPaymentId = parentPayments
            .filter { it.created!! > 0L }
            .lastOrNull()?.id

        // Sums over the currently posted container's payments, not the argument list; compareTo
        // ignores scale, so 0.00 counts as zero and sets allSumRefunded on every row.
        val documentPaymented = (container.value?.onlineOrderPayments ?: listOf()).fold(ZERO) {
                acc, i -> acc.add(i.total)
        }

        // Rows are the top-level payments only, sorted by created ascending. Every row of a RETURN
        // order is flagged refund. lastPayment needs a non-null id that matches latestPaymentId
        // and a receipt.
        return payments
            .filter { it.mainPaymentId == null }
            .sortedWith(OnlineOrderPaymentsComparator())
            .map { payment ->
                OnlineOrderPaymentItemViewModel(
                    item = payment,
                    refund = childPayments.any { child -> child.mainPaymentId == payment.id }
                            || (container.value?.onlineOrder?.deliveryType == DeliveryType.RETURN),
                    lastPayment = payment.id != null && payment.id == latestPaymentId && payment.receiptId != null,
                    hasUnloadedReceipts = blocked,
                    allSumRefunded = documentPaymented.compareTo(ZERO) == 0
                )
            }
    }

    /**
     * RETURN orders get the orange icon; any other type, or a null container, gets the accent one.
     */
    fun getExpandLessIcon(container: OnlineOrderContainer?) = ContextCompat.getDrawable(
        context,
        if (container?.onlineOrder?.deliveryType == DeliveryType.RETURN) R.drawable.ic_expand_less_orange_24dp
        else R.drawable.ic_expand_less_accent
    )

    fun getExpandMoreIcon(container: OnlineOrderContainer?) = ContextCompat.getDrawable(
        context,
        if (container?.onlineOrder?.deliveryType == DeliveryType.RETURN) R.drawable.ic_expand_more_orange_24dp
        else R.drawable.ic_expand_more_accent
    )

    /**
     * Returns "" for a null order and for a RETURN order without payments. RETURN: sums the totals
     * of payments not yet completed, so 100 completed plus 40 open shows 40. Otherwise: remaining
     * = max(totalAmount − all payments, 0), so a total of 500 with payments 200 and 350 gives 0. A
     * null list shows the full total, and an empty list sums to 0, which also leaves the full
     * total.
     */
    fun getPaymentSummary(
        onlineOrder: OnlineOrder?,
        payments: List<OnlineOrderPayment>?
    ): String {
        if (onlineOrder == null) {
            return ""
        }
        if (onlineOrder.deliveryType == DeliveryType.RETURN) {
            if (payments.isNullOrEmpty())
                return ""

            // Every open payment needs a non-null total, or the !! throws.
            val currentPaymentsSumm = payments.filter { !it.paymentCompleted }.sumOf { it.total!! }

            return context.getString(R.string.to_return_delivery)
                .plus(" ").plus(
                    NumberFormat.formatMoney(currentPaymentsSumm )
                )
        } else {
            val summ = payments
                ?.let { it.sumOf { payment -> payment.total!! } }
            val remained = summ?.let {
                MathUtils.max(MathUtils.subtract(onlineOrder.totalAmount, it), BigDecimal.ZERO)
            } ?: onlineOrder.totalAmount
            return context.getString(R.string.to_pay)
                .plus(" ")
                .plus(NumberFormat.formatMoney(remained))

        }
    }


    /**
     * Order matters here: open receipts of the order without a card payment are deleted and the
     * blocked flag is set before the null check, so both happen even when no document loads. A
     * card-paid one stays, so its payment goes on (or is refunded) rather than being made again.
     */
    fun loadData() {
        loading.set(true)
        // Runs on the IO dispatcher, which is why every LiveData write below uses postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // The repository reports its own failures through the callback and returns null, so a
            // failed load can post two error messages.
            val containerResult = onlineOrdersRepository.load(orderId) { message -> errorMessage.postValue(Event(message)) }

            receiptsRepository.deleteReceipt(orderId)

            blocked = receiptsRepository.hasUnloadedReceipts(orderId)

            // On a null result loading is cleared and the method stops, leaving container,
            // subItems and viewData untouched.
            containerResult ?: run {
                errorMessage.postValue(Event(context.getString(R.string.error_no_data)))
                loading.set(false)
                return@launch
            }

            if (originalContainer == null) {
                originalContainer = containerResult
            }

            containerResult.blocked = blocked

            // hasPayment is worked out only for non-RETURN orders; a RETURN container keeps
            // whatever value it was loaded with.
            if (containerResult.onlineOrder.deliveryType != DeliveryType.RETURN) {
                containerResult.hasPayment = receiptsRepository.hasOpenReceiptWithCardPayment(orderId)
            }

            // Email becomes the title and phone the subtitle, with an empty string when there is
            // no client or the field is null.
            viewData.titleText = containerResult.client?.email ?: ""

            viewData.subtitleText = containerResult.client?.phone ?: ""

            container.postValue(containerResult)
            orderEvent.postValue(Event(containerResult.onlineOrder))

            // Only a RETURN order with payments changes the button text; otherwise viewData keeps
            // its existing text.
            if (containerResult.onlineOrder.deliveryType == DeliveryType.RETURN &&
                !containerResult.onlineOrderPayments.isNullOrEmpty()
            ) {
                viewData.returnButtonText =  context.getString(R.string.button_return_order_with_payments)
            }

            // This second deletion runs only when the order has no unloaded receipts and no open
            // card payment.
            if (!containerResult.blocked && !containerResult.hasPayment) {
                receiptsRepository.deleteReceipt(orderId)
            }

            val orgId = userContext.requiredOrgId()

            // All of the organisation's sub-statuses are read once: REFUSED ones go into
            // refusedSubStatuses, and only those matching the order's current status become rows.
            val allSubstatuses = onlineOrdersSubStatusesDao.getByOrganizationId(orgId)
            allSubstatuses.forEach {
                if (it.status == OnlineOrderStatusType.REFUSED && !refusedSubStatuses.contains(it)) {
                    refusedSubStatuses.add(it)
                }
            }
            val possibleSubStatuses = allSubstatuses.filter {
                it.status == containerResult.onlineOrder.currentStatusType
            }

            val newSubItems = ArrayList<SubItem>()
            // Positions count up from 0 across sub-status rows and the action rows added after
            // them.
            var index = 0
            // A sub-status row is unchecked only when it is the order's current sub-status; with
            // no current sub-status every row is checked.
            possibleSubStatuses.forEach {
                newSubItems.add(
                    SubItem(
                        position = index++,
                        parentId = it.id,
                        name = it.name.orEmpty(),
                        checked =  it.id != containerResult.onlineOrder.substatusId ||containerResult.onlineOrder.substatusId == null,
                        quantity = null,
                        enabled = true
                    )
                )
            }

            // DISTRIBUTED orders get action rows with no parentId: cancel (status-edit
            // permission), cancel delivery (rejection permission) and map (non-empty address with
            // a resolvable geo intent). Two sub-statuses plus all three actions give positions 0
            // to 4.
            if (containerResult.onlineOrder.currentStatusType == OnlineOrderStatusType.DISTRIBUTED) {
                if (userContext.hasPermission(Permission.ONLINE_ORDERS_STATUS_EDIT)) {
                    newSubItems.add(
                        SubItem(
                            position = index++,
                            parentId = null,
                            name = context.getString(R.string.menu_order_cancel),
                            checked = true,
                            quantity = null,
                            enabled = true
                        )
                    )
                }

                if (userContext.hasPermission(Permission.ONLINE_ORDERS_REJECTION)) {
                    newSubItems.add(
                        SubItem(
                            position = index++,
                            parentId = null,
                            name = context.getString(R.string.menu_order_cancel_delivery),
                            checked = true,
                            quantity = null,
                            enabled = true
                        )
                    )
                }

                containerResult.onlineOrder.address?.takeIf { it.isNotEmpty() }?.also { address ->
                    val gmmIntentUri = Uri.parse("geo:0,0?q=${containerResult.onlineOrder.address}")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // When no installed app handles the geo intent, the map row is left out.
                    if (mapIntent.resolveActivity(context.packageManager) != null) {
                        newSubItems.add(
                            SubItem(
                                position = index++,
                                parentId = null,
                                name = context.getString(R.string.map),
                                checked = true,
                                quantity = null,
                                enabled = true
                            )
                        )
                    }
                }
            }

            // The restore row is the last row, so its position takes index without incrementing
            // it.
            if (containerResult.onlineOrder.currentStatusType == OnlineOrderStatusType.REFUSED) {
                if (userContext.hasPermission(Permission.ONLINE_ORDERS_STATUS_EDIT)) {
                    newSubItems.add(
                        SubItem(
                            position = index,
                            parentId = null,
                            name = context.getString(R.string.menu_order_restore_refused_order),
                            checked = true,
                            quantity = null,
                            enabled = true
                        )
                    )
                }
            }

            if (newSubItems.isNotEmpty()) {
                subItems.postValue(Event(newSubItems))
            }

            loading.set(false)
        }
    }

    /**
     * The network check comes first, then the card-payment check, and only then navigation; both
     * container reads need a loaded container.
     */
    fun loyalty(v: View) {
        viewModelScope.launch {
            if (!PlainUtils.isNetworkAvailable(context)) {
                errorMessage.postValue(Event(context.getString(R.string.network_connection_error)))
                return@launch
            }

            if (receiptsRepository.hasOpenReceiptWithCardPayment(container.value!!.onlineOrder.id)) {
                errorMessage.postValue(Event(context.getString(R.string.order_already_card_paid)))
                return@launch
            }

            v.findNavController().navigate(
                OnlineOrderFragmentDirections.actionOnlineOrderFragmentToLoyaltyOnlineOrderFragment(
                    container.value!!.onlineOrder.id
                )
            )
        }
    }

    /**
     * A null result skips both the flag update and the store.
     */
    fun setPrintFlagOnlineOrderAndProceed(view: View, flag: Boolean) {
        // The flag is stored before the return process starts, because both run one after another
        // in the same coroutine.
        viewModelScope.launch {
            onlineOrdersRepository.load(orderId) { errorMessage.postValue(Event(it)) }?.let {
                it.onlineOrder.printFlag = flag
                onlineOrdersRepository.storeOnlineOrder(it, it.edited())
            }
            // Proceeds even when the order could not be loaded
            DeliveryReturnProcessCoroutine(this@OnlineOrderViewModel, view).execute()
        }
    }

    /**
     * This and the two methods below hand the view model to a coroutine class launched in
     * viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun changeSubStatus(subStatusId: Long) {
        viewModelScope.launch { ChangeSubStatusCoroutine(this@OnlineOrderViewModel, subStatusId).execute() }
    }

    fun sendToEmail(email: String) {
        viewModelScope.launch { ChangeEmailCoroutine(this@OnlineOrderViewModel, email).execute() }
    }

    fun sendToPhone(phone: String) {
        viewModelScope.launch { ChangePhoneCoroutine(this@OnlineOrderViewModel, phone).execute() }
    }

    /**
     * A null list passes null as the count argument of the format string.
     */
    fun getItemsTitle(items: List<OnlineOrderItem>?) = context.getString(R.string.items_title, items?.size)

    /**
     * Works on the receipt for the saved-state orderId, creating it if none exists, and saves it
     * with the new print flag.
     */
    fun setPrintFlag(value: Boolean) {
        viewModelScope.launch {
            val receiptContainer = receiptsRepository.loadReceiptOrCreate(orderId, userContext, prefs = prefs)
            receiptContainer.receipt.printFlag = value
            receiptsRepository.saveReceipt(receiptContainer)
        }
    }

    fun fiscalizationProcess() {
        viewModelScope.launch {
            // The local orderId shadows the property and comes from the loaded container.
            val container = container.value!!
            val orderId = container.onlineOrder.id

            // Загрузка существующего чека или создание нового чека
            val receiptContainer = receiptsRepository.loadReceiptOrCreate(orderId, userContext, prefs = prefs)
            // Clearing both validation flags and each item's markResult means the marks are
            // checked again; the receipt is saved before the action is chosen.
            receiptContainer.receipt.marksValidated = false
            receiptContainer.receipt.markValidationProcessed = false
            for (item in receiptContainer.receipt.items) {
                item.markResult = null
            }
            receiptsRepository.saveReceipt(receiptContainer)

            // Действие определяется способом расчёта первой позиции чека
            val calculationMethod = receiptContainer.receipt.items.firstOrNull()?.calculationMethod
            var action: OrderAction? = null
            // All three listed methods lead to FULL_PAYMENT; any other method, or a receipt with
            // no items, leaves the action null, and null is still posted.
            when (calculationMethod) {
                CalculationMethod.FULL_PAY -> action = OrderAction.FULL_PAYMENT
                CalculationMethod.TRANSFER_ON_CREDIT -> action = OrderAction.FULL_PAYMENT
                CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT -> action = OrderAction.FULL_PAYMENT
                else -> {}
            }
            orderActions.postValue(Event(action))
        }
    }

    /**
     * The payment's receipt must be among the container's receipts, or the !! throws. find returns
     * the list element itself, so setting SALE_RETURN changes the receipt held in the container.
     */
    fun refundPayment(payment: OnlineOrderPayment) {
        viewModelScope.launch {
            // Поиск исходного чека и его позиций
            val originalReceipt = container.value?.onlineOrderReceipts?.find { it.id == payment.receiptId }!!
            originalReceipt.receiptType = ReceiptDtoType.SALE_RETURN
            // Only the items of that receipt are converted, each with the bank_agent_operation
            // text; with no matching items the list is empty.
            val originalItems: MutableList<ReceiptItem> = container.value?.onlineOrderReceiptsItems
                ?.filter { it.receiptId == payment.receiptId }
                ?.map {
                    ReceiptItem.convert(
                        it,
                        context.getString(R.string.bank_agent_operation)
                    )
                }?.toMutableList() ?: ArrayList()

            // Создание нового чека
            val newReceipt = receiptsRepository.convertToEntity(originalReceipt, payment.id)
            // Card details are copied only when the original receipt had a card transaction id.
            // The amount is this payment's total, the time falls back to 0, and the additional
            // data comes from the receipt stored for the order.
            newReceipt.transactionInfo = if (originalReceipt.cardTransactionId == null) null else
            {
                val oldEntity = receiptsRepository.receiptsDao.findReceiptByOnlineOrder(orderId)
                val oldAdditionalData = oldEntity?.transactionInfo?.additional
                TransactionInfo(
                    status = OperationStatus.SUCCESS,
                    terminalId = originalReceipt.cardTransactionId,
                    amount = payment.total,
                    transactionTime = originalReceipt.fiscalReceiptTime ?: 0L,
                    additional = oldAdditionalData
                )
            }

            // Создание чека возврата и уведомление пользователя
            receiptContainer = receiptsRepository.createReceiptForRefund(orderId, originalItems, newReceipt, userContext, prefs)
            receiptContainerData.postValue(receiptContainer)
            commands.postValue(Event(Any()))
        }
    }

    // Вывод сообщений об ошибке
    private suspend fun showErrorIfNetworkUnavailable(errorMessage: String) {
        if (PlainUtils.isNetworkAvailable(context)) {
            this.errorMessage.postValue(Event(errorMessage))
        }
    }

    private suspend fun showErrorIfNetworkUnavailableOnPrint(errorMessage: String) {
        if (PlainUtils.isNetworkAvailable(context)) {
            this.errorMessage.postValue(Event(errorMessage))
        }
    }

    /** The payment picked for a return; the order screen runs the return action with its id. */
    data class ReturnData(val orderId: Long)

    val returnEvent = MutableLiveData<Event<ReturnData>>()

    // Класс-компаратор оплат
    private class OnlineOrderPaymentsComparator : Comparator<OnlineOrderPayment> {
        override fun compare(payment1: OnlineOrderPayment, payment2: OnlineOrderPayment): Int =
            compareValues(payment1.created, payment2.created)
    }

    // Класс-компаратор позиций онлайн-заказов
    private class OnlineOrderItemsComparator : Comparator<OnlineOrderItem> {
        override fun compare(item1: OnlineOrderItem, item2: OnlineOrderItem): Int =
            compareValues(item1.description, item2.description)
    }

    companion object {
        @JvmStatic
        fun toBoxOrderItems(items: List<String>?): List<ItemViewModel> {
            return items?.sortedBy { it }
                ?.map { BoxOrderItemModel(it) }
                ?: emptyList()
        }

        @JvmStatic
        fun getDeliveryFlags(container: OnlineOrder?, deliveryDate: String?) = if (
                container == null
                || container.currentStatusType == OnlineOrderStatusType.ISSUED
                || container.currentStatusType == OnlineOrderStatusType.FINISHED
                || (container.deliveryType == DeliveryType.RETURN && deliveryDate.isNullOrEmpty())
            ) {
            View.GONE
        } else View.VISIBLE
    }
}
