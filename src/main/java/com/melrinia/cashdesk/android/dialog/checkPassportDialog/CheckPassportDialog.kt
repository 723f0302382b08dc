package com.melrinia.cashdesk.android.dialog.checkPassportDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogCheckPassportBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Reminds the cashier to check the buyer's passport before alcohol is sold; either button closes it.
 */
@AndroidEntryPoint(BaseDialog::class)
class CheckPassportDialog : Hilt_CheckPassportDialog() {

    private val viewModel: CheckPassportDialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogCheckPassportBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.passportCheckEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
        viewModel.passportConfirmEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
