/*
 * Drives the payment-amount screen for a receipt tied to an online order. The init coroutine loads
 * the receipt draft and then the order, works out what the order has already prepaid, pre-fills
 * the cash and card fields by permission, picks the tax system and may switch to custom payment
 * types. validateAndPay rebuilds paymentsByType and paymentAmountsInfo from the inputs and checks
 * them, posting errorMessage or paymentValidLiveData. continuePay then calls prepareReceipt, which
 * adds prepay and postpay entries to those same maps, sets per-item calculation methods and saves
 * the receipt, so validateAndPay has to run before continuePay.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.beans.DynamicField
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.CustomPaymentType
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.beans.OrganizationPaymentTypes
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.dao.OrganizationPropertiesDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsDao
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.repository.LoyaltyRepository
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.EnumMap
import javax.inject.Inject

/**
 * ViewModel injected by Hilt; receiptContainer and onlineOrderContainer are lateinit and become
 * usable only once the init coroutine has loaded them, in that order.
 */
@HiltViewModel
class PaymentAmountsViewModel @Inject constructor(
    @ApplicationContext val context: Context, val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository, val onlineOrdersRepository: OnlineOrdersRepository,
    val tradeObjectsDao: TradeObjectsDao, val loyaltyRepository: LoyaltyRepository,
        workplaceRepository: WorkplaceRepository, private val prefs: Prefs, val organizationPropertiesDao: OrganizationPropertiesDao, state: SavedStateHandle
): BaseViewModel() {
    /**
     * Loaded first in init; findReceiptContainer and remainingAmount check whether it is
     * initialized before they read it.
     */
    lateinit var receiptContainer: ReceiptContainerEntity
    /**
     * Loaded in init right after the receipt; calculatePrepaymentAmount reads it once the receipt
     * check passes, so it must be set before that call.
     */
    lateinit var onlineOrderContainer: OnlineOrderContainer
    var isReady = false
    /**
     * When true, amounts come from dynamicFields instead of the cash and card fields, and
     * prepareReceipt writes no separate cash or card entries.
     */
    var customPaymentsEnabled = false
    val viewData: PaymentAmountsViewData = PaymentAmountsViewData()
    val receiptContainerLiveData = MutableLiveData<Event<ReceiptContainerEntity>>()
    val readyLiveData = MutableLiveData(false)
    val organizationPaymentTypesLiveData = MutableLiveData<Event<OrganizationPaymentTypes>>()
    val customPaymentTypesLiveData = MutableLiveData<Event<List<CustomPaymentType>>>()
    /**
     * Input rows for custom payment types; userTotalPrepay reads each one's value and
     * validateAndPay reads each one's edit text.
     */
    val dynamicFields: ArrayList<DynamicField> = arrayListOf()
    /**
     * An EnumMap keeps PaymentType order when iterated; validateAndPay clears and refills it, and
     * prepareReceipt adds to it and then sets it as the receipt's payments map.
     */
    private val paymentsByType = EnumMap<PaymentType, BigDecimal>(PaymentType::class.java)
    /**
     * Insertion-ordered amounts keyed by a type description or a custom field name, filled
     * alongside paymentsByType.
     */
    private val paymentAmountsInfo = LinkedHashMap<String, BigDecimal>()
    /**
     * Both ids come from the saved state; the !! throws at construction if either argument is
     * missing.
     */
    private val receiptId: Long = state["id"]!!
    private val orderId: Long = state["orderId"]!!
    val continueSuccessLiveData = MutableLiveData<Event<Boolean>>()
    val loadingLiveData = MutableLiveData<Event<Boolean>>()
    val paymentValidLiveData = MutableLiveData<Event<Any>>()
    /**
     * Set once in init from calculatePrepaymentAmount; prepareReceipt and remainingAmount
     * recompute it themselves.
     */
    var prepaymentAmount: BigDecimal = BigDecimal.ZERO

    init {
        viewModelScope.launch {
            // The receipt has to be loaded first, since remainingAmount, the permission prefill
            // and the tax system steps all read it.
            receiptContainer = receiptsRepository.loadLocalReceipt(receiptId)
            // The custom payment type setup is stored as a JSON string organization property; with
            // no row or no value, Gson gets null and returns null.
            val organizationPaymentTypes =
                organizationPropertiesDao.getProperty(
                    userContext.requiredOrgId(),
                    OrganizationProperty.PropertyName.CUSTOM_PAYMENT_TYPE.name
                )
            organizationPaymentTypesLiveData.postValue(
                Event(
                    Gson().fromJson(organizationPaymentTypes?.value, OrganizationPaymentTypes::class.java)
                )
            )
            receiptContainerLiveData.postValue(Event(receiptContainer))
            // Loaded before remainingAmount is read on the next line, because the prepayment sum
            // needs the order's payments.
            onlineOrderContainer = onlineOrdersRepository.load(orderId)
            viewData.amountDue = PriceFormat.format(remainingAmount)
            viewData.notifyPropertyChanged(BR.amountDue)
            // A positive prepayment is shown as a separate figure; zero keeps it hidden.
            prepaymentAmount = calculatePrepaymentAmount()
            if (prepaymentAmount.compareTo(BigDecimal.ZERO) > 0) {
                viewData.prepayment = PriceFormat.formatPrice(prepaymentAmount)
                viewData.notifyPropertyChanged(BR.prepayment)
                viewData.isPrepaymentVisible = true
                viewData.notifyPropertyChanged(BR.prepaymentVisible)
            }
            // When earlier payments cover the whole receipt, the cash, card and prepay inputs are
            // disabled and cash is set to zero, since nothing is left to pay.
            if (prepaymentAmount.compareTo(receiptContainer.receipt.total) == 0) {
                viewData.cashEnabled = false
                viewData.notifyPropertyChanged(BR.cashEnabled)
                viewData.cardEnabled = false
                viewData.notifyPropertyChanged(BR.cardEnabled)
                viewData.prepayEnabled = false
                viewData.notifyPropertyChanged(BR.prepayEnabled)
                viewData.cash = PriceFormat.formatPrice(BigDecimal.ZERO)
            }
            // With only cash rights, cash is pre-filled with the remaining amount; with only card
            // rights, card is filled through fillCardAmount; with both or neither, the fields stay
            // as they are.
            if (userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT) && !userContext.hasPermission(
                    Permission.RECEIPTS_CARD_PAYMENT
                )
            ) {
                viewData.cash = PriceFormat.formatPrice(remainingAmount)
                viewData.card = null
            } else if (!userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT) && userContext.hasPermission(
                    Permission.RECEIPTS_CARD_PAYMENT
                )
            ) {
                fillCardAmount()
            }
            // For an order receipt, the receipt number is taken from the order's external id only
            // when the TYPE_OF_FILL_RECEIPT_ADDITIONAL property is "1".
            if (receiptContainer.onlineOrderId != null) {
                if (userContext.getStringProperty(StringPref.TYPE_OF_FILL_RECEIPT_ADDITIONAL) == "1") {
                    viewData.receiptNumber = onlineOrdersRepository
                        .load(receiptContainer.onlineOrderId!!)
                        .onlineOrder.externalId
                    viewData.notifyPropertyChanged(BR.receiptNumber)
                }
            }
            // A tax system already on the receipt becomes the only choice and is preselected;
            // otherwise choices come from the trade object's mask, and a single choice is
            // preselected.
            if (receiptContainer.receipt.taxSystem != null) {
                viewData.subtotal = receiptContainer.receipt.taxSystem!!.description
                viewData.notifyPropertyChanged(BR.subtotal)
                viewData.taxSystems = listOf(viewData.subtotal!!)
                viewData.notifyPropertyChanged(BR.taxSystems)
            } else {
                val tradeObject = tradeObjectsDao.getById(receiptContainer.tradeObjectId)
                if (tradeObject != null && tradeObject.taxSystemMask != null) {
                    viewData.taxSystems = TaxSystem.unzip(tradeObject.taxSystemMask!!).map { it.description }
                    viewData.notifyPropertyChanged(BR.taxSystems)
                    if (viewData.taxSystems!!.size == 1) {
                        viewData.subtotal = viewData.taxSystems!![0]
                        viewData.notifyPropertyChanged(BR.subtotal)
                    }
                }
            }
            // the payment types are default when none are configured or they match PaymentType one by one
            val default = if (organizationPaymentTypesLiveData.value?.content != null) {
                // Example: if the configured list is shorter than PaymentType.values(), or any
                // name differs from the matching description apart from case, default is false.
                val paymentTypeList = organizationPaymentTypesLiveData.value?.content!!.paymentTypeList
                val paymentTypes = PaymentType.values()
                paymentTypeList != null && paymentTypes.size == paymentTypeList.size &&
                    paymentTypes.indices.all {
                        paymentTypeList[it].name.equals(paymentTypes[it].description, ignoreCase = true)
                    }
            } else {
                true
            }
            // Custom mode needs a non-default configuration, the DISPLAY_CUSTOM_PAYMENT_METHODS
            // preference and a loaded receipt; it disables the other, postpay, change and confirm
            // controls and hides the prepayment.
            if (!default && userContext.getBooleanProperty(BoolPref.DISPLAY_CUSTOM_PAYMENT_METHODS) && findReceiptContainer() != null) {
                customPaymentsEnabled = true
                viewData.otherEnabled = false
                viewData.notifyPropertyChanged(BR.otherEnabled)
                viewData.postPayEnabled = false
                viewData.notifyPropertyChanged(BR.postPayEnabled)
                viewData.changeEnabled = false
                viewData.notifyPropertyChanged(BR.changeEnabled)
                viewData.isPrepaymentVisible = false
                viewData.notifyPropertyChanged(BR.prepaymentVisible)
                viewData.confirmEnabled = false
                viewData.notifyPropertyChanged(BR.confirmEnabled)
                // Only custom types whose base type is CASH or CARD are offered; a null list gives
                // an empty one.
                customPaymentTypesLiveData.postValue(Event(organizationPaymentTypesLiveData.value?.content?.paymentTypeList.orEmpty().filter {
                    it.basePaymentType == PaymentTypeEnum.CASH || it.basePaymentType == PaymentTypeEnum.CARD }))
            }
            // Posted last, so observers see ready only after every field above has been set.
            readyLiveData.postValue(true)
        }
    }

    /**
     * Sets the receipt's payments and the calculation method of its items from the order action,
     * using paymentsByType as validateAndPay left it; returns the method chosen, or null.
     */
    private suspend fun prepareReceipt(
        receiptContainer: ReceiptContainerEntity,
        cash: BigDecimal,
        card: BigDecimal
    ): CalculationMethod? {
        // Change is stored only when the field parses to a non-zero value; otherwise any change
        // already on the receipt stays.
        if (MathUtils.parseOrZero(viewData.change) != BigDecimal.ZERO) {
            receiptContainer.receipt.change = MathUtils.parseOrZero(viewData.change)
        }

        val orderAction = receiptContainer.orderAction
        val total = onlineOrderContainer.onlineOrder.totalAmount
        val userTotal = userTotalPrepay
        // Items are read again from the stored draft so the last item's share of earlier payments
        // is worked out from the saved items rather than the ones being edited.
        val receiptItemsSavedInDraft =
            receiptsRepository.loadLocalReceipt(receiptId).receipt.items
        val receiptItems = receiptContainer.receipt.items
        val payments = onlineOrderContainer.onlineOrderPayments ?: emptyList()
        val prepaymentSum = calculatePrepaymentAmount()
        val calculationMethod: CalculationMethod?
        when (orderAction) {
            // Issue: an earlier prepayment is recorded as a PREPAY entry, every item is marked
            // FULL_PAY, and null is returned.
            OrderAction.ISSUE -> {
                calculationMethod = null
                if (prepaymentSum.compareTo(BigDecimal.ZERO) != 0) {
                    paymentsByType[PaymentType.PREPAY] = prepaymentSum
                    paymentAmountsInfo[PaymentType.PREPAY.description] = prepaymentSum
                }
                for (receiptItem in receiptItems) {
                    receiptItem.calculationMethod = CalculationMethod.FULL_PAY
                }
            }
            OrderAction.CREDIT -> {
                // Unpaid rest of the order; example: total 1000, entered 300, prepaid 200 gives a
                // postpay entry of 500.
                val postpayment = MathUtils.subtract(total, userTotal, prepaymentSum)
                if (postpayment.compareTo(BigDecimal.ZERO) != 0) {
                    paymentsByType[PaymentType.POSTPAY] = postpayment
                    paymentAmountsInfo[PaymentType.POSTPAY.description] = postpayment
                }
                if (prepaymentSum.compareTo(BigDecimal.ZERO) != 0) {
                    paymentsByType[PaymentType.PREPAY] = prepaymentSum
                    paymentAmountsInfo[PaymentType.PREPAY.description] = prepaymentSum
                }
                // Credit with no earlier prepayment is TRANSFER_ON_CREDIT; with some it is
                // PARTIAL_SETTLEMENT_AND_CREDIT, and every item gets that method.
                calculationMethod = if (prepaymentSum.compareTo(BigDecimal.ZERO) == 0 ) {
                    CalculationMethod.TRANSFER_ON_CREDIT
                } else {
                    CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT
                }
                for (receiptItem in receiptItems) {
                    receiptItem.calculationMethod = calculationMethod
                }
            }
            OrderAction.FULL_PAYMENT -> {
                // Full payment sets the receipt total to the order total and leaves the items as
                // they are.
                receiptContainer.receipt.total = total
                calculationMethod = CalculationMethod.FULL_PAY
            }
            OrderAction.PREPAYMENT -> {
                // A prepayment receipt totals only what is being paid now.
                receiptContainer.receipt.total = userTotal
                // PREPAY_FULL only when nothing was prepaid and the entered sum equals the order
                // total; otherwise the PREPAYMENT_CALCULATION_METHOD property picks the method,
                // and any value other than "1" or "2" gives null.
                calculationMethod = if (prepaymentSum.compareTo(BigDecimal.ZERO) == 0 &&
                    userTotal.compareTo(total) == 0) {
                    CalculationMethod.PREPAY_FULL
                } else {
                    when (userContext.getStringProperty(StringPref.PREPAYMENT_CALCULATION_METHOD)) {
                        "1" ->
                            CalculationMethod.PREPAY_PARTIAL
                        "2" ->
                            CalculationMethod.REPAID_EXPENSE
                        else ->
                            null
                    }
                }

                // Running sum of the prices of every item but the last, used by the proportional
                // split below.
                var totalSum: BigDecimal = BigDecimal.ZERO
                for(i: Int in receiptItems.indices) {
                    val receiptItem = receiptItems[i]
                    // Closing settlement: each item's price becomes its amount minus its share of
                    // the order's earlier payments, a share being item amount divided by order
                    // total times the payment.
                    if(calculationMethod == CalculationMethod.PREPAY_FULL ||
                        (calculationMethod == CalculationMethod.PREPAY_PARTIAL
                                && MathUtils.sum(userTotal,prepaymentSum).compareTo(total) == 0)) {
                        var previousPayments = BigDecimal.ZERO
                        if (i != receiptItems.size - 1) {
                            for(payment: OnlineOrderPayment in payments) {
                                // Example, ignoring rounding: items 600 and 400, total 1000, one
                                // earlier payment of 300: the first item's share is 0.6 times 300,
                                // 180, so its price is 420.
                                val quota: BigDecimal = MathUtils.divide(6, receiptItem.totalAmount, total)!!
                                previousPayments = MathUtils.sum(MathUtils.multiply(2, quota, payment.total!!), previousPayments)
                            }
                        } else {
                            // the last item gets what is left of each payment after the shares of the other saved items
                            for(payment: OnlineOrderPayment in payments) {
                                // Same example: the draft's first item takes 180 of the 300, so
                                // the last item takes the 120 left and is priced 280, and the
                                // shares add up to each payment exactly.
                                var previousItemsSum = BigDecimal.ZERO
                                for(j: Int in receiptItemsSavedInDraft.indices) {
                                    val quota: BigDecimal = MathUtils.divide(6, receiptItemsSavedInDraft[j].totalAmount, total)!!
                                    val currentReceiptItemPrice: BigDecimal = MathUtils.multiply(2, quota, payment.total!!)
                                    if (j != receiptItemsSavedInDraft.size - 1) {
                                        previousItemsSum = MathUtils.sum(previousItemsSum, currentReceiptItemPrice)
                                    } else {
                                        previousPayments = MathUtils.sum(previousPayments, MathUtils.subtract(payment.total!!, previousItemsSum))
                                    }
                                }
                            }
                        }
                        receiptItem.price = MathUtils.subtract(receiptItem.totalAmount, previousPayments)
                    }
                    else if(calculationMethod == CalculationMethod.PREPAY_PARTIAL || calculationMethod == CalculationMethod.REPAID_EXPENSE) {
                        // Split of the amount paid now by each item's share of the order; example:
                        // items 600 and 400, total 1000, paying 250 gives 150 and 100.
                        val quota: BigDecimal = MathUtils.divide(6, receiptItem.totalAmount, total)!!
                        val receiptItemPrice: BigDecimal = MathUtils.multiply(2, quota, userTotal)
                        if(i != receiptItems.size - 1) {
                            totalSum = MathUtils.sum(totalSum, receiptItemPrice)
                            receiptItem.price = receiptItemPrice
                        } else {
                            // The last item takes what is left of userTotal, so the item prices
                            // add up to userTotal exactly.
                            receiptItem.price = MathUtils.subtract(userTotal, totalSum)
                        }
                    }
                    // Each item becomes one unit of type PAYMENT at its computed price, with the
                    // discount cleared, since that price is already final; with a null method,
                    // only these steps run and the price stays unchanged.
                    receiptItem.total = receiptItem.price
                    receiptItem.calculationMethod = calculationMethod
                    receiptItem.quantity = BigDecimal.ONE
                    receiptItem.paymentSubject = PaymentSubject.PAYMENT
                    receiptItem.discount = null
                    receiptItem.discountType = null
                }
            }
            else -> {
                calculationMethod = null
            }
        }

        if (paymentsByType.isNotEmpty()) {
            // The map itself is assigned, not copied, so the cash and card writes below also go
            // into paymentsByType; when it is empty, the map already on the receipt is kept.
            receiptContainer.receipt.payments = paymentsByType
        }
        if (paymentAmountsInfo.isNotEmpty()) {
            receiptContainer.receipt.paymentAmountsInfo = paymentAmountsInfo
        }

        // Outside custom mode, only positive cash and card amounts are written, replacing any
        // entry of the same type.
        if (!customPaymentsEnabled && cash.compareTo(BigDecimal.ZERO) > 0) {
            receiptContainer.receipt.payments[PaymentType.CASH] = cash
        }
        if (!customPaymentsEnabled && card.compareTo(BigDecimal.ZERO) > 0) {
            receiptContainer.receipt.payments[PaymentType.CARD] = card
        }

        // continuePay does not use this return value.
        return calculationMethod
    }

    /**
     * Receipt total minus what the order has already prepaid, with a missing total counted as
     * zero; example: total 1000, prepaid 300 gives 700.
     */
    val remainingAmount: BigDecimal
        get() {
            // Throws IllegalStateException when read before init has loaded the receipt.
            check(this::receiptContainer.isInitialized) { "ReceiptContainer is not initialized yet" }
            val orderAmount = calculatePrepaymentAmount()
            return MathUtils.subtract(
                receiptContainer.receipt.total ?: BigDecimal.ZERO,
                orderAmount
            )
        }

    /**
     * The field values are read before the coroutine starts, so later edits do not change this
     * payment.
     */
    fun continuePay() {
        val cashPaymentDouble = MathUtils.parseOrZero(viewData.cash)
        val cardPaymentDouble = MathUtils.parseOrZero(viewData.card)
        val cardNumber = viewData.cardNumber
        val receiptNumber = viewData.receiptNumber
        viewModelScope.launch {
            // If the receipt is not loaded, findReceiptContainer posts the error and the coroutine
            // stops here.
            val receiptContainer = findReceiptContainer() ?: return@launch
            // A fresh map, so prepareReceipt starts from no payment entries when paymentsByType is
            // empty.
            receiptContainer.receipt.payments = LinkedHashMap()
            prepareReceipt(receiptContainer, cashPaymentDouble, cardPaymentDouble)
            if (cardNumber != null) {
                receiptContainer.receipt.paymentAddress = cardNumber
            }
            // The !! relies on validateAndPay having already rejected an empty tax system choice.
            receiptContainer.receipt.taxSystem = TaxSystem.fromDescription(viewData.subtotal!!)
            receiptContainer.changed = System.currentTimeMillis()
            receiptContainer.receipt.additional = receiptNumber
            var appliedLoyalty: AppliedLoyalty? = null
            // Loyalty is applied only to a receipt that has none yet: the order's loyalty is
            // converted and its codes applied with an empty callback.
            if (receiptContainer.loyaltyInfo == null) {
                val loyalty = onlineOrdersRepository.load(orderId).convertToAppliedLoyalty(null)
                appliedLoyalty = loyaltyRepository.applyCodes(
                    userContext.requiredOrgId(),
                    loyalty
                ) { }
            }
            // A result is marked automatic and stored on both the receipt and the order, and the
            // order is saved again.
            if (appliedLoyalty != null) {
                appliedLoyalty.isAuto = true
                receiptContainer.loyaltyInfo = appliedLoyalty
                onlineOrderContainer.appliedLoyalty = appliedLoyalty
                onlineOrdersRepository.storeOnlineOrder(onlineOrderContainer, true)
            }
            // The receipt is saved before success is posted, so observers act on the stored
            // receipt.
            receiptsRepository.saveReceipt(receiptContainer)
            continueSuccessLiveData.postValue(Event(true))
            viewData.visible = false
        }
    }

    /**
     * Fills the card field with what cash leaves unpaid; with CONTROL_PAYMENT_TYPES_QUANTITY on,
     * cash is cleared first so that only card is used.
     */
    fun fillCardAmount() {
        if (userContext.getBooleanProperty(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY)) {
            viewData.cash = null
        }
        // With no cash entered, change is reset and card takes the whole remaining amount.
        if (viewData.cash == null || viewData.cash!!.isBlank()) {
            viewData.change = "0,00"
            viewData.notifyPropertyChanged(BR.change)
            viewData.card = PriceFormat.formatPrice(remainingAmount)
        } else {
            val cash = MathUtils.parseOrZero(viewData.cash)
            val delta = MathUtils.subtract(remainingAmount, cash)
            // Example: remaining 700 and cash 500 give card 200; cash of 700 or more leaves card
            // empty.
            if (delta > BigDecimal.ZERO) {
                viewData.card = PriceFormat.formatPrice(MathUtils.subtract(remainingAmount, cash))
            } else {
                viewData.card = null
            }
        }
    }

    /**
     * Total entered by the user: cash plus card, or in custom mode the sum of all dynamic field
     * values; text that does not parse counts as zero.
     */
    val userTotalPrepay: BigDecimal
        get() {
            var sum = BigDecimal.ZERO
            if (!customPaymentsEnabled) {
                sum = MathUtils.sum(sum, MathUtils.parseOrZero(viewData.cash))
                sum = MathUtils.sum(sum, MathUtils.parseOrZero(viewData.card))
            } else {
                for (dynamicField in dynamicFields) {
                    sum = MathUtils.sum(sum, MathUtils.parseOrZero(dynamicField.value.get()))
                }
            }
            return sum
        }

    /**
     * Runs the checks in order; the first one that fails posts its error, clears viewData.visible
     * and returns, and only a full pass posts paymentValidLiveData.
     */
    fun validateAndPay(view: View, showPaymentNotification: Boolean) {
        val receiptContainer = findReceiptContainer() ?: return
        // A tax system has to be chosen before anything else is checked.
        if (viewData.subtotal == null || viewData.subtotal!!.isEmpty()) {
            errorMessage.postValue(Event(context.getString(R.string.choose_sno)))
            viewData.visible = false
            return
        }
        // Both maps are rebuilt on every call, so prepareReceipt sees only the amounts entered
        // this time.
        paymentAmountsInfo.clear()
        paymentsByType.clear()
        if (!customPaymentsEnabled) {
            val cashValue = MathUtils.parseOrZero(viewData.cash)
            val cardValue = MathUtils.parseOrZero(viewData.card)
            if (cashValue.compareTo(BigDecimal.ZERO) > 0) {
                paymentsByType[PaymentType.CASH] = cashValue
                paymentAmountsInfo[PaymentType.CASH.description] = cashValue
            }
            if (cardValue.compareTo(BigDecimal.ZERO) > 0) {
                paymentsByType[PaymentType.CARD] = cardValue
                paymentAmountsInfo[PaymentType.CARD.description] = cardValue
            }
        } else {
            // Custom mode reads each row's edit text with MathUtils.parseOrZero given 2; only
            // non-zero rows whose base type maps to CASH or CARD are kept, and a later row of the
            // same base type replaces the earlier amount in paymentsByType while both stay in
            // paymentAmountsInfo.
            for (dynamicField in dynamicFields) {
                val value =
                    MathUtils.parseOrZero(dynamicField.inputLayout?.editText?.text.toString(), 2)
                if (value.compareTo(BigDecimal.ZERO) != 0) {
                    val paymentType = PaymentTypeEnum.convertToPaymentType(dynamicField.paymentType?.basePaymentType)
                    if (paymentType != null && (paymentType == PaymentType.CASH || paymentType == PaymentType.CARD)) {
                        paymentAmountsInfo[dynamicField.name] = value
                        paymentsByType[paymentType] = value
                    }
                }
            }
        }

        // && binds tighter than ||, so this fails when the preference is on and either both cash
        // and card are filled or custom mode has more than one payment type.
        if (userContext.getBooleanProperty(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY) &&
            !viewData.card.isNullOrEmpty() && !viewData.cash.isNullOrEmpty() || customPaymentsEnabled
            && userContext.getBooleanProperty(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY)
            && paymentsByType.size > 1
        ) {
            errorMessage.postValue(Event(context.getString(R.string.payment_types_quantity_error)))
            viewData.visible = false
            return
        }

        val remainingAmount = remainingAmount
        val action = receiptContainer.orderAction
        val currentInputCashValue = MathUtils.parseOrZero(viewData.cash)
        // A missing or unparseable limit skips this check; only the cash field is compared with
        // it.
        val limitCash = MathUtils.parse(userContext.getStringProperty(StringPref.ONLINE_ORDER_CASH_LIMIT))
        if (limitCash != null && limitCash < currentInputCashValue) {
            errorMessage.postValue(
                Event(
                    context.getString(
                        R.string.online_order_cash_limit_error,
                        limitCash
                    )
                )
            )
            viewData.visible = false
            return
        }
        val cardValue = MathUtils.parseOrZero(viewData.card)
        val userTotal = userTotalPrepay
        // When the preference is on, the client has an organization INN, card is non-zero whatever
        // the cash, and showPaymentNotification is true, this opens the verification dialog and
        // returns without posting a result.
        if (userContext.getBooleanProperty(BoolPref.PAYMENT_VERIFICATION_FROM_A_LEGAL_ENTITY) &&
            !(onlineOrderContainer.client?.organizationInn.isNullOrEmpty()) &&
            ((cardValue != BigDecimal.ZERO && currentInputCashValue == BigDecimal.ZERO)
                    || (cardValue != BigDecimal.ZERO && currentInputCashValue != BigDecimal.ZERO))
            && showPaymentNotification) {
            view.findNavController()
                .navigate(ActionOnlyNavDirections(R.id.action_paymentAmountsFragment_to_paymentVerificationNotificationDialog))
            return
        }
        // Fails only when the user has none of the five payment rights.
        if (!userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT) &&
            !userContext.hasPermission(Permission.RECEIPTS_POSTPAY_PAYMENT) &&
            !userContext.hasPermission(Permission.RECEIPTS_PREPAY_PAYMENT) &&
            !userContext.hasPermission(Permission.RECEIPTS_OTHER_PAYMENT) &&
                !userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT)) {
            errorMessage.postValue(Event(context.getString(R.string.error_no_rights)))
            viewData.visible = false
            return
        }
        // Full payment and issue must cover the whole remaining amount.
        if (userTotal < remainingAmount &&
            (action == OrderAction.FULL_PAYMENT || action == OrderAction.ISSUE)) {
            errorMessage.postValue(Event(context.getString(R.string.summ_error_small)))
            viewData.visible = false
            return
        }
        // A zero total is rejected while something is still due, except for credit, where the
        // whole rest can be a postpayment.
        if (remainingAmount > BigDecimal.ZERO && userTotal.compareTo(BigDecimal.ZERO) == 0 && action != OrderAction.CREDIT) {
            errorMessage.postValue(Event(context.getString(R.string.summ_error_not_zero)))
            viewData.visible = false
            return
        }
        // A prepayment may not exceed what is still due.
        if (action == OrderAction.PREPAYMENT && userTotal > remainingAmount) {
            errorMessage.postValue(Event(context.getString(R.string.summ_error_more_than_total)))
            viewData.visible = false
            return
        }
        // Credit has to leave something unpaid; example: with 700 due, entering 700 fails and
        // 699.99 passes.
        if (action == OrderAction.CREDIT && userTotal >= remainingAmount) {
            errorMessage.postValue(Event(context.getString(R.string.summ_error_equals_or_more_than_total)))
            viewData.visible = false
            return
        }
        paymentValidLiveData.postValue(Event(Any()))
    }

    /**
     * Amount the order has already prepaid, never more than the receipt total; zero when the
     * receipt is not loaded (with the error posted) or the order has no payment list.
     */
    fun calculatePrepaymentAmount(): BigDecimal {
        val receiptContainer = findReceiptContainer() ?: return BigDecimal.ZERO
        val payments: List<OnlineOrderPayment> =
            onlineOrderContainer.onlineOrderPayments ?: return BigDecimal.ZERO
        var prepay = BigDecimal.ZERO
        // A single PREPAY_FULL payment counts as the whole receipt total, whatever its own amount.
        if (payments.size == 1 && payments[0].calculationMethod == CalculationMethod.PREPAY_FULL) {
            prepay = receiptContainer.receipt.total!!
        }
        else {
            // Otherwise payments are summed with missing totals counted as zero and then capped;
            // example: 300 and 900 against a total of 1000 give 1000.
            for (payment in payments) {
                val currentPrepay = payment.total ?: BigDecimal.ZERO
                prepay = MathUtils.sum(prepay, currentPrepay)
            }
            if(prepay.compareTo(receiptContainer.receipt.total) > 0) {
                prepay = receiptContainer.receipt.total!!
            }
        }
        return prepay
    }

    /**
     * Returns the loaded receipt or null; on null it also posts an error and clears
     * viewData.visible, so callers just return.
     */
    fun findReceiptContainer(): ReceiptContainerEntity? {
        if (!this::receiptContainer.isInitialized) {
            errorMessage.postValue(Event(context.getString(R.string.error_no_receipt_yet)))
            viewData.visible = false
            return null
        }
        return receiptContainer
    }
}
