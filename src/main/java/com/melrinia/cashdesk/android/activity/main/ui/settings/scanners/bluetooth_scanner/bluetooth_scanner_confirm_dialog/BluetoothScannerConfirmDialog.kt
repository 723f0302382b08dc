/*
 * A dialog bound to BluetoothScannerConfirmViewModel that reports the outcome of the Bluetooth
 * scanner setup. The layout reads the view model through the binding. Errors come back as
 * snackbars on the host activity, and any event on events dismisses the dialog. The view model
 * decides what is shown and when the close event is sent.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melrinia.cashdesk.android.models.BaseDialog
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogBluetoothScannerConfirmBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells whether the Bluetooth scanner was set up (confirm) or its value could not be replaced;
 * closes when the user taps the button.
 */
@AndroidEntryPoint(BaseDialog::class)
class BluetoothScannerConfirmDialog : Hilt_BluetoothScannerConfirmDialog() {

    /**
     * Scoped to the dialog itself, so it gets its own instance rather than one shared with the
     * setup screens.
     */
    private val viewModel: BluetoothScannerConfirmViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogBluetoothScannerConfirmBinding>(inflater, R.layout.dialog_bluetooth_scanner_confirm, container, false)
        binding.setViewModel(viewModel)
        // This lets the bound layout follow the view model's LiveData while the dialog's view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The snackbar goes to the activity, not into the dialog's own view.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // The event's value is ignored, so any event closes the dialog.
        viewModel.events.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }
}
