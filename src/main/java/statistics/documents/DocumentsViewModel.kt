package statistics.documents

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.Event
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ReceiptGroup
import repository.NomenclatureRepository
import repository.OrganizationRepository
import repository.ReceiptSessionsRepository
import repository.ReceiptsRepository
import repository.WorkplaceRepository
import utils.BuildUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Builds the payment-type report and the per-group statistics for receipts of the current
 * workplace. Receipts come from the device's last internal session if there is one, otherwise from
 * the selected date period.
 */
class DocumentsViewModel(
        context: Context,
        private val userContext: UserContext,
        private val organizationRepository: OrganizationRepository,
        private val receiptsRepository: ReceiptsRepository,
        private val nomenclatureRepository: NomenclatureRepository,
        private val workplaceRepository: WorkplaceRepository,
        private val receiptSessionsRepository: ReceiptSessionsRepository) : BaseViewModel() {

    lateinit var organizationEntity: OrganizationEntity

    val statistics = DocumentStatistics()

    val groupsState = MutableLiveData<Event<List<ReceiptGroup>>>()

    val messageState = MutableLiveData<Event<String>>()

    val typeface: Typeface = ResourcesCompat.getFont(context,
            if (BuildUtils.isCourierBuild()) R.font.regular else R.font.montserrat_semi_bold)!!
    val textColor = ContextCompat.getColor(context,
            if (BuildUtils.isCourierBuild()) R.color.color_dark else R.color.colorPrimary)

    /**
     * 8 * 2 gives 16 dp, and the next two give 24 dp and 32 dp, all converted to pixels for this
     * device.
     */
    val smallSpacing = BuildUtils.dpToPx(8 * 2, context)
    val mediumSpacing = BuildUtils.dpToPx(12 * 2, context)
    val largeSpacing = BuildUtils.dpToPx(16 * 2, context)

    val saleTypeLabel = context.getString(R.string.receipts_history_filter_receipt_type_sale)
    val saleReturnTypeLabel = context.getString(R.string.receipts_history_filter_receipt_type_sale_return)
    private val purchaseTypeLabel = context.getString(R.string.receipts_history_filter_receipt_type_purchase)
    private val purchaseReturnTypeLabel = context.getString(R.string.receipts_history_filter_receipt_type_purchase_return)

    val cashPaymentLabel = context.getString(R.string.cash_payment)
    val cardPaymentLabel = context.getString(R.string.card_payment)
    val prepaymentLabel = context.getString(R.string.prepayment)
    val postpaymentLabel = context.getString(R.string.postpayment)
    private val sumDiscountLabel = context.getString(R.string.sum_discount)
    val sbpSumLabel = context.getString(R.string.sum_sbp)
    val otherPaymentLabel = context.getString(R.string.otherpayment)

    var receiptContainers: List<ReceiptContainerEntity> = listOf()

    init {
        // Runs on the IO dispatcher. organizationEntity is only assigned here, so calling
        // printReport before this finishes throws UninitializedPropertyAccessException.
        viewModelScope.launch(Dispatchers.IO) {
            val organizationId = userContext.requiredOrgId()
            val lastSession = receiptSessionsRepository.getLastSession(organizationId,
                    userContext.getDeviceIdentifier())
            // Stays null when the device has no session yet, so updateData falls back to the date
            // period.
            statistics.internalSession = lastSession?.internalSession?.toString()
            statistics.notifyPropertyChanged(BR.internalSession)
            organizationEntity = organizationRepository.getOrganization(userContext.requiredOrgId())
            // Has to run after internalSession is set, because updateData uses it to choose
            // between the session query and the period query.
            updateData()
        }
    }

    /**
     * Builds the report for the given printer width on the calling thread. It hands the result to
     * action, and clears loading only after action returns.
     */
    fun printReport(printerWidth: Int, action: (PrintDocument) -> Unit) {
        loading.set(true)
        val textBuilder = TextBuilder(printerWidth)
        textBuilder.emptyLine(1)
        textBuilder.center(organizationEntity.name)
        // The address line is printed only when the address is non-null and non-empty.
        organizationEntity.address?.let {
            if (it.isNotEmpty()) textBuilder.line(organizationEntity.address!!)
        }
        textBuilder.lr("ИНН", organizationEntity.inn)

        textBuilder.emptyLine(1)
        textBuilder.center("ОТЧЕТ ПО ТИПАМ ОПЛАТ")
        textBuilder.fill("-")

        textBuilder.emptyLine(1)

        textBuilder.line("ПЕРИОД:")
        // For example, a period from 1 to 7 of the same month prints as "с 01/MM/yyyy по
        // 07/MM/yyyy" with those days.
        textBuilder.center(
                "с ${SimpleDateFormat("dd/MM/yyyy").format(statistics.dateFrom)} по ${SimpleDateFormat("dd/MM/yyyy").format(statistics.dateTo)}")

        // The session line appears only when a session number is known.
        if (!statistics.internalSession.isNullOrEmpty()) {
            textBuilder.line("Внутренняя смена: ${statistics.internalSession}")
        }

        textBuilder.fill("-")

        textBuilder.emptyLine(1)

        textBuilder.center("ЧЕКИ")

        textBuilder.emptyLine(1)

        textBuilder.lr("ПРИХОД", "  =${statistics.saleTotal}")
        textBuilder.lr("НАЛИЧНЫМИ", "  =${statistics.saleCash}")
        textBuilder.lr("БЕЗНАЛИЧНЫМИ", "  =${statistics.saleCard}")
        textBuilder.lr("CУММА ПО СБП", "  =${statistics.saleSbp}")
        textBuilder.lr("ПРЕДОПЛАТА (АВАНС)", "  =${statistics.salePrepayment}")
        textBuilder.lr("ПОСТОПЛАТА (КРЕДИТ)", "  =${statistics.salePostpayment}")
        textBuilder.lr("ИНАЯ ФОРМА ОПЛАТЫ", "  =${statistics.saleOtherPayment}")

        textBuilder.fill("-")

        textBuilder.lr("ВОЗВРАТ ПРИХОДА", "  =${statistics.returnTotal}")
        textBuilder.lr("НАЛИЧНЫМИ", "  =${statistics.returnCash}")
        textBuilder.lr("БЕЗНАЛИЧНЫМИ", "  =${statistics.returnCard}")
        textBuilder.lr("CУММА ПО СБП", "  =${statistics.returnSbp}")
        textBuilder.lr("ПРЕДОПЛАТА (АВАНС)", "  =${statistics.returnPrepayment}")
        textBuilder.lr("ПОСТОПЛАТА (КРЕДИТ)", "  =${statistics.returnPostpayment}")
        textBuilder.lr("ИНАЯ ФОРМА ОПЛАТЫ", "  =${statistics.returnOtherPayment}")

        textBuilder.fill("-")

        if (statistics.groups.isNotEmpty()) {
            printGroups(statistics.groups, textBuilder)
        }

        // One Date instance supplies both the date and the time, so the two always agree.
        val date = Date()
        textBuilder.line("ДАТА: ${DateUtils.getDateMonthYearFormat().format(date)} " +
                "ВРЕМЯ: ${DateUtils.getDateTimeFormat().format(date)}")
        textBuilder.line("КАССИР: ${userContext.getUserForCashdesk()}")
        action.invoke(PrintDocument(textBuilder.build()))
        loading.set(false)
    }

    /**
     * Walks the tree depth-first and prints each group before its children. Groups with id -1 or
     * marked invisible are not printed, but their children still are.
     */
    private fun printGroups(groups: List<ReceiptGroup>, textBuilder: TextBuilder) {
        if (groups.isNotEmpty()) groups.forEach { group ->
            if (group.id != -1L && group.isVisible) {
                textBuilder.emptyLine(1)
                textBuilder.fill("-")
                group.name?.let { textBuilder.center(it) }
                textBuilder.emptyLine(1)
                textBuilder.lr("ПРИХОД", "  =${PriceFormat.format(group.income)}")
                textBuilder.lr("ВОЗВРАТ ПРИХОДА", "  =${PriceFormat.format(group.incomeReturn)}")
                textBuilder.lr("РАСХОД", "  =${PriceFormat.format(group.expense)}")
                textBuilder.lr("ВОЗВРАТ РАСХОДА",
                        "  =${PriceFormat.format(group.expenseReturn)}")
                textBuilder.fill("-")
            }

            printGroups(group.children, textBuilder)
        }
    }

    /**
     * Replaces receiptContainers. If any step throws, the previous list is kept and an error
     * message is posted instead.
     */
    suspend fun updateData() {
        loading.set(true)
        try {
            val organizationId = userContext.requiredOrgId()
            val workplaceId = workplaceRepository.getWorkplace(organizationId)?.id
            // A known session takes priority over the period. Only the period query is limited to
            // CLOSED receipts.
            receiptContainers = if (!statistics.internalSession.isNullOrEmpty()) {
                receiptsRepository.getContainersBySession(statistics.internalSession!!,
                        userContext.requiredOrgId())
            } else {
                // Only receipts whose workplaceId equals the current workplace id are kept. When
                // getWorkplace returns null, only receipts with a null workplaceId pass the
                // filter.
                receiptsRepository.getContainersByPeriod(statistics.dateFrom, statistics.dateTo,
                        ReceiptStatus.CLOSED, userContext.requiredOrgId())
            }.filter { it.receipt.workplaceId == workplaceId }

            // Resets the groups to a single root with id -1. printGroups skips that root itself
            // but still walks its children.
            statistics.groups = listOf(ReceiptGroup(-1, "Чеки", 0, true))
            statistics.notifyPropertyChanged(BR.groups)
            groupsState.postValue(Event(statistics.groups))

        } catch (e: Exception) {
            errorMessage.postValue(Event("Ошибка загрузки: ${e.message}"))
            loading.set(false)
        }
    }

    /**
     * Adds onto the current discountSum and discountCount, and nothing here resets them. Only the
     * four receipt types listed below contribute.
     */
    suspend fun calculateAllGroupsDiscount() {
        receiptContainers.forEach { containerEntity ->
            when (containerEntity.receipt.type) {
                ReceiptType.PURCHASE,
                ReceiptType.PURCHASE_RETURN,
                ReceiptType.SALE,
                ReceiptType.SALE_RETURN -> {
                    var discountCount = false
                    var discountReceiptCount = 0
                    // Each receipt is reloaded by id to get its items, which means one repository
                    // call per receipt.
                    val receiptContainer = receiptsRepository.getContainer(containerEntity.id)
                    receiptContainer.receipt.items.forEach { item ->
                        val payable = item.getPriceForAllDiscounted()
                        // For example, with totalAmount 100.00 and a discounted price of 90.00,
                        // the discount is 10.00. A SALE adds 10.00 to discountSum, and a PURCHASE
                        // or SALE_RETURN adds -10.00.
                        val discount = item.totalAmount.subtract(payable)
                        when (containerEntity.receipt.type) {
                            ReceiptType.PURCHASE,
                            ReceiptType.SALE_RETURN -> {
                                // Discounts of purchases and sale returns are summed with the opposite sign
                                val discountRemove = discount.negate()
                                // An item counts only if it has a discount object and its full
                                // price is above the discounted price.
                                if (item.priceForAll > payable && item.discount != null) {
                                    discountCount = true
                                    discountReceiptCount++
                                    statistics.discountSum =
                                            statistics.discountSum.add(discountRemove)
                                    statistics.notifyPropertyChanged(BR.discountSum)
                                }
                            }
                            else -> {
                                if (item.priceForAll > payable && item.discount != null) {
                                    discountCount = true
                                    discountReceiptCount++
                                    statistics.discountSum =
                                            statistics.discountSum.add(discount)
                                    statistics.notifyPropertyChanged(BR.discountSum)
                                }
                            }
                        }
                    }
                    // Counts receipts, not items. A receipt with three discounted items raises
                    // discountCount by 1.
                    if (discountCount && discountReceiptCount > 0) {
                        statistics.discountCount += 1
                        statistics.notifyPropertyChanged(BR.discountCount)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Adds the quantity and the discounted sum of matching items to the shared group fields, then
     * repeats for every child. A group's totals therefore include all its descendants, and each
     * level rereads every container.
     */
    suspend fun getGroupStatistic(group: ReceiptGroup) {
        receiptContainers.forEach { containerEntity ->
            val receiptContainer = receiptsRepository.getContainer(containerEntity.id)
            receiptContainer.receipt.items.forEach { item ->
                item.nomenclatureId?.let {
                    val nomenclatureEntity = nomenclatureRepository.getNomenclature(it,
                            false)
                    // Items without a parent group belong to the group with id 1
                    if (nomenclatureEntity != null && (nomenclatureEntity.parentId == group.id || (group.id == 1L &&
                                    !nomenclatureEntity.grouped && nomenclatureEntity.type != GoodsType.GOODS &&
                                    nomenclatureEntity.parentId == null))) {
                        // Receipt types other than these four add nothing, and the loop moves on
                        // to the next item.
                        when (containerEntity.receipt.type) {
                            ReceiptType.SALE -> {
                                // Quantity uses origQuantity, while the sum uses the discounted
                                // price for all units.
                                statistics.groupSellQuantity = statistics.groupSellQuantity.add(item.origQuantity)
                                statistics.notifyPropertyChanged(BR.groupSellQuantity)
                                statistics.groupSellSum = statistics.groupSellSum.add(item.getPriceForAllDiscounted())
                                statistics.notifyPropertyChanged(BR.groupSellSum)
                            }
                            ReceiptType.SALE_RETURN -> {
                                statistics.groupSellRefundQuantity = statistics.groupSellRefundQuantity.add(item.origQuantity)
                                statistics.notifyPropertyChanged(BR.groupSellRefundQuantity)
                                statistics.groupSellRefundSum = statistics.groupSellRefundSum.add(item.getPriceForAllDiscounted())
                                statistics.notifyPropertyChanged(BR.groupSellRefundSum)
                            }
                            ReceiptType.PURCHASE -> {
                                statistics.groupPurchaseQuantity = statistics.groupPurchaseQuantity.add(item.origQuantity)
                                statistics.notifyPropertyChanged(BR.groupPurchaseQuantity)
                                statistics.groupPurchaseSum = statistics.groupPurchaseSum.add(item.getPriceForAllDiscounted())
                                statistics.notifyPropertyChanged(BR.groupPurchaseSum)
                            }
                            ReceiptType.PURCHASE_RETURN -> {
                                statistics.groupPurchaseRefundQuantity = statistics.groupPurchaseRefundQuantity.add(item.origQuantity)
                                statistics.notifyPropertyChanged(BR.groupPurchaseRefundQuantity)
                                statistics.groupPurchaseRefundSum = statistics.groupPurchaseRefundSum.add(item.getPriceForAllDiscounted())
                                statistics.notifyPropertyChanged(BR.groupPurchaseRefundSum)
                            }
                            else -> return@forEach
                        }
                    }
                }
            }
        }
        group.children.forEach { child -> getGroupStatistic(child) }
    }
}
