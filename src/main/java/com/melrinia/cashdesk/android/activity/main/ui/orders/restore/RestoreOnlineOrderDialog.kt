/*
 * Confirmation dialog for putting an online order back: it binds RestoreOnlineOrderViewModel to
 * its layout and waits for that view model's restore event. The event's flag decides the
 * "RefreshResult" fragment result: true sends refresh=true, false sends an empty bundle. The
 * dialog closes in both cases.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogOnlineOrderRestoreBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks to put an order back as it was before it was changed; the order card then reloads it.
 */
@AndroidEntryPoint(BaseDialog::class)
class RestoreOnlineOrderDialog : Hilt_RestoreOnlineOrderDialog() {

    private val viewModel: RestoreOnlineOrderViewModel by lazy { ViewModelProvider(this)[RestoreOnlineOrderViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogOnlineOrderRestoreBinding>(inflater, R.layout.dialog_online_order_restore, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.restoreEvents.observe(viewLifecycleOwner, EventObserver {
            // An empty bundle is still sent on cancel, so whoever listens for "RefreshResult"
            // hears back either way but finds no "refresh" key.
            setFragmentResult("RefreshResult", if (it) bundleOf("refresh" to true) else bundleOf())
            dismiss()
        })
    }
}
