package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.beans.DynamicField
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.dao.OrganizationPropertiesDao
import com.melrinia.cashdesk.android.db.dao.OrganizationsDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsDao
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.LoyaltyRepository
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import java.util.EnumMap
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Retail payment screen: loads the receipt, shows its amount due, and holds the payments the
 * confirm button collects (by type and by displayed name) before confirmData is posted.
 */
@HiltViewModel
class RetailPaymentViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val tradeObjectsDao: TradeObjectsDao,
    val organizationsDao: OrganizationsDao,
    val tradeObjectRepository: TradeObjectRepository,
    val organizationPropertiesDao: OrganizationPropertiesDao,
    val loyaltyRepository: LoyaltyRepository,
    val calretecRepository: CalretecRepository,
    val workplaceRepository: WorkplaceRepository,
    val prefs: Prefs,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * A missing "id" argument gives -1; a missing receipt type falls back to SALE.
     */
    val receiptId: Long = state.get<Long>("id") ?: -1L
    val receiptType: ReceiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    val viewData = RetailPaymentViewData(context)

    private lateinit var receiptContainer: ReceiptContainerEntity

    /**
     * Filled by the confirm button on each click: amounts by displayed name keep the entry order.
     */
    var paymentsByName: LinkedHashMap<String, BigDecimal>? = null
    val paymentsByType = LinkedHashMap<PaymentType, BigDecimal>()

    /**
     * True when the payment fields are built at runtime from custom payment types; the confirm
     * button then reads dynamicFields instead of the fixed view data fields.
     */
    var dynamicFieldsEnabled = false
    var dynamicFields: ArrayList<DynamicField>? = null

    /** The payment fields are shown once the receipt is loaded. */
    val contentFrameVisible = ObservableBoolean(false)

    val confirmData = MutableLiveData<Event<Any>>()
    val cancelData = MutableLiveData<Event<Any>>()

    init {
        viewModelScope.launch {
            receiptContainer = receiptsRepository.loadLocalReceipt(receiptId)
            var amountDue: BigDecimal = receiptContainer.receipt.total
            // A correction receipt with a nonzero total keeps its raw total; otherwise the stored
            // rounding setting applies.
            if (!(PlainUtils.isCorrectionReceipt(receiptType) && amountDue.signum() != 0)) {
                prefs.getString(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING)?.let {
                    amountDue = receiptContainer.receipt.totalWithDiscountAndRound(it)
                }
            }
            viewData.amountDue = PriceFormat.formatPrice(amountDue)
            viewData.notifyPropertyChanged(BR.amountDue)
            // The receipt's tax system, else the one of the settings, else the only one the trade
            // object allows, is the starting choice.
            viewData.sno = receiptContainer.receipt.taxSystem?.description
                ?: prefs.getString(StringPref.TAX_SYSTEM_TYPE)?.toIntOrNull()
                    ?.let { TaxSystem.fromCode(it)?.description }
                ?: tradeObjectRepository.getTradeObject(receiptContainer.tradeObjectId)?.taxSystemMask
                    ?.let { TaxSystem.unzip(it).singleOrNull()?.description }
            viewData.comment = receiptContainer.comment
            viewData.notifyChange()
            contentFrameVisible.set(true)
        }
    }

    /**
     * The receipt being paid; it must have been loaded, or this throws.
     */
    fun receiptContainer(): ReceiptContainerEntity = receiptContainer

    /**
     * Rounding setting "2" rounds the amount due down to whole units.
     */
    fun isRoundDown(): Boolean = prefs.getString(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING) == "2"

    /**
     * Sum of the payments collected by the last confirm click.
     */
    fun totalToPay(): BigDecimal =
        paymentsByType.values.fold(BigDecimal.ZERO) { acc, amount -> MathUtils.sum(acc, amount) }

    /**
     * The card amount entered for this receipt, or null when no card payment was collected.
     */
    fun transactionPaidAmount(): BigDecimal? = paymentsByType[PaymentType.CARD]

    /**
     * Puts the payments of the last confirm click (and the change) on the receipt and stores it.
     */
    suspend fun savePayments(): ReceiptContainerEntity {
        receiptContainer.receipt.payments =
            EnumMap<PaymentType, BigDecimal>(PaymentType::class.java).apply { putAll(paymentsByType) }
        receiptContainer.receipt.paymentAmountsInfo = paymentsByName
        receiptContainer.receipt.change = MathUtils.parseOrZero(viewData.change)
        receiptContainer.receipt.taxSystem = TaxSystem.fromDescription(viewData.sno)
        receiptContainer.comment = viewData.comment
        receiptsRepository.saveReceipt(receiptContainer)
        return receiptContainer
    }
}
