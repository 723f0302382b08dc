/*
 * Builds a sales statistics report. updateData loads receipts either for a named shift or for
 * closed receipts in a date range, keeps the lines whose nomenclature falls in the selected
 * groups, and sums quantity and discounted price per item name into SalesItemModel rows posted to
 * items. printReport reads those rows and salesData to lay out a fixed-width text document. Each
 * updateData call cancels and waits for the previous load, so an older request cannot post after a
 * newer one.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.Group
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.dao.UnitsDao
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class SalesViewModel @Inject constructor(
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    private val calretecRepository: CalretecRepository,
    private val unitsDao: UnitsDao
) : BaseViewModel() {

    /**
     * Holds the report parameters read here (dateFrom, dateTo, shift title, groups) and the sums
     * printed in the report total.
     */
    val salesData: SalesViewData = SalesViewData()

    val items = MutableLiveData<List<ItemViewModel>>(emptyList())
    /**
     * Refers to the same LiveData object as items, not a copy.
     */
    val itemsView: MutableLiveData<List<ItemViewModel>> = items

    private var receiptContainers: List<ReceiptContainerEntity> = listOf()

    private var updateJob: Job? = null

    val messageEvent = MutableLiveData<Event<Any>>()
    val navigationEvent = MutableLiveData<Event<Any>>()

    var sortAzIconRes = R.drawable.ic_sort_az
    var sortAscendingIconRes = R.drawable.ic_sort_ascending

    /**
     * Сформировать данные для печати отчета
     */
    fun printReport(symbolsPerLine: Int, reportText: (document: PrintDocument) -> Unit) {
        // The document is built on the caller's thread, so loading is cleared again before this
        // method returns.
        loading.set(true)
        val text = TextBuilder(symbolsPerLine).apply {
            emptyLine(1)
            fill("-")
            fill("-")
            center("ОТЧЕТ ПО ПРОДАЖАМ")
            fill("-")
            emptyLine(1)
            line("ПЕРИОД:")
            // Formats the period as day/month/year, e.g. "с 01/02/2024 по 05/02/2024".
            center("с ${SimpleDateFormat("dd/MM/yyyy").format(salesData.dateFrom)} по ${SimpleDateFormat("dd/MM/yyyy").format(salesData.dateTo)}")
            if (!salesData.title.isNullOrEmpty()) {
                line("Внутренняя смена: ${salesData.title!!}")
            }
            // Total is sellSum + totalCost - totalAmount - purchaseSum, all taken from salesData.
            val total = (salesData.sellSum + salesData.totalCost - salesData.totalAmount - salesData.purchaseSum).toString()
            lr("ИТОГО:", total)
            fill("-")
            // Prints whatever rows the last updateData posted; each row gives its description,
            // then a line with quantity and price.
            items.value?.forEach {
                val item = it as SalesItemModel
                // stripTrailingZeros turns a quantity of 2.500 into "2.5", followed by the unit
                // name.
                val quantity = "${item.item.count.stripTrailingZeros().toPlainString()} ${item.item.unitName}"
                val price = item.item.price.toPlainString()
                line(item.item.description)
                lr(quantity, price)
            }
            fill("-")
            val createdAt = Date()
            line("ДАТА: ${DateUtils.dateMonthYearFormat.format(createdAt)} ВРЕМЯ: ${DateUtils.dateTimeFormat.format(createdAt)}")
            line("КАССИР: ${userContext.userForCashdesk}")
        }
        reportText(PrintDocument(text.build()))
        loading.set(false)
    }

    /**
     * Загрузить данные
     */
    fun updateData() {
        // The old job is kept so the new coroutine can cancel it and wait for it to finish before
        // loading.
        val previousJob = updateJob
        updateJob = viewModelScope.launch(Dispatchers.Default) {
            previousJob?.cancelAndJoin()
            val groupIds = collectGroupIds(salesData.groups)
            // When only -1 is selected, every line with a known nomenclature passes the group
            // filter.
            val notAssignedChecked = groupIds.size == 1 && groupIds.contains(-1L)
            // Id 1 admits calretec whose parentId is null; other ids match parentId directly.
            val rootChecked = groupIds.contains(1L)

            try {
                // A non-empty shift title takes priority; otherwise closed receipts between
                // dateFrom and dateTo are loaded.
                receiptContainers = if (!salesData.title.isNullOrEmpty()) {
                    receiptsRepository.getReceiptsByShift(salesData.title!!, userContext.requiredToId())
                } else {
                    receiptsRepository.updateReceiptStatusList(salesData.dateFrom, salesData.dateTo, ReceiptStatus.CLOSED, userContext.requiredToId())
                }
            } catch (e: Exception) {
                // This catch also sees the cancellation raised when a newer call cancels this job;
                // in that case it returns without posting an error.
                if (!isActive) return@launch
                errorMessage.postValue(Event("Ошибка при подсчете статистики :" + e.message))
                return@launch
            }

            // Lines are merged by item name, so the same name from different receipts adds into
            // one row.
            val mapOfSoldItems = hashMapOf<String, SaleItem>()
            for (receiptContainer in receiptContainers) {
                // Other receipt types add nothing to the report.
                when (receiptContainer.receipt.type) {
                    ReceiptType.SALE_RETURN, ReceiptType.PURCHASE, ReceiptType.SALE, ReceiptType.PURCHASE_RETURN -> {
                        for (item in receiptContainer.receipt.items) {
                            // Lines with no nomenclature id, or whose nomenclature is not found,
                            // are skipped.
                            val nomenclatureServerId = item.nomenclatureId ?: continue
                            val nomenclature = calretecRepository.loadById(nomenclatureServerId.toLong(), false) ?: continue
                            val parentId = nomenclature.parentId
                            val nomenclatureIsAppropriate = notAssignedChecked
                                    || parentId == null && rootChecked
                                    || parentId != null && groupIds.contains(parentId)
                            if (nomenclatureIsAppropriate) {
                                var count = item.quantity
                                var price = item.priceForAllDiscounted
                                // The unit defaults to "шт" when the line has none; a unit found
                                // by the nomenclature's unit code replaces it.
                                var unitName = if (item.unit.isNullOrEmpty()) "шт" else item.unit!!
                                nomenclature.unitCode?.let {
                                    unitsDao.getByCode(it)?.let { unitEntity ->
                                        unitName = unitEntity.codeNationalUnit!!
                                    }
                                }
                                // Возвраты продаж и закупки учитываются со знаком минус
                                if (receiptContainer.receipt.type == ReceiptType.SALE_RETURN || receiptContainer.receipt.type == ReceiptType.PURCHASE) {
                                    count = count.negate()
                                    price = price.negate()
                                }
                                // The first line seen for a name fixes the row's unit name; later
                                // lines only add count and price. Example: a SALE of 2 for 100
                                // followed by a SALE_RETURN of 1 for 50 gives count 1 and price
                                // 50.
                                if (!mapOfSoldItems.containsKey(item.name)) {
                                    mapOfSoldItems[item.name!!] = SaleItem(item.name!!, count, price, unitName)
                                } else {
                                    mapOfSoldItems[item.name!!]!!.count = mapOfSoldItems[item.name]!!.count.add(count)
                                    mapOfSoldItems[item.name]!!.price = mapOfSoldItems[item.name]!!.price.add(price)
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            // Rows whose summed price is zero are dropped, e.g. an item that was sold and then
            // fully returned; compareTo ignores scale, so 0.00 also counts as zero.
            val nonZeroItems = mapOfSoldItems.filter { it.value.price.compareTo(BigDecimal.ZERO) != 0 }
            val resultList = nonZeroItems.values.map { SalesItemModel(it) }
            // Checked again after the work, so a cancelled job never replaces a newer result.
            if (!isActive) return@launch
            // postValue is used because this runs on Dispatchers.Default, not the main thread.
            items.postValue(resultList.toMutableList())
        }

    }

    companion object {
        /**
         * Коллекция ID выбранных групп для фильтрации
         */
        private fun collectGroupIds(groups: List<Group>): ArrayList<Long> {
            // Walks the group tree depth-first: a checked group's id is added, and children are
            // always visited whether or not the parent is checked. Groups with a null id are
            // skipped. Example: checked group 5 with checked child 7 gives [5, 7].
            val result = arrayListOf<Long>()
            for (group in groups) {
                if (group.isChecked)
                    group.id?.let { result.add(it.toLong()) }
                if (group.subItems.isNotEmpty())
                    result.addAll(collectGroupIds(group.subItems))
            }
            return result
        }
    }
}
