package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentDocumentsBinding
import com.melrinia.cashdesk.android.activity.main.KkmServiceInterface
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.Group
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsSharedViewModel
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.sdk.PrinterService
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.melrinia.cashdesk.android.utils.PlainUtils
import java.math.BigDecimal.ZERO
import javax.inject.Inject
import com.melrinia.cashdesk.android.log.Logger

/**
 * Вкладка статистики по документам: итоги чеков выбранной смены или периода по типам оплат и по
 * группам товаров; пункт печати меню печатает на этой вкладке отчет по типам оплат.
 * The tab fills the statistics screen's own groups; made again by the system (on rotation or
 * process restore) through the no-argument constructor, it has none and shows the groups it loads.
 */
@AndroidEntryPoint(Fragment::class)
class DocumentsFragment(
    private val groups: List<Group> = listOf()
) : Hilt_DocumentsFragment() {

    @Inject
    lateinit var logger: Logger

    private lateinit var binding: FragmentDocumentsBinding

    /** The statistics screen's mail takes the tab's figures from it. */
    val viewModel: DocumentsViewModel by viewModels()

    private val statisticsViewModel: StatisticsSharedViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    private val counting = Mutex()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /** The menu's print, on this tab, prints the report by payment types as SalesFragment prints the sales. */
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_item_print) return super.onOptionsItemSelected(item)
        val kkm = activity as? KkmServiceInterface
        val onError = { e: Throwable, _: String -> viewModel.errorMessage.postValue(Event(e.message ?: e.toString())) }
        if (kkm?.getKkmService()?.isFp() == true || kkm?.getKkmService()?.isEmulator() == true) {
            mainViewModel.printers.firstOrNull()?.let { p ->
                PrinterService.execute(DeviceSetting(id = p.id, info = p.info, artifactId = p.artifactId, settings = p.settings ?: mapOf()), requireContext(),
                    { printer: PrinterInterface -> viewModel.buildReport(printer.width) { printer.print(it) } }, onError)
            }
        } else if (kkm?.isAvailable() == true && kkm.getKkmService().isConnected()) {
            kkm.getKkmService().execute({ kkmInterface: KkmInterface, _: DeviceSetting -> viewModel.buildReport(kkmInterface.getWidthReceipt()) { kkmInterface.print(it) } }, onError)
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentDocumentsBinding>(inflater, R.layout.fragment_documents, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showErrorSnackbar(message)
        })
        // The loaded receipts are counted by payment types, then each loaded group gets its header
        // with the group's sales total, its subgroups under it. The groups are the same objects
        // from one count to the next: a count starts from zero and waits for the one before it.
        viewModel.groupsLiveData.observe(viewLifecycleOwner, EventObserver { loaded ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                counting.withLock {
                    countByPaymentTypes()
                    viewModel.calculateAllGroupsDiscount()
                    val shown = if (groups.isEmpty()) loaded else groups
                    clearSums(shown)
                    shown.forEach { viewModel.getGroupStatistic(it) }
                    withContext(Dispatchers.Main) { binding.linearRoot.removeAllViews(); showGroups(shown) }
                }
                viewModel.loading.set(false)
            }
        })
        statisticsViewModel.receiptsEvent.observe(viewLifecycleOwner, EventObserver { found ->
            viewModel.viewData.startMillis = found.beginDate
            viewModel.viewData.endMillis = found.endDate
            viewModel.viewData.periodLabel = found.internalSession
            reload()
        })
        reload()
    }

    private fun reload() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { viewModel.updateData() }
    }

    /**
     * The figures of the report by payment types (buildReport, the mail), under the fields its labels
     * read: sales and sale returns with their cash, card, SBP, prepayment, postpayment and other
     * sums, as the session report counts them (PlainUtils.calculateStatistics).
     */
    private fun countByPaymentTypes() = with(viewModel.viewData) {
        reset()
        val statistics = PlainUtils.calculateStatistics(viewModel.receiptContainers)
        receiptTotal = statistics.sellSum; receiptCount = statistics.sellCount; bonusTotal = statistics.sellCashAmountSum; bonusCount = statistics.sellCashAmountCount
        giftTotal = statistics.sellCardAmountSum; giftCount = statistics.sellCardAmountCount; grandTotal = statistics.courierSbpSumSale; grandCount = statistics.courierSbpCountSale
        taxTotal = statistics.sellPrepaymentAmountSum; taxCount = statistics.sellPrepaymentAmountCount; cashTotal = statistics.sellPostpaymentAmountSum; cashCount = statistics.sellPostpaymentAmountCount
        cardTotal = statistics.sellOtherAmountSum; cardCount = statistics.sellOtherAmountCount
        returnTotal = statistics.sellRefundSum; returnCount = statistics.sellRefundCount; transferTotal = statistics.sellRefundCashAmountSum; transferCount = statistics.sellRefundCashAmountCount
        creditTotal = statistics.sellRefundCardAmountSum; creditCount = statistics.sellRefundCardAmountCount; grossTotal = statistics.courierSbpSumRefund; grossCount = statistics.courierSbpCountRefund
        voidTotal = statistics.sellRefundPrepaymentAmountSum; voidCount = statistics.sellRefundPrepaymentAmountCount; correctionTotal = statistics.sellRefundPostpaymentAmountSum
        correctionCount = statistics.sellRefundPostpaymentAmountCount; prepaymentTotal = statistics.sellRefundOtherAmountSum; prepaymentCount = statistics.sellRefundOtherAmountCount
    }

    private fun showGroups(shown: List<Group>) {
        shown.forEach { group ->
            val header = GroupStatisticsHeader(requireContext())
            header.countView.text = "${group.name ?: ""} ${PriceFormat.format(group.sellSum)}"
            header.setPadding(PlainUtils.dpToPx(16 * group.level, requireContext()).toInt(), 0, 0, 0)
            binding.linearRoot.addView(header)
            showGroups(group.subItems)
        }
    }

    private fun clearSums(groups: List<Group>): Unit = groups.forEach {
        it.sellQuantity = ZERO; it.sellSum = ZERO; it.sellRefundQuantity = ZERO; it.sellRefundSum = ZERO
        it.purchaseQuantity = ZERO; it.purchaseSum = ZERO; it.purchaseRefundQuantity = ZERO; it.purchaseRefundSum = ZERO
        clearSums(it.subItems)
    }
}
