/*
 * Wires the reports screen to ReportsViewModel and the activity's MainViewModel. Dialogs opened
 * from here answer through fragment results, and the listeners turn those answers into view-model
 * calls, most of them with the KKM service taken by casting the host activity to MainActivity. The
 * view model drives the screen back through one-shot events: refresh reloads data, initEvent loads
 * the KKM reports, text and print events go to a snackbar and MainViewModel.print, and report
 * types navigate to the period report.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentReportsBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.utils.gson
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject
import com.melrinia.cashdesk.android.log.Logger

/**
 * Экран отчетов и смены: обновление, закрытие смены, отчеты, внесение/выплата.
 */
@AndroidEntryPoint(BaseFragment::class)
class ReportsFragment : Hilt_ReportsFragment<FragmentReportsBinding>(FragmentReportsBinding::inflate, false) {

    @Inject
    lateinit var logger: Logger

    override val viewModel: ReportsViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    override fun setupListeners() {
        // The third period report's entry, which the binding leaves without a handler.
        binding!!.hiddenButton.setOnClickListener { viewModel.reportTypeEvent.postValue(Event(ReportType.KKT_OPERATIONS)) }
        // The close-shift dialog answers through a fragment result once the user confirmed.
        setFragmentResultListener(CLOSE_SHIFT_RESULT) { _, _ ->
            val activity = requireActivity() as MainActivity
            // Runs on the IO dispatcher in the view's lifecycle scope, so destroying the view
            // cancels it; the activity is taken before the launch.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                viewModel.closeShiftProceed(activity.requireKkmService(), mainViewModel, activity)
            }
        }
        setFragmentResultListener(OPEN_SHIFT_RESULT) { _, _ ->
            val activity = requireActivity() as MainActivity
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // Same as closing, without the activity argument.
                viewModel.openShiftProceed(activity.requireKkmService(), mainViewModel)
            }
        }
        // Runs on the calling thread; the fdNumber string may be null when the bundle lacks it.
        setFragmentResultListener(PRINT_BY_FD_RESULT) { _, bundle ->
            viewModel.printByFd((requireActivity() as MainActivity).requireKkmService(), bundle.getString("fdNumber"))
        }
        // The terminal chooser answers with the terminal to run the report operation on.
        // The instalment plugin's reports (full or short) are offered while the plugin is connected.
        viewLifecycleOwner.lifecycleScope.launch {
            // The check suspends; when the plugin is not connected no menu is added.
            if (!viewModel.valvotraRepository.isValvotraPluginConnected()) return@launch
            // The provider is tied to the view's lifecycle and active only while RESUMED, so it
            // goes away with the view.
            requireActivity().addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_reports, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Other items return false, leaving them to other menu providers.
                    if (menuItem.itemId != R.id.menu_item_valvotra_report) return false
                    findNavController().navigate(ReportsFragmentDirections.actionReportsFragmentToValvotraReportDialogFragment())
                    return true
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
        setFragmentResultListener("TERMINALS_LIST_RESULT") { _, bundle ->
            val terminal = gson.fromJson(bundle.getString("TERMINALS_LIST_BUNDLE"), TerminalSettingEntity::class.java)
            // A bundle without reportType runs a RECONCILIATION on the one chosen terminal.
            val operation = bundle.getSerializable("reportType") as ReportOperation? ?: ReportOperation.RECONCILIATION
            viewModel.proceedReconciliation(listOf(terminal), requireActivity(), operation)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            // Each refresh reloads the data on the IO dispatcher.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { viewModel.loadData() }
        })
        // Whether a shift is open: the close-shift button shows then, the open-shift one otherwise.
        viewModel.progressEvent.observe(viewLifecycleOwner, EventObserver { viewModel.viewData.visible = it })
        // Reports are loaded from the KKM service only once the view model asks for it.
        viewModel.initEvent.observe(viewLifecycleOwner, EventObserver {
            viewModel.loadKkmReports((requireActivity() as MainActivity).requireKkmService())
        })
        viewModel.reportTextEvent.observe(viewLifecycleOwner, EventObserver { text ->
            requireActivity().showLongSnackbar(text)
        })
        viewModel.printDocumentEvent.observe(viewLifecycleOwner, EventObserver { document ->
            mainViewModel.print(document, requireContext()) { _, message ->
                activity?.showErrorSnackbar(message)
            }
        })
        viewModel.reportTypeEvent.observe(viewLifecycleOwner, EventObserver { type ->
            when (type) {
                // These three types open the period report with the enum name as argument; X and
                // OFD_EXCHANGE_STATUS do nothing here.
                ReportType.GOODS_REPORT, ReportType.INTRODUCTION_PAYMENT, ReportType.KKT_OPERATIONS -> findNavController().navigate(
                    ReportsFragmentDirections.ActionReportsFragmentToPeriodReportFragment(type.name)
                )
                else -> Unit
            }
        })
        // The reset button reconciles the totals of the organization's payment terminals.
        viewModel.resetEvent.observe(viewLifecycleOwner, EventObserver {
            viewModel.startReconciliation(requireActivity(), true)
        })
    }

    /**
     * The dialogs must send their results under these same strings for the listeners above to
     * fire.
     */
    companion object {
        const val CLOSE_SHIFT_RESULT = "CloseShiftResult"
        const val OPEN_SHIFT_RESULT = "OpenShiftResult"
        const val PRINT_BY_FD_RESULT = "PrintByFdResult"
    }
}
