/*
 * Inflates its layout through a data binding tied to the view model and closes when the view model
 * sends interdictionEvent; it posts no fragment result.
 */
package com.melrinia.cashdesk.android.dialog.checkPassportDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogInterdictionOfAlcComBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells that alcohol may not be sold now; the button closes it.
 */
@AndroidEntryPoint(BaseDialog::class)
class InterdictionOfAlcComDialog : Hilt_InterdictionOfAlcComDialog() {

    /**
     * viewModels() scopes the view model to this dialog, so it survives a configuration change.
     */
    private val viewModel: InterdictionOfAlcComDialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogInterdictionOfAlcComBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // With the view's lifecycle owner, the layout's LiveData bindings update only while the
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed on the view's lifecycle, so a recreated view registers a new observer and the
        // old one is dropped.
        viewModel.interdictionEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
