/*
 * Drives the retail payment screen: on creation it loads the stored receipt by id, derives the
 * shown total, tax system and prepay, postpay and other amounts, and builds the cash, cashless and
 * other payment-method lists the user's permissions and devices allow. Each method's click handler
 * fills the payments EnumMap and the description-keyed paymentAmountsInfo map, mostly as the total
 * minus the prepay, postpay and other amounts that sumPayments reads back from the view data. Cash
 * and mixed payment first pass onPayStart, whose failed checks abort through the exception
 * clearPayments throws. prepareReceipt then copies view data and maps into the receipt, refreshes
 * cashier, address and loyalty data and saves it. Results reach the screen as LiveData lists,
 * one-shot Event signals or processStep(0).
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.BaseRetailPaymentViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.Position
import com.melrinia.cashdesk.android.core.permission.Permission.RECEIPTS_CARD_PAYMENT
import com.melrinia.cashdesk.android.core.permission.Permission.RECEIPTS_CASH_PAYMENT
import com.melrinia.cashdesk.android.core.permission.Permission.RECEIPTS_OTHER_PAYMENT
import com.melrinia.cashdesk.android.core.permission.Permission.RECEIPTS_POSTPAY_PAYMENT
import com.melrinia.cashdesk.android.core.permission.Permission.RECEIPTS_PREPAY_PAYMENT
import com.melrinia.cashdesk.android.core.permission.Permission.RECEIPT_ADDITIONAL
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.core.utils.LoyaltyUtils
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.prefs.StringPref.PAYMENT_ADDRESS
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.LoyaltyRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ValvotraRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.EnumMap
import javax.inject.Inject
import kotlin.math.floor

/**
 * The saved-state handle and prefs are handed to the base class.
 */
