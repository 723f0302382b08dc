package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add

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
import com.melrinia.cashdesk.android.activity.databinding.FragmentTerminalsAddBinding
import com.melrinia.cashdesk.android.activity.main.ui.settings.scan.ScanAddDeviceFragment
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.sdk.TerminalService
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Adds or edits a payment terminal: driver, parameters, SBP and TID; saving goes back.
 */
@AndroidEntryPoint(Fragment::class)
class AddTerminalFragment : Hilt_AddTerminalFragment() {

    private val viewModel: AddTerminalViewModel by viewModels()

    @Inject
    lateinit var logger: Logger

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentTerminalsAddBinding>(inflater, R.layout.fragment_terminals_add, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // A parameter's scan button (or the QR scan of all of them) opens the scan screen; the
        // code it reads fills the parameters.
        viewModel.valueEvent.observe(viewLifecycleOwner, EventObserver { key ->
            findNavController().navigate(AddTerminalFragmentDirections.ActionAddTerminalFragmentToAddDeviceScanFragment(key))
        })
        setFragmentResultListener(ScanAddDeviceFragment.RESULT) { _, result ->
            viewModel.onScanResult(result.getString(ScanAddDeviceFragment.CODE)!!, result.getString(ScanAddDeviceFragment.FIELD_KEY))
        }
        viewModel.savedEvent.observe(viewLifecycleOwner, EventObserver { saved ->
            if (saved) findNavController().popBackStack()
        })
        // On the first launch Finish ends the device setup on the retail receipt.
        viewModel.finishEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(AddTerminalFragmentDirections.ActionAddTerminalFragmentToRetailReceiptsFragment())
        })
        // The check posts the chosen driver with its parameters: the terminal is connected once;
        // when it answers, its name and card provider are kept and saving is enabled.
        viewModel.deviceSetting.observe(viewLifecycleOwner, EventObserver { setting ->
            TerminalService.execute(setting, requireContext(), { terminal ->
                viewModel.cardProvider = terminal.cardTerminalProvider ?: CardTerminalProvider.NONE
                viewModel.vendorInfo.postValue(Event(DeviceVendorInfo(terminal.driverInfo().name)))
                viewModel.viewData.isLoading = true
                viewModel.viewData.notifyPropertyChanged(117)
                viewModel.viewData.showProgress = false
                viewModel.viewData.notifyPropertyChanged(365)
            }, { error, _ ->
                logger.log("Terminal check failed: ${error.message}", true)
                viewModel.viewData.showProgress = false
                viewModel.viewData.notifyPropertyChanged(365)
                viewModel.errorMessage.postValue(Event(error.message ?: error.toString()))
            })
        })
    }
}
