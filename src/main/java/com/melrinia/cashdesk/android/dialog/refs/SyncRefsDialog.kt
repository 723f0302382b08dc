/*
 * The layout is data-bound to the view model, which does the loading. Only the result event ends
 * the dialog: it carries a Boolean, which is copied into the result bundle before the dialog is
 * dismissed.
 */
package com.melrinia.cashdesk.android.dialog.refs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogSyncRefsBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Loads the organization's references while it shows. When the load ends the caller is told
 * through the "SyncRefsResult" fragment result, with "success" set to the outcome.
 */
@AndroidEntryPoint(BaseDialog::class)
class SyncRefsDialog : Hilt_SyncRefsDialog() {

    private val viewModel: SyncRefsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The load cannot be abandoned with back or an outside tap; the result event is the only
        // way out of the dialog.
        isCancelable = false
        val binding = DialogSyncRefsBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.result.observe(viewLifecycleOwner, EventObserver { success ->
            setFragmentResult("SyncRefsResult", Bundle().apply { putBoolean("success", success) })
            // Dismissed after the result is set, so the result is posted while the dialog is still
            // attached.
            dismiss()
        })
    }
}