@HiltViewModel
class RetailPaymentV2ViewModel @Inject constructor(
  val receiptsRepository: ReceiptsRepository,
  val organizationRepository: OrganizationRepository,
  val tradeObjectRepository: TradeObjectRepository,
  val valvotraRepository: ValvotraRepository,
  private val devicesRepository: DevicesRepository,
  workplaceRepository: WorkplaceRepository,
  val calretecRepository: CalretecRepository,
  private val loyaltyRepository: LoyaltyRepository,
  prefs: Prefs,
  val userContext: UserContext,
  @ApplicationContext private val context: Context,
  state: SavedStateHandle
) : BaseRetailPaymentViewModel(prefs, state) {

  override val viewData = RetailPaymentV2ViewData()

  /**
   * Amount per payment type chosen for this receipt; written alongside paymentAmountsInfo, emptied
   * with it by clearPayments, and put into the receipt by prepareReceipt except for SALE_RETURN.
   */
  val payments = EnumMap<PaymentType, BigDecimal>(PaymentType::class.java)
  /**
   * The same amounts keyed by the type's description; the linked map keeps the order in which
   * types were first added.
   */
  val paymentAmountsInfo = linkedMapOf<String, BigDecimal>()
  /**
   * Each list is posted only when non-empty; otherwise a viewData visibility flag is set to GONE
   * instead.
   */
  val cashlessPaymentMethods: MutableLiveData<List<PaymentMethodItemViewModel>> = MutableLiveData()
  val cashPaymentMethods: MutableLiveData<List<PaymentMethodItemViewModel>> = MutableLiveData()
  val otherPaymentMethods: MutableLiveData<List<PaymentMethodItemViewModel>> = MutableLiveData()

  /**
   * One-shot signals, each fired only after prepareReceipt has saved the receipt.
   */
  val valvotraPaymentEvent = MutableLiveData<Event<Unit>>()
  val cashPaymentEvent = MutableLiveData<Event<Unit>>()
  val mixedPaymentEvent = MutableLiveData<Event<Unit>>()

  init {
    viewModelScope.launch {
      loading.set(true)
      receiptContainer = receiptsRepository.loadLocalReceipt(id)

      val roundStrategy =
        prefs.getString(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING)
      // The stored total is shown as is for a correction receipt whose total is non-zero or null
      // (a null total also passes the != 0 test), or when no rounding strategy is set; otherwise
      // the discounted, rounded total is shown.
      viewData.totalText =
        PriceFormat.format(if ((PlainUtils.isCorrectionReceipt(receiptType) && receiptContainer.receipt.total?.compareTo(BigDecimal.ZERO) != 0) || roundStrategy == null) {
          receiptContainer.receipt.total
        } else {
          receiptContainer.receipt.totalWithDiscountAndRound(roundStrategy)
        })

      viewData.prePaymentText =
        context.getString(if (receiptType == ReceiptType.PURCHASE_RETURN || receiptType == ReceiptType.SALE_RETURN) {
          R.string.paid
        } else {
          R.string.paid_amount
        })
      // The tax system from prefs is only a fallback; a tax system already on the receipt
      // overrides it and becomes the sole choice.
      val taxSystemType = prefs.getString(StringPref.TAX_SYSTEM_TYPE)
      if (!taxSystemType.isNullOrEmpty()) {
        viewData.taxSystem = TaxSystem.fromCode(taxSystemType.toInt())?.description ?: ""
      }
      receiptContainer.receipt.taxSystem?.run {
        viewData.taxSystem = description
        viewData.taxSystemDescriptions = listOf(viewData.taxSystem)
      } ?: run {
        val tdb = tradeObjectRepository.getTradeObject(receiptContainer.tradeObjectId)
        tdb?.taxSystemMask?.let {
          viewData.taxSystemDescriptions = TaxSystem.unzip(it).map { it.description }
          if (viewData.taxSystemDescriptions.size == 1) {
            viewData.taxSystem = viewData.taxSystemDescriptions.first()
          }
        }
      }
      // Fewer than two descriptions, including none, clears isVisible.
      if (viewData.taxSystemDescriptions.size < 2) {
        viewData.isVisible = false
      }

      initCashlessLayout()

      val cashMethodsList = mutableListOf<PaymentMethodItemViewModel>()

      // Both cash tiles hang on the single cash permission.
      if (userContext.hasPermission(RECEIPTS_CASH_PAYMENT)) {
        cashMethodsList.add(createPaymentMethod(R.drawable.ic_pm_cash, R.string.cash) { cashPay() })
        cashMethodsList.add(createPaymentMethod(R.drawable.ic_pm_without_change, R.string.without_cashback) { withoutChangePay() })
      }

      if (cashMethodsList.isEmpty()) {
        viewData.visibility = View.GONE
      } else {
        cashPaymentMethods.postValue(cashMethodsList)
      }

      initOtherLayout()

      viewData.prePaymentVisibility =
        if (userContext.hasPermission(RECEIPTS_PREPAY_PAYMENT)) View.VISIBLE else View.GONE
      viewData.postPaymentVisibility =
        if (userContext.hasPermission(RECEIPTS_POSTPAY_PAYMENT)) View.VISIBLE else View.GONE
      viewData.counterDeliveryVisibility =
        if (userContext.hasPermission(RECEIPTS_OTHER_PAYMENT)) View.VISIBLE else View.GONE
      viewData.changeVisibility = if (userContext.hasPermission(RECEIPT_ADDITIONAL)) View.VISIBLE else View.GONE

      // Each saved amount is formatted back into its field, and sufficiency is recomputed after
      // every field is set.
      val receiptPayments = receiptContainer.receipt.payments
      viewData.prePaymentAmount = PriceFormat.formatPrice(receiptPayments[PaymentType.PREPAY])
      viewData.updatePaymentSufficiency()
      viewData.postPaymentAmount = PriceFormat.formatPrice(receiptPayments[PaymentType.POSTPAY])
      viewData.updatePaymentSufficiency()
      viewData.counterDeliveryPaymentAmount = PriceFormat.formatPrice(receiptPayments[PaymentType.OTHER])
      viewData.updatePaymentSufficiency()

      // Restores the amount stored as the receipt's additional value.
      viewData.cashPaymentAmount = receiptContainer.receipt.additional
      // The screen is bound by now: it shows the total and the fields set above.
      viewData.notifyChange()

      loading.set(false)
    }
  }

  /**
   * Card gets whatever the other amounts leave, never below zero: total 1000 with prepay 300 gives
   * 700; prepay 1200 gives 0. sumPayments also records those other amounts.
   */
  private fun selectCardTerminal(terminal: TerminalSettingEntity) {
    val amount = MathUtils.parseOrZero(viewData.totalText).subtract(sumPayments())
      .max(BigDecimal.ZERO)
    payments[PaymentType.CARD] = amount
    paymentAmountsInfo[PaymentType.CARD.description] = amount
    this@RetailPaymentV2ViewModel.terminalSetting = terminal
    processStep(0)
  }

  /**
   * Besides returning the sum, records each positive amount in both maps; a zero or unparsable
   * field adds nothing and removes no earlier entry.
   */
  private fun sumPayments(): BigDecimal {
    val prePayment = MathUtils.parseOrZero(viewData.prePaymentAmount)
    if (prePayment > BigDecimal.ZERO) {
      payments[PaymentType.PREPAY] = prePayment
      paymentAmountsInfo[PaymentType.PREPAY.description] = prePayment
    }
    val postPayment = MathUtils.parseOrZero(viewData.postPaymentAmount)
    if (postPayment > BigDecimal.ZERO) {
      payments[PaymentType.POSTPAY] = postPayment
      paymentAmountsInfo[PaymentType.POSTPAY.description] = postPayment
    }
    val counterPayment = MathUtils.parseOrZero(viewData.counterDeliveryPaymentAmount)
    if (counterPayment > BigDecimal.ZERO) {
      payments[PaymentType.OTHER] = counterPayment
      paymentAmountsInfo[PaymentType.OTHER.description] = counterPayment
    }
    return prePayment.add(postPayment).add(counterPayment)
  }

  private suspend fun initCashlessLayout() {
    val cashlessMethodsList = mutableListOf<PaymentMethodItemViewModel>()
    val terminals = devicesRepository.loadSortedTerminals()

    // Only the first terminal of each kind is used, and its tile hands that terminal to
    // selectCardTerminal.
    terminals.find { TerminalUtils.isExternalProvider(it.artifactId) }?.let {
      cashlessMethodsList.add(createPaymentMethod(R.drawable.ic_pm_cashless, R.string.card_payment) { selectCardTerminal(it) })
    }

    // The direct POS tile is offered only on non-K9 builds, while the PBF tile below is offered
    // only on K9 builds.
    terminals.find { TerminalUtils.isDirectPos(it.artifactId) }?.let { posTerminal ->
      if (!BuildUtils.isK9()) {
        cashlessMethodsList.add(createPaymentMethod(R.drawable.ic_pm_card, R.string.credit_card) { selectCardTerminal(posTerminal) })
      }
    }

    // The SBP QR tile needs a terminal that is also the web server main terminal.
    terminals.find { TerminalUtils.isNspkSbp(it.artifactId) && it.isWebServerMainTerminal }?.let {
      cashlessMethodsList.add(createPaymentMethod(R.drawable.ic_pm_qr, R.string.sbp_qr) { selectCardTerminal(it) })
    }

    terminals.find { TerminalUtils.isPbf(it.artifactId) }?.let {
      if (BuildUtils.isK9()) {
        cashlessMethodsList.add(createPaymentMethod(R.drawable.ic_pm_card_or_qr, R.string.card_or_qr) { selectCardTerminal(it) })
      }
    }

    // An empty cashless list sets viewData.change to GONE.
    if (cashlessMethodsList.isEmpty()) {
      viewData.change = View.GONE
    } else {
      cashlessPaymentMethods.postValue(cashlessMethodsList)
    }
  }

  private suspend fun initOtherLayout() {
    val otherMethodsList = mutableListOf<PaymentMethodItemViewModel>()

    // Mixed payment
    if (userContext.hasPermission(RECEIPTS_CARD_PAYMENT) &&
      userContext.hasPermission(RECEIPTS_CASH_PAYMENT) &&
      !userContext.getBooleanProperty(CONTROL_PAYMENT_TYPES_QUANTITY)) {
      otherMethodsList.add(createPaymentMethod(R.drawable.ic_pm_card_cash, R.string.payment_mixed) { mixedPay() })
    }

    // Payment type: Valvotra
    if (valvotraRepository.isValvotraPluginConnected()) {
      otherMethodsList.add(createPaymentMethod(R.drawable.ic_pm_valvotra, R.string.payment_valvotra) { valvotraPay() })
    }

    // An empty list here sets cardVisibility to GONE.
    if (otherMethodsList.isEmpty()) {
      viewData.cardVisibility = View.GONE
    } else {
      otherPaymentMethods.postValue(otherMethodsList)
    }
  }

  /**
   * Overridden to just run prepareReceipt, which also saves the receipt.
   */
  override suspend fun loadTerminalSetting() {
    prepareReceipt()
  }

  suspend fun prepareReceipt() {
    receiptContainer.receipt.apply {
      // The total is parsed back from the display text, so the rounded figure is stored when
      // rounding applied.
      total = MathUtils.parseOrZero(viewData.totalText)
      taxSystem = TaxSystem.fromDescription(viewData.taxSystem)
      additional = viewData.cashPaymentAmount
      // For SALE_RETURN the receipt keeps the payments it was loaded with, which onPayStart
      // compares against.
      if (receiptType != ReceiptType.SALE_RETURN) {
        payments = this@RetailPaymentV2ViewModel.payments
      }

      if (receiptType != ReceiptType.SALE_RETURN) {
        paymentAmountsInfo = this@RetailPaymentV2ViewModel.paymentAmountsInfo
      }
    }
    // Address mode "2" fills the payment address from the current trade object and the receipt
    // address from the organization.
    if (userContext.getStringProperty(PAYMENT_ADDRESS) == "2") {
      receiptContainer.receipt.paymentAddress =
        tradeObjectRepository.getTradeObject(userContext.requiredToId())?.address
      organizationRepository.loadOrganization(userContext.requiredOrgId()).also { org ->
        receiptContainer.receipt.address = org.address
      }
    }
    val cashier = receiptContainer.receipt.cashier
    // A different or missing cashier is replaced by the current cashdesk user, with a null second
    // value that the inn sync below then sets.
    if (cashier == null || cashier.name != userContext.userForCashdesk) {
      receiptContainer.receipt.cashier = Cashier(userContext.userForCashdesk, null)
    }

    receiptContainer.receipt.cashier?.run {
      if (inn == null || inn != userContext.inn) {
        inn = userContext.inn
      }
    }
    // A null device token leaves the stored cashier token as it is.
    val deviceToken = userContext.deviceToken
    if (deviceToken != null && receiptContainer.cashierToken != deviceToken) {
      receiptContainer.cashierToken = deviceToken
    }
    checkLoyalty()
    // Stamps the change time just before saving.
    receiptContainer.changed = System.currentTimeMillis()
    receiptsRepository.saveReceipt(receiptContainer)
  }

  /**
   * Each failed check posts its message and calls clearPayments, which throws, so the first
   * failure ends the method and callers must catch it.
   */
  override fun onPayStart() {
    if (receiptContainer.status == ReceiptStatus.CLOSED) {
      errorMessage.postValue(
        Event(
          context.getString(R.string.receipt_already_printed)
        )
      )
      clearPayments()
    }
    if (viewData.taxSystem.isEmpty()) {
      errorMessage.postValue(Event(context.getString(R.string.choose_sno)))
      clearPayments()
    }
    // With quantity control on, more than one entry in payments is rejected.
    if (userContext.getBooleanProperty(CONTROL_PAYMENT_TYPES_QUANTITY) && payments.size > 1) {
      errorMessage.postValue(
        Event(
          context.getString(R.string.payment_types_quantity_error)
        )
      )
      clearPayments()
    }
    // Fails only when the user holds none of the five payment permissions.
    if (
      !userContext.hasPermission(RECEIPTS_CARD_PAYMENT)
      && !userContext.hasPermission(RECEIPTS_POSTPAY_PAYMENT)
      && !userContext.hasPermission(RECEIPTS_PREPAY_PAYMENT)
      && !userContext.hasPermission(RECEIPTS_OTHER_PAYMENT)
      && !userContext.hasPermission(RECEIPTS_CASH_PAYMENT)
    ) {
      errorMessage.postValue(Event(context.getString(R.string.error_no_rights)))
      clearPayments()
    }
    if (receiptContainer.receipt.type == ReceiptType.SALE_RETURN) {
      val total = receiptContainer.receipt.total
      // Integer rounding applies only with rounding mode "2" and all three extra amount fields
      // empty: a shown total of 105.70 is floored to 105 before comparing with the receipt total.
      val roundToInteger = prefs.getString(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING) == "2" &&
          viewData.prePaymentAmount.isNullOrEmpty() &&
          viewData.postPaymentAmount.isNullOrEmpty() &&
          viewData.counterDeliveryPaymentAmount.isNullOrEmpty()
      val amount = if (roundToInteger) {
        BigDecimal(floor(MathUtils.parseOrZero(viewData.totalText).toDouble()).toString())
      } else {
        MathUtils.parseOrZero(viewData.totalText)
      }
      // The return may not exceed the receipt total; a null total skips this check.
      if (total != null && total < amount) {
        errorMessage.postValue(
          Event(
            context.getString(R.string.amount_of_receipt)
          )
        )
        clearPayments()
      }
      val receiptPayments = receiptContainer.receipt.payments
      if (receiptPayments.isNotEmpty()) {
        // Every chosen type must exist in the loaded payments and must not exceed its amount
        // there.
        payments.forEach { payment ->
          if (receiptPayments[payment.key] == null) {
            errorMessage.postValue(
              Event(
                context.getString(R.string.payment_type) + " \"${payment.key.description}\" " +
                    context.getString(R.string.missing_from_the_original_receipt)
              )
            )
            clearPayments()
          }
          val originalAmount = receiptPayments[payment.key]
          if (originalAmount != null && originalAmount < payment.value) {
            errorMessage.postValue(
              Event(
                context.getString(R.string.payment_amount) +
                    payment.key +
                    context.getString(R.string.more_than_in_original_receipt)
              )
            )
            clearPayments()
          }
        }
      }
      // A card transaction that is not a refund and has slips must match the receipt's CARD
      // payment exactly when its amount is positive.
      val transactionInfo = receiptContainer.transactionInfo
      val transactionAmount = transactionInfo?.amount ?: BigDecimal.ZERO
      if (transactionInfo != null && !transactionInfo.refund && transactionInfo.slips != null) {
        if (transactionAmount > BigDecimal.ZERO &&
          (receiptPayments[PaymentType.CARD] == null ||
              transactionAmount != receiptPayments[PaymentType.CARD])
        ) {
          errorMessage.postValue(
            Event(
              context.getString(
                R.string.amount_card_payment_and_paid_transaction,
                transactionInfo.amount
              )
            )
          )
          clearPayments()
        }
      }
    }
  }

  /**
   * Never returns normally: empties both maps and throws, which stops onPayStart at the failing
   * check.
   */
  private fun clearPayments() {
    payments.clear()
    paymentAmountsInfo.clear()
    throw IllegalStateException()
  }

  /**
   * Existing loyalty data is kept unless it is absent or of the auto-once manual-coupon kind,
   * which checkLoyaltyForAutoOnceManualCoupon decides.
   */
  private suspend fun checkLoyalty() {
    val isOnce = LoyaltyUtils.checkLoyaltyForAutoOnceManualCoupon(receiptContainer.loyaltyInfo)
    if (receiptContainer.loyaltyInfo != null && !isOnce) {
      return
    }
    // Only items with positive quantity are sent; barcode and vendor code are added when the item
    // has a nomenclature id, and stay null if no product is found for it.
    val positions =
      receiptContainer.receipt.items.filter { it.quantity > BigDecimal.ZERO }.map { item ->
        item.nomenclatureId?.let {
          val productDb = calretecRepository.loadById(it)
          Position.convertToPosition(
            item,
            productDb?.barcode,
            productDb?.vendorCode
          )
        } ?: Position.convertToPosition(item)
      }
    val loyaltyCodes = AppliedLoyalty(items = positions)
    val organizationId = userContext.requiredOrgId()
    val posId = userContext.requiredToId()

    // The callback does nothing; a null result leaves both loyalty fields untouched.
    loyaltyRepository.retailApplyCodes(
      organizationId = organizationId,
      posId = posId,
      appliedLoyalty = loyaltyCodes
    ) { }?.let {
      // Once-type results are kept only for printing, others replace loyaltyInfo and are marked
      // automatic.
      if (isOnce) {
        receiptContainer.loyaltyForPrint = it
      } else {
        it.isAuto = true
        receiptContainer.loyaltyInfo = it
      }
    }
  }

  /**
   * Resolves the icon and label from resources here, so tiles hold ready values.
   */
  private fun createPaymentMethod(@DrawableRes icon: Int, @StringRes label: Int, onClick: (() -> Unit)): PaymentMethodItemViewModel {
    return PaymentMethodItemViewModel(ContextCompat.getDrawable(context, icon), context.getString(label), onClick)
  }

  /**
   * The try covers only onPayStart and the launch call; an exception thrown later inside the
   * coroutine is not caught here.
   */
  fun cashPay() {
    try {
      onPayStart()
      viewModelScope.launch {
        sumPayments()
        prepareReceipt()
        // value is set directly because viewModelScope runs on the main thread.
        cashPaymentEvent.value = Event(Unit)
      }
    } catch (e: Exception) { }
  }

  /**
   * Cash covers the rest without change, never below zero: total 500 with postpay 200 gives 300.
   * No onPayStart call is made here.
   */
  fun withoutChangePay() {
    val amount = MathUtils.parseOrZero(viewData.totalText).subtract(sumPayments())
      .max(BigDecimal.ZERO)
    payments[PaymentType.CASH] = amount
    paymentAmountsInfo[PaymentType.CASH.description] = amount
    processStep(0)
  }

  /**
   * Same flow as cashPay, but signals the mixed payment screen.
   */
  fun mixedPay() {
    try {
      onPayStart()
      viewModelScope.launch {
        sumPayments()
        prepareReceipt()
        mixedPaymentEvent.value = Event(Unit)
      }
    } catch (e: Exception) { }
  }

  /**
   * Unlike the card path, the card amount is the full shown total, with no prepay, postpay or
   * other amount subtracted, and the receipt is flagged for fiscalizing and printing before it is
   * saved.
   */
  fun valvotraPay() {
    viewModelScope.launch {
      val amount = MathUtils.parseOrZero(viewData.totalText)
      payments[PaymentType.CARD] = amount
      paymentAmountsInfo[PaymentType.CARD.description] = amount
      receiptContainer.receipt.fiscalizeFlag = true
      receiptContainer.receipt.printFlag = true
      prepareReceipt()
      valvotraPaymentEvent.postValue(Event(Unit))
    }
  }
}
