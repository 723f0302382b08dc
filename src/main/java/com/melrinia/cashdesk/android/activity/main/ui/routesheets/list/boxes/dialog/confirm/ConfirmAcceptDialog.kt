/*
 * Dialog bound to ConfirmAcceptViewModel that confirms the acceptance of the checked boxes.
 * Confirming posts an empty "ConfirmAcceptResult" fragment result and closes the dialog, and
 * BoxesFragment then calls onDoneClick on its view model. Cancelling closes the dialog without
 * posting anything.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogConfirmAcceptBoxesBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Подтверждение приемки ящиков. The consent goes to the boxes screen as the fragment result "ConfirmAcceptResult".
 */
@AndroidEntryPoint(BaseDialog::class)
class ConfirmAcceptDialog : Hilt_ConfirmAcceptDialog() {

    /**
     * Scoped to this dialog, it provides the confirm and cancel events that its buttons fire.
     */
    private val viewModel: ConfirmAcceptViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogConfirmAcceptBoxesBinding>(inflater, R.layout.dialog_confirm_accept_boxes, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.confirmEvent.observe(viewLifecycleOwner, EventObserver {
            // Same string as RESULT_KEY. BoxesFragment's listener depends on the two matching. The
            // empty bundle means consent is the only information passed.
            setFragmentResult("ConfirmAcceptResult", bundleOf())
            dismiss()
        })
        // No result on cancel, so acceptance in BoxesFragment never starts.
        viewModel.cancelEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }

    companion object {
        /**
         * Used by BoxesFragment to register its acceptance listener.
         */
        const val RESULT_KEY = "ConfirmAcceptResult"
    }
}
