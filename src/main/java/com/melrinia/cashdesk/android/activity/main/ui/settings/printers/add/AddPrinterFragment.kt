/*
 * Hosts the add-or-edit printer form bound to AddPrinterViewModel and turns the view model's
 * one-shot events into navigation, snackbars and a printer check. A scan request navigates to the
 * scan screen with a parameter key, and that screen's fragment result is handed back to
 * applyScanResult. The check runs PrinterService with the posted DeviceSetting, and its success
 * and failure callbacks write vendorInfo, the viewData flags and errorText back into the view
 * model. A true saved event pops back to the previous screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentPrintersAddBinding
import com.melrinia.cashdesk.android.activity.main.ui.settings.scan.ScanAddDeviceFragment
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.sdk.PrinterService
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Adds or edits a printer: model and connection parameters; saving goes back.
 */
@AndroidEntryPoint(Fragment::class)
class AddPrinterFragment : Hilt_AddPrinterFragment() {

    private val viewModel: AddPrinterViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentPrintersAddBinding>(inflater, R.layout.fragment_printers_add, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors from the view model and the check's failure callback further down both end up
        // here as a snackbar on the activity.
        viewModel.errorText.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // A parameter's scan button (or the QR scan of all of them) opens the scan screen; the
        // code it reads fills the parameters.
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver { key ->
            findNavController().navigate(AddPrinterFragmentDirections.ActionAddPrinterFragmentToAddDeviceScanFragment(key))
        })
        // ScanAddDeviceFragment always puts CODE into the bundle, and the !! relies on that.
        // FIELD_KEY is null for the group scan and is passed on as null.
        setFragmentResultListener(ScanAddDeviceFragment.RESULT) { _, result ->
            viewModel.applyScanResult(result.getString(ScanAddDeviceFragment.CODE)!!, result.getString(ScanAddDeviceFragment.FIELD_KEY))
        }
        // Only a true result leaves the screen; false keeps the form open.
        viewModel.saved.observe(viewLifecycleOwner, EventObserver { saved ->
            if (saved) findNavController().popBackStack()
        })
        // The check posts the chosen driver with its parameters: the printer is connected once;
        // when it answers, its driver's name becomes the vendor info and saving is enabled.
        viewModel.deviceSetting.observe(viewLifecycleOwner, EventObserver { setting ->
            PrinterService.execute(setting, requireContext(), { printer ->
                viewModel.vendorInfo.postValue(Event(DeviceVendorInfo(printer.driverInfo().name)))
                // Setting a field of viewData does not refresh the layout by itself, so each
                // change is followed by notifyPropertyChanged with that field's binding id.
                viewModel.viewData.isLoading = true
                viewModel.viewData.notifyPropertyChanged(117)
                viewModel.viewData.isSaving = false
                viewModel.viewData.notifyPropertyChanged(365)
            }, { error, _ ->
                viewModel.viewData.isSaving = false
                // The failure path only clears the saving flag and leaves vendorInfo as it was.
                viewModel.viewData.notifyPropertyChanged(365)
                // A throwable without a message falls back to its toString, so the snackbar always
                // has text. postValue works from whatever thread the service calls back on.
                viewModel.errorText.postValue(Event(error.message ?: error.toString()))
            })
        })
    }
}
