/*
 * Inflates a data-bound layout driven by ConfirmCalretecDeleteViewModel and listens for its
 * confirm and cancel events; confirm publishes an empty fragment result under CONFIRM_DELETE_KEY
 * and closes, and cancel only closes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogConfirmCalretecDeleteBinding
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks to confirm deleting a catalogue entry; the catalogue screen hears the answer.
 */
@AndroidEntryPoint(DialogFragment::class)
class ConfirmCalretecDeleteDialog : Hilt_ConfirmCalretecDeleteDialog() {

    /**
     * Created on first access in onCreateView and scoped to this dialog, so the dialog gets its
     * own instance.
     */
    private val viewModel: ConfirmCalretecDeleteViewModel by lazy { ViewModelProvider(this)[ConfirmCalretecDeleteViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogConfirmCalretecDeleteBinding>(inflater, R.layout.dialog_confirm_calretec_delete, container, false)
        binding.setViewModel(viewModel)
        // Binds the layout's live data to the view lifecycle, so it does not outlive the dialog's
        // view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.confirmEvent.observe(viewLifecycleOwner, EventObserver {
            // The bundle is empty, so the key's arrival alone signals confirmation to a listener
            // registered for CONFIRM_DELETE_KEY.
            setFragmentResult(CONFIRM_DELETE_KEY, bundleOf())
            dismiss()
        })
        // Cancel sets no fragment result, so a listener receives nothing rather than a negative
        // answer.
        viewModel.cancelEvent.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }

    companion object {
        const val CONFIRM_DELETE_KEY = "CONFIRM_CALRETEC_DELETE_KEY"
    }
}
