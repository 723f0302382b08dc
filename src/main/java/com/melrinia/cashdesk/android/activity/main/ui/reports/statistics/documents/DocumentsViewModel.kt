/*
 * Builds a payment-type report for the receipts of the current open session, or of a date range,
 * at the current workplace. The init block loads the session label and the organization on the IO
 * dispatcher, then calls updateData. updateData picks the receipts into receiptContainers and
 * publishes one root group. getGroupStatistic and calculateAllGroupsDiscount walk those receipts,
 * reloading each in full, and add into the groups and viewData. buildReport reads viewData and
 * organizationEntity into a TextBuilder and hands the result to a callback, using appendGroups for
 * the group tree.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.Group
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
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ReceiptSessionsRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

/**
 * The context is only a constructor parameter, not a property, so it is read by the property
 * initializers below and is not kept by the instance.
 */
@HiltViewModel
class DocumentsViewModel @Inject constructor(
        @ApplicationContext context: Context,
        private val userContext: UserContext,
        private val organizationRepository: OrganizationRepository,
        private val receiptsRepository: ReceiptsRepository,
        private val calretecRepository: CalretecRepository,
        private val workplaceRepository: WorkplaceRepository,
        private val receiptSessionsRepository: ReceiptSessionsRepository
) : BaseViewModel() {

    /**
     * Holds the period bounds, session label, totals, counts and groups that the report and email
     * text read; the notifyPropertyChanged calls on it signal bound views after each change.
     */
    val viewData = DocumentsViewData()
    /**
     * Receives the freshly built root group list from updateData.
     */
    val groupsLiveData: MutableLiveData<Event<List<Group>>> = MutableLiveData()
    /**
     * Filled by GenerateStatisticsForEmailCoroutine.generate with the plain-text summary.
     */
    val emailTextLiveData: MutableLiveData<Event<String>> = MutableLiveData()

    /**
     * Assigned only inside the init coroutine; buildReport throws an uninitialized-property error
     * if it runs before that load has finished.
     */
    private lateinit var organizationEntity: OrganizationEntity

    // чеки, загруженные для отчета
    var receiptContainers: List<ReceiptContainerEntity> = emptyList()

    /**
     * The theme is checked once at construction, so a later theme switch does not change this
     * instance; the !! throws if the font resource cannot be resolved.
     */
    private val typeface = ResourcesCompat.getFont(context, if (PlainUtils.isAlternativeTheme()) R.font.geometria_bold else R.font.montserrat_semi_bold)!!
    private val textColor = ContextCompat.getColor(context, if (PlainUtils.isAlternativeTheme()) R.color.color_dark else R.color.colorPrimary)
    /**
     * Sizes are converted from dp to pixels once, using the construction context.
     */
    private val smallTextSize = PlainUtils.dpToPx(16, context)
    private val mediumTextSize = PlainUtils.dpToPx(24, context)
    private val largeTextSize = PlainUtils.dpToPx(32, context)

    /**
     * All labels are resolved from resources once, at construction.
     */
    private val revenueLabel = context.getString(R.string.receipts_history_filter_receipt_type_purchase)
    private val purchaseReturnLabel = context.getString(R.string.receipts_history_filter_receipt_type_purchase_return)
    private val discountLabel = context.getString(R.string.sum_discount)

    /**
     * Public labels, read from outside this class.
     */
    val saleLabel = context.getString(R.string.receipts_history_filter_receipt_type_sale)
    val saleReturnLabel = context.getString(R.string.receipts_history_filter_receipt_type_sale_return)
    val cashPaymentLabel = context.getString(R.string.cash_payment)
    val cardPaymentLabel = context.getString(R.string.card_payment)
    val prepaymentLabel = context.getString(R.string.prepayment)
    val postpaymentLabel = context.getString(R.string.postpayment)
    val sbpLabel = context.getString(R.string.sum_sbp)
    val otherPaymentLabel = context.getString(R.string.otherpayment)

    init {
        // Runs off the main thread. The session label is set before updateData because updateData
        // uses it to choose between session and date-range loading. The organization is loaded
        // here so buildReport can print it.
        viewModelScope.launch(Dispatchers.IO) {
            userContext.run {
                val openSession = receiptSessionsRepository.getCurrentOpenedSession()
                // Null when no session is open, which makes updateData fall back to the
                // startMillis/endMillis range.
                viewData.periodLabel = openSession?.internalSession?.toString()
                viewData.notifyPropertyChanged(243)

                organizationEntity = organizationRepository.loadOrganization(requiredOrgId())

                updateData()
            }
        }
    }

    // Рекурсивная функция для вывода статистики всех групп
    companion object {
        /**
         * Writes the tree depth-first, each group before its subgroups. The -1 container and
         * unchecked groups print no block, but their children are still visited. Example: root(-1)
         * → A(checked) → B(unchecked) → C(checked) prints A's block, then C's.
         */
        fun appendGroups(groups: List<Group>, builder: TextBuilder) {
            if (groups.isEmpty()) return

            // вывод статистики для каждой группы
            groups.forEach { group ->
                // не выводим статистику для специальной группы с id -1 (Чеки)
                if (group.id != -1L) {
                    if (group.isChecked) {
                        builder.run {
                            emptyLine(1)
                            fill("-")
                            // A group with a null name gets a block with no title line.
                            group.name?.let { center(it) }
                            emptyLine(1)
                            lr(
                                "ПРИХОД",
                                "  =" + PriceFormat.format(group.sellSum)
                            )
                            lr(
                                "ВОЗВРАТ ПРИХОДА",
                                "  =" + PriceFormat.format(group.sellRefundSum)
                            )
                            lr(
                                "РАСХОД",
                                "  =" + PriceFormat.format(group.purchaseSum)
                            )
                            lr(
                                "ВОЗВРАТ РАСХОДА",
                                "  =" + PriceFormat.format(group.purchaseRefundSum)
                            )
                            fill("-")
                        }
                    }
                }
                // The recursion sits outside both checks, so skipping a group never hides its
                // descendants.
                appendGroups(group.subItems, builder)
            }
        }
    }

    /**
     * For every item on a receipt of the four listed types, it adds the discount amount
     * (totalAmount minus priceForAllDiscounted) to viewData.itemTotal. The sign is flipped for
     * SALE_RETURN and PURCHASE. Example: totalAmount 100 and discounted 90 add +10 on SALE and −10
     * on SALE_RETURN. Nothing is reset first, so a second call adds everything again.
     */
    suspend fun calculateAllGroupsDiscount() {
        for (receiptContainer in receiptContainers) {
            val type = receiptContainer.receipt.type
            // считаем скидки только по этим чекам
            if ((type == ReceiptType.SALE_RETURN || type == ReceiptType.PURCHASE ||
                            type == ReceiptType.SALE || type == ReceiptType.PURCHASE_RETURN)
            ) {
                var hasDiscount = false
                var discountCount = 0
                // The containers in receiptContainers are reloaded by id here to read the receipt
                // items.
                val fullReceiptContainer = receiptsRepository.loadLocalReceipt(receiptContainer.id)
                fullReceiptContainer.receipt.items.forEach {
                    val priceForAllDiscounted = it.priceForAllDiscounted

                    val sum =
                            if (type == ReceiptType.SALE_RETURN
                                    || type == ReceiptType.PURCHASE
                            ) it.totalAmount.subtract(priceForAllDiscounted).negate()
                            else it.totalAmount.subtract(priceForAllDiscounted)
                    // An item counts only if its discounted price is strictly below priceForAll
                    // and it carries a discount object.
                    if ((priceForAllDiscounted < it.priceForAll) && it.discount != null) {
                        hasDiscount = true
                        ++discountCount
                        viewData.itemTotal =
                                viewData.itemTotal.add(sum)
                        viewData.notifyPropertyChanged(164)
                    }
                }
                // itemCount grows once per receipt with at least one discounted item, not once per
                // item.
                if (hasDiscount && (discountCount > 0)) {
                    viewData.itemCount++
                    viewData.notifyPropertyChanged(157)
                }
            }
        }
    }

    /**
     * Adds the goods of the group (those whose parent it is) into the group's own sums without
     * resetting them, and then recurses into its subgroups. Every receipt is reloaded once per
     * group visited.
     */
    suspend fun getGroupStatistic(group: Group) {
        // Each receipt is loaded in full again for every group, and each item's calretec is looked
        // up by id.
        receiptContainers.forEach { receiptContainer ->
            // загружаем полный чек для расчета статистики
            val localReceipt = receiptsRepository.loadLocalReceipt(receiptContainer.id)
            localReceipt.receipt.items.forEach { item ->
                val nomenclatureId = item.nomenclatureId
                // Items with no nomenclatureId, or whose calretec is not found, add to no group.
                if (nomenclatureId != null) {
                    val nomenclature =
                            calretecRepository.loadById(nomenclatureId.toLong(), false)
                    if (nomenclature != null) {
                        // Group id 1 also collects root-level calretec that are neither
                        // groups nor GOODS.
                        if (
                        // родитель номенклатуры - эта группа
                            nomenclature.parentId == group.id
                            // для группы с id 1: номенклатура без родителя, не группа и не товар
                            || (group.id == 1L && !nomenclature.grouped
                                    && nomenclature.type != GoodsType.GOODS && nomenclature.parentId == null)
                        ) {
                            // Quantities use origQuantity and sums use the discounted total.
                            // Receipt types other than the four listed add nothing.
                            when (receiptContainer.receipt.type) {
                                // если это продажа
                                ReceiptType.SALE -> {
                                    group.sellQuantity =
                                            group.sellQuantity.add(item.origQuantity)
                                    viewData.notifyPropertyChanged(217)

                                    group.sellSum =
                                            group.sellSum.add(item.priceForAllDiscounted)
                                    viewData.notifyPropertyChanged(220)
                                }
                                // если это покупка
                                ReceiptType.PURCHASE -> {
                                    group.purchaseQuantity =
                                            group.purchaseQuantity.add(item.origQuantity)
                                    viewData.notifyPropertyChanged(212)

                                    group.purchaseSum =
                                            group.purchaseSum.add(item.priceForAllDiscounted)
                                    viewData.notifyPropertyChanged(215)
                                }
                                // если это возврат покупки
                                ReceiptType.PURCHASE_RETURN -> {
                                    group.purchaseRefundQuantity =
                                            group.purchaseRefundQuantity.add(item.origQuantity)
                                    viewData.notifyPropertyChanged(213)

                                    group.purchaseRefundSum =
                                            group.purchaseRefundSum.add(item.priceForAllDiscounted)
                                    viewData.notifyPropertyChanged(214)
                                }
                                // если это возврат продажи
                                ReceiptType.SALE_RETURN -> {
                                    group.sellRefundQuantity =
                                            group.sellRefundQuantity.add(item.origQuantity)
                                    viewData.notifyPropertyChanged(218)

                                    group.sellRefundSum =
                                            group.sellRefundSum.add(item.priceForAllDiscounted)
                                    viewData.notifyPropertyChanged(219)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        }

        // у групп есть рекурсивные подгруппы, поэтому применяем ту же процедуру к ним
        group.subItems.forEach { getGroupStatistic(it) }
    }

    /**
     * Runs synchronously and prints viewData as it stands, so the statistic methods must have
     * filled it first. The callback is invoked before loading is cleared.
     */
    fun buildReport(
            paperWidth: Int,
            reportText: (printDocument: PrintDocument) -> Unit
    ) {
        loading.set(true)
        val builder = TextBuilder(paperWidth)
        builder.emptyLine(1)
        builder.center(organizationEntity.name)
        if (!organizationEntity.address.isNullOrEmpty()) {
            // The address line is printed only when the address is neither null nor empty.
            builder.line(organizationEntity.address!!)
        }
        builder.lr("ИНН", organizationEntity.inn)
        builder.emptyLine(1)
        builder.center("ОТЧЕТ ПО ТИПАМ ОПЛАТ")
        builder.fill("-")
        builder.emptyLine(1)
        builder.line("ПЕРИОД:")
        // The period comes from startMillis/endMillis in dd/MM/yyyy, with a new formatter built on
        // each call.
        builder.center(
            "с " +
                SimpleDateFormat("dd/MM/yyyy").format(viewData.startMillis) +
                " по " + SimpleDateFormat("dd/MM/yyyy").format(viewData.endMillis)
        )

        val openSessionLabel =
                viewData.periodLabel
        // The internal session line appears only when a session label was loaded.
        if (!openSessionLabel.isNullOrEmpty()) {
            builder.line("Внутренняя смена: " + viewData.periodLabel)
        }
        builder.fill("-")
        builder.emptyLine(1)
        builder.center("ЧЕКИ")
        builder.emptyLine(1)
        builder.lr("ПРИХОД", "  =" + PriceFormat.format(viewData.receiptTotal))
        builder.lr("НАЛИЧНЫМИ", "  =" + PriceFormat.format(viewData.bonusTotal))
        builder.lr("БЕЗНАЛИЧНЫМИ", "  =" + PriceFormat.format(viewData.giftTotal))
        builder.lr("CУММА ПО СБП", "  =" + PriceFormat.format(viewData.grandTotal))
        builder.lr("ПРЕДОПЛАТА (АВАНС)", "  =" + PriceFormat.format(viewData.taxTotal))
        builder.lr("ПОСТОПЛАТА (КРЕДИТ)", "  =" + PriceFormat.format(viewData.cashTotal))
        builder.lr("ИНАЯ ФОРМА ОПЛАТЫ", "  =" + viewData.cardTotal.toString())
        builder.fill("-")
        builder.lr("ВОЗВРАТ ПРИХОДА", "  =" + PriceFormat.format(viewData.returnTotal))
        builder.lr("НАЛИЧНЫМИ", "  =" + PriceFormat.format(viewData.transferTotal))
        builder.lr("БЕЗНАЛИЧНЫМИ", "  =" + PriceFormat.format(viewData.creditTotal))
        builder.lr("CУММА ПО СБП", "  =" + PriceFormat.format(viewData.grossTotal))
        builder.lr("ПРЕДОПЛАТА (АВАНС)", "  =" + PriceFormat.format(viewData.voidTotal))
        builder.lr("ПОСТОПЛАТА (КРЕДИТ)", "  =" + PriceFormat.format(viewData.correctionTotal))
        builder.lr("ИНАЯ ФОРМА ОПЛАТЫ", "  =" + viewData.prepaymentTotal.toString())

        builder.fill("-")
        // The group section is printed only when the list is non-empty; updateData always sets it
        // to one root group.
        if (viewData.groups.isNotEmpty()) {
            // статистика по группам
            appendGroups(viewData.groups, builder)
        }
        // The footer stamp is the time of printing, not the report period.
        val currentTimeMillis = System.currentTimeMillis()
        val date = Date(currentTimeMillis)
        val dateMonthYearFormat = DateUtils.dateMonthYearFormat.format(date)
        val dateTimeFormat = DateUtils.dateTimeFormat.format(date)

        builder.line("ДАТА: $dateMonthYearFormat ВРЕМЯ: $dateTimeFormat")

        builder.line("КАССИР: " + userContext.userForCashdesk)
        val printDocument = PrintDocument(builder.build())
        reportText(printDocument)

        loading.set(false)
    }

    /**
     * Replaces receiptContainers and resets the groups to a fresh root, discarding the sums added
     * to the old groups. The viewData totals are not cleared here.
     */
    suspend fun updateData() {
        loading.set(true)

        try {
            // The id is null if no workplace loads; then the filter keeps only receipts whose
            // workplaceId is also null.
            val workplaceId = workplaceRepository.loadWorkplace(userContext.requiredOrgId())?.id
            // загружаем чеки выбранной смены или выбранного периода
            with(viewData) {
                receiptContainers =
                        if (!periodLabel.isNullOrEmpty()) {
                            // With a session label, receipts are loaded by that label with no
                            // status filter. Otherwise only CLOSED receipts between startMillis
                            // and endMillis are loaded.
                            receiptsRepository.loadByPeriod(
                                periodLabel!!,
                                userContext.requiredOrgId()
                            )
                        } else {
                            receiptsRepository.loadByPeriodAndStatus(
                                startMillis,
                                endMillis,
                                ReceiptStatus.CLOSED,
                                userContext.requiredOrgId()
                            )
                        }.filter {
                            // оставляем только чеки текущего рабочего места
                            it.receipt.workplaceId == workplaceId
                        }
            }

            // создаем корневую группу, которая является контейнером для всех остальных вложенных групп
            viewData.groups = listOf(Group(-1, "Чеки", 0, isChecked = true))
            // The root group (id -1, "Чеки") is the container that appendGroups skips when
            // printing but descends through.
            viewData.notifyPropertyChanged(224)

            // передаем группы на экран
            groupsLiveData.postValue(Event(viewData.groups))
        } catch (t: Exception) {
            // A null exception message is concatenated as the text "null".
            var msg = "Ошибка загрузки: " + t.message
            errorMessage.postValue(Event(msg))
            loading.set(false)
        }
    }

}
