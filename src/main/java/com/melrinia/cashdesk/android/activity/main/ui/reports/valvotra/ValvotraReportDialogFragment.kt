/*
 * Dialog that prints the plugin's order reports. ValvotraReportViewModel builds the report
 * document and emits it on printEventsCopy, and the activity-scoped MainViewModel does the actual
 * printing. The dialog closes as soon as printing is requested, and print failures still surface
 * as snackbars on the activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogValvotraReportBinding
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Печать полного и краткого отчетов по заказам плагина: документ отчета уходит на принтеры.
 */
@AndroidEntryPoint(DialogFragment::class)
class ValvotraReportDialogFragment : Hilt_ValvotraReportDialogFragment() {

    private val viewModel: ValvotraReportViewModel by viewModels()

    /**
     * Activity-scoped, so printing is owned by the activity and can go on after this dialog is
     * dismissed.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogValvotraReportBinding>(inflater, R.layout.dialog_valvotra_report, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Printing is started, and the dialog is dismissed at once, without waiting for the print
        // outcome.
        viewModel.printEventsCopy.observe(viewLifecycleOwner, EventObserver { document ->
            mainViewModel.print(document, requireContext()) { _, message ->
                activity?.showErrorSnackbar(message)
            }
            // The error callback may run after this dismiss, which is why it reaches the activity
            // through the null-safe activity? instead of requireActivity.
            dismiss()
        })
        // requireActivity throws if the dialog is no longer attached, unlike the print callback
        // above.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
    }
}
