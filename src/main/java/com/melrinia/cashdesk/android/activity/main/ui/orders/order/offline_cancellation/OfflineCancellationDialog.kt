/*
 * Confirms an offline cancellation and hands control back to the order card. On cancelEvent the
 * dialog pops itself and sets an empty result under "OFFLINE_CANCELLATION". errorEvent only closes
 * it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogOfflineCancellationBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Offers to cancel an order while offline; the order card then opens the cancel dialog.
 */
@AndroidEntryPoint(BaseDialog::class)
class OfflineCancellationDialog : Hilt_OfflineCancellationDialog() {

    /**
     * Each dialog instance gets its own view model, created on first access in onCreateView.
     */
    private val viewModel: OfflineCancellationViewModel by lazy { ViewModelProvider(this)[OfflineCancellationViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogOfflineCancellationBinding>(inflater, R.layout.dialog_offline_cancellation, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pop comes first so the order card is the current destination when it acts on the
        // result; the empty bundle means the key alone is the signal.
        viewModel.cancelEvent.observe(viewLifecycleOwner, EventObserver {
            // the order card navigates on from its own destination
            findNavController().popBackStack()
            // A literal key: the order card must register its listener under exactly
            // "OFFLINE_CANCELLATION".
            setFragmentResult("OFFLINE_CANCELLATION", bundleOf())
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            // Closes with no result, so the order card takes no further step.
            dismiss()
        })
    }
}
