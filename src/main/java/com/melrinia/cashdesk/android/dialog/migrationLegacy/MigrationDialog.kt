package com.melrinia.cashdesk.android.dialog.migrationLegacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogMigrateBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows while the view model copies the legacy app's database into the current one. When it is
 * done the caller gets the "MigrationResult" fragment result and the dialog closes.
 */
@AndroidEntryPoint(BaseDialog::class)
class MigrationDialog : Hilt_MigrationDialog() {

    private val viewModel: MigrationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = false
        val binding = DialogMigrateBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.migrationReState.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("MigrationResult", Bundle())
            dismiss()
        })
    }
}
