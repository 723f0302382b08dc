/*
 * Shows sales statistics for a set of product groups, lets the user print them as a report, and
 * reloads them when the shared statistics screen changes the period or groups. Loading, totals and
 * report text live in SalesViewModel: the fragment seeds its salesData with the argument groups
 * once, then fills in new filter values and calls updateData each time the shared view model sends
 * an event. Printing takes its device from the activity: fiscal printers and emulators go through
 * PrinterService to the first configured printer, and other KKM devices print through the
 * connected KKM service. Errors from either print path become errorMessage events, shown as
 * snackbars.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentSalesBinding
import com.melrinia.cashdesk.android.activity.main.KkmServiceInterface
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.Group
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsSharedViewModel
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.sdk.PrinterService
import com.melrinia.cashdesk.android.utils.gson
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class SalesFragment() : Hilt_SalesFragment() {

    /**
     * The groups are kept in the arguments as JSON, so the fragment the system makes again through
     * the no-argument constructor (on rotation or process restore) still has them.
     */
    constructor(groups: List<Group>) : this() {
        arguments = bundleOf("groups" to gson.toJson(groups))
    }

    /**
     * Decoded on first use from the JSON that the secondary constructor stored; requireArguments
     * throws if the fragment has no arguments bundle at all.
     */
    private val groups: List<Group> by lazy {
        gson.fromJson(requireArguments().getString("groups"), Array<Group>::class.java).toList()
    }

    @Inject
    lateinit var logger: Logger

    lateinit var binding: FragmentSalesBinding

    /**
     * Scoped to the fragment rather than its view, so salesData outlives a destroyed view; the
     * groups.isEmpty check in onCreateView relies on that.
     */
    val salesViewModel: SalesViewModel by viewModels()

    /**
     * Activity-scoped, so period and group choices made on other statistics screens reach this
     * fragment as events.
     */
    private val statisticsViewModel: StatisticsSharedViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this the fragment's onOptionsItemSelected is never given the print menu item.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<FragmentSalesBinding>(
            inflater,
            R.layout.fragment_sales,
            container,
            false
        ).apply {
            setSalesViewModel(this@SalesFragment.salesViewModel)
            // Binding to the view's lifecycle lets LiveData-backed bindings update while the view
            // exists and stop once it is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        // Groups from the arguments must be set before the first updateData, or the first load
        // runs without them. A view made again (back from the group filter) keeps the view model's
        // groups and list: loading the arguments' groups again raced the filter's load.
        if (salesViewModel.salesData.groups.isEmpty()) {
            salesViewModel.salesData.groups = groups
            salesViewModel.updateData()
        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_print) {
            val activity = activity

            // An activity that does not implement KkmServiceInterface leaves kkmService and
            // kkmAvailable null, so neither branch below prints.
            val kkmServiceInterface =
                if (activity is KkmServiceInterface) activity else null

            val kkmService = kkmServiceInterface?.getKkmService()
            val kkmAvailable = kkmServiceInterface?.isAvailable()

            // Fiscal printers and emulators print the report on the first configured printer
            if (kkmService?.isFp() == true || kkmService?.isEmulator() == true) {
                // With no configured printers nothing is printed and no message is shown.
                if (mainViewModel.printers.isNotEmpty()) {
                    val printerEntity = mainViewModel.printers[0]
                    val fnpService = PrinterService
                    fnpService.execute(
                        DeviceSetting(
                            id = printerEntity.id,
                            info = printerEntity.info,
                            artifactId = printerEntity.artifactId,
                            settings = printerEntity.settings ?: mapOf()
                        ),
                        requireContext(),
                        { printerInterface: PrinterInterface ->
                            salesViewModel.printReport(printerInterface.width) {
                                // printReport is given the device's line width and hands its
                                // output to this callback, which sends it to the printer.
                                printerInterface.print(it)
                            }
                        },
                        { exception: Throwable, dump: String ->
                            logger.log(dump, true)
                            logger.log(exception.stackTraceToString(), true)
                            // postValue may be called from a worker thread, unlike setValue; the
                            // message falls back to toString when the exception has none.
                            salesViewModel.errorMessage.postValue(Event(exception.message ?: exception.toString()))
                        }
                    )
                }
            } else {
                // Both checks must pass; a KKM that is unavailable or disconnected is skipped
                // without a message.
                if (kkmAvailable == true && kkmService?.isConnected() == true) {
                    kkmService.execute(
                        { kkmInterface: KkmInterface, _: DeviceSetting ->
                            salesViewModel.printReport(kkmInterface.getWidthReceipt()) {
                                kkmInterface.print(it)
                            }
                        },
                        { exception: Throwable, _: String ->
                            salesViewModel.errorMessage.postValue(Event(exception.message ?: exception.toString()))
                        }
                    )
                }
            }

            // The print item counts as handled even when no branch printed anything.
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This observer and the next toggle the two sort buttons: the chosen button gets its icon
        // and the accent colour, the other is tinted with the primary colour.
        salesViewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver {
            binding.nextButton.setImageResource(salesViewModel.sortAscendingIconRes)
            binding.nextButton.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorAccent
                )
            )
            binding.prevButton.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        })
        salesViewModel.messageEvent.observe(viewLifecycleOwner, EventObserver {
            binding.prevButton.setImageResource(salesViewModel.sortAzIconRes)
            binding.prevButton.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorAccent
                )
            )
            binding.nextButton.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        })

        // A new period also resets the four totals to zero before the reload, so the reload does
        // not begin from the previous period's sums.
        statisticsViewModel.refundReceiptsEvent.observe(viewLifecycleOwner, EventObserver {
            salesViewModel.salesData.apply {
                dateFrom = it.beginDate
                dateTo = it.endDate
                internalSession = it.internalSession
                totalCount = BigDecimal.ZERO
                totalAmount = BigDecimal.ZERO
                totalDiscount = BigDecimal.ZERO
                totalCost = BigDecimal.ZERO
            }
            salesViewModel.updateData()
        })

        // A group filter choice replaces the groups and reloads; this is the load that the isEmpty
        // check in onCreateView keeps from being raced.
        statisticsViewModel.salesGroupsEvent.observe(viewLifecycleOwner, EventObserver {
            salesViewModel.salesData.groups = it
            salesViewModel.updateData()
        })
        // activity is null once the fragment is detached, and then the message is dropped.
        salesViewModel.infoMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showLongSnackbar(it)
        })

        salesViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
    }
}
