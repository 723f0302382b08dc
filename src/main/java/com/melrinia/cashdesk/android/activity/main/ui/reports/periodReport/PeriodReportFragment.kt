/*
 * A period report screen, bound to PeriodReportViewModel. When the view model emits a command
 * event, the fragment reads the reportType navigation argument and runs the matching generator off
 * the main thread, always at REPORT_WIDTH. The generated text comes back through reportText. Empty
 * text shows a snackbar; any other text is shown in an alert dialog with a single OK button.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentPeriodReportBinding
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportType
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Отчет за период: тип отчета приходит аргументом reportType, текст готового отчета показывается
 * в окне.
 */
@AndroidEntryPoint(Fragment::class)
class PeriodReportFragment : Hilt_PeriodReportFragment() {

    private val viewModel: PeriodReportViewModel by viewModels()

    /**
     * The arguments are parsed on first use, which happens inside the command coroutine.
     * requireArguments() throws if the fragment was created without arguments.
     */
    private val args: PeriodReportFragmentArgs by lazy { PeriodReportFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentPeriodReportBinding>(inflater, R.layout.fragment_period_report, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.commandEvent.observe(viewLifecycleOwner, EventObserver {
            // The report is generated on the IO dispatcher in the view's lifecycle scope, so
            // destroying the view cancels a report still in progress.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // reportType is a string compared with enum names. "GOODS_REPORT" gives the goods
                // report and "INTRODUCTION_PAYMENT" the cash entry/payout report. Any other
                // string, including an unknown one, falls through to the KKT operations report.
                when (args.reportType) {
                    ReportType.GOODS_REPORT.name -> viewModel.generateGoodsReport(REPORT_WIDTH)
                    ReportType.INTRODUCTION_PAYMENT.name -> viewModel.generateIntroductionReport(REPORT_WIDTH)
                    else -> viewModel.generateKktOperationsReport(REPORT_WIDTH)
                }
            }
        })
        // An empty report would otherwise open a blank dialog, so it is shown as a short notice
        // instead.
        viewModel.reportText.observe(viewLifecycleOwner, EventObserver { text ->
            if (text.isEmpty()) {
                requireActivity().showLongSnackbar(getString(R.string.period_report_empty))
            } else {
                // The dialog is built from requireContext(), so it belongs to the activity, and OK
                // only closes it.
                AlertDialog.Builder(requireContext())
                    .setMessage(text)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        })
    }

    companion object {
        /** Characters per line of the report text shown on screen. */
        const val REPORT_WIDTH = 32
    }
}
