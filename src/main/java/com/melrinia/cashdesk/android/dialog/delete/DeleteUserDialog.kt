/*
 * Binds its layout to the view model, which performs the deletion. The dialog only waits for
 * deleteResultData, then posts the refresh result and closes.
 */
package com.melrinia.cashdesk.android.dialog.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogDeleteUserBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks before a saved user profile is deleted. After the deletion the users list is told to
 * reload ("RefreshResult") and the dialog closes.
 */
@AndroidEntryPoint(BaseDialog::class)
class DeleteUserDialog : Hilt_DeleteUserDialog() {

    /**
     * viewModels() keeps the view model across configuration changes for as long as this dialog
     * lives.
     */
    private val viewModel: DeleteUserViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogDeleteUserBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.deleteResultData.observe(viewLifecycleOwner, EventObserver {
            // The Bundle is empty, so the users list reacts to the RefreshResult key alone. The
            // result is posted before dismiss(), while the dialog is still attached.
            setFragmentResult("RefreshResult", Bundle())
            dismiss()
        })
    }
}
