/*
 * Confirmation dialog for bringing back a refused order: it binds RestoreRefusedOrderViewModel to
 * its layout and closes when that view model posts a result event. A true result sets the
 * "RefreshResult" fragment result with refresh=true, and false sends an empty bundle. restoreOrder
 * posts no event when the status change fails, so the dialog stays open.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogRestoreRefusedOrderBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks to bring a refused order back; the order card then reloads it.
 */
@AndroidEntryPoint(BaseDialog::class)
class RestoreRefusedOrderDialog : Hilt_RestoreRefusedOrderDialog() {

    /**
     * Created on first use in onCreateView and scoped to this dialog by ViewModelProvider(this),
     * so it lives as long as the dialog.
     */
    private val viewModel: RestoreRefusedOrderViewModel by lazy { ViewModelProvider(this)[RestoreRefusedOrderViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogRestoreRefusedOrderBinding>(inflater, R.layout.dialog_restore_refused_order, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultEvents.observe(viewLifecycleOwner, EventObserver {
            // Same key and bundle shape as the restore, take, take-to-work and give-back dialogs.
            setFragmentResult("RefreshResult", if (it) bundleOf("refresh" to true) else bundleOf())
            dismiss()
        })
    }
}
