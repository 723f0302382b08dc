/*
 * Shows a dialog bound to MarkActionViewModel and waits for the view model to emit a boolean
 * answer. That answer is handed back as a fragment result under RESULT_KEY, with the value stored
 * under CONFIRMED, and then the dialog closes. The view model decides what each button emits. The
 * caller must register a result listener for RESULT_KEY to receive the answer.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogMarkActionBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks whether to delete or skip an order item whose mark codes are not all scanned; the answer
 * goes back to the scanning screen as a fragment result.
 */
@AndroidEntryPoint(BaseDialog::class)
class MarkActionDialog : Hilt_MarkActionDialog() {

    /**
     * Scoped to this dialog, so its state lasts only as long as this dialog instance.
     */
    private val viewModel: MarkActionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogMarkActionBinding>(inflater, R.layout.dialog_mark_action, container, false)
        binding.setViewModel(viewModel)
        // With the view lifecycle as owner, LiveData expressions in the layout update while the
        // view exists and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.actionEvents.observe(viewLifecycleOwner, EventObserver { confirmed ->
            setFragmentResult(RESULT_KEY, bundleOf(CONFIRMED to confirmed))
            dismiss()
        })
    }

    companion object {
        /**
         * The key the caller listens on; the bundle under it holds a single boolean at CONFIRMED.
         */
        const val RESULT_KEY = "MARK_ACTION"
        const val CONFIRMED = "CONFIRMED"
    }
}
