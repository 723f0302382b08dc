/*
 * A confirmation dialog for opening the shift, bound to OpenShiftViewModel. A confirm event sets
 * the OPEN_SHIFT_RESULT fragment result with an empty bundle and then dismisses the dialog. A
 * close event only dismisses it, so the reports screen receives nothing in that case.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogOpenShiftBinding
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsFragment
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Подтверждение открытия смены. Согласие передается экрану отчетов результатом фрагмента.
 */
@AndroidEntryPoint(BaseDialog::class)
class OpenShiftDialog : Hilt_OpenShiftDialog() {

    private val viewModel: OpenShiftViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogOpenShiftBinding>(inflater, R.layout.dialog_open_shift, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result is set before dismiss(), so it is stored while the dialog still exists. The
        // key alone tells the reports screen that the cashier agreed.
        viewModel.confirmEvents.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult(ReportsFragment.OPEN_SHIFT_RESULT, bundleOf())
            dismiss()
        })
        // Closing by this event sets no result, which leaves the shift unopened.
        viewModel.closeEvents.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
