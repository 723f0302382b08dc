/*
 * Builds the scales settings screen by binding the layout to ScalesViewModel and reacting to three
 * of its event streams. Error events become snackbars. A save result resets the scale settings
 * held in the activity-wide MainViewModel, goes back, and on success tells the previous screen to
 * refresh. A device-setting event builds ScaleSettings from the chosen driver and the selected USB
 * device and asks MainActivity's scale service to check the connection; its callbacks update the
 * view data's saving and connected flags and forward weighing results.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.core.scale.ScaleSettings
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ScalesFragment : Hilt_ScalesFragment() {
    companion object {
        const val INITIAL_VALUE = 0
    }
    private val viewModel: ScalesViewModel by viewModels()
    /**
     * Scoped to the activity, so the scale reset, messages and scan status reach other screens
     * hosted by MainActivity.
     */
    private val settingsViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ScalesFragmentBindingInflater(inflater, container, false)
        binding.setViewModel(viewModel)
        // Lets LiveData used in the layout update while the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver { result: Boolean ->
            settingsViewModel.resetScaleSettings()
            findNavController().navigateUp()
            if (result) {
                // Sent only after a successful save, with an empty bundle, to any listener
                // registered for this key.
                setFragmentResult("RefreshResult", bundleOf())
            }
        })
        // The check button posts the chosen driver; the scales are reached by the USB device key
        // that save() stores too.
        viewModel.deviceSettingEvent.observe(viewLifecycleOwner, EventObserver { deviceSetting ->
            val usbDevice = viewModel.viewData.usbDevice
            // The driver id falls back to an empty string, and with no USB device the template
            // yields "null:null" as the key.
            val scaleSettings = ScaleSettings(deviceSetting.artifactId ?: "", "${usbDevice?.vendorId}:${usbDevice?.productId}")
            (requireActivity() as MainActivity).scaleService.checkConnection(
                scaleSettings,
                requireActivity(),
                { connection ->
                    connection.testScales(requireContext(), {
                        setConnected(true)
                        settingsViewModel.messageEvent.postValue(Event("Весы подключены"))
                    })
                }, { error, _ ->
                    setConnected(false)
                    viewModel.errorMessage.postValue(Event(error.message ?: error.toString()))
                }, { weighingResult ->
                    if (settingsViewModel.scanStatus.hasActiveObservers())
                        settingsViewModel.scanStatus.postValue(weighingResult)
                })
        })
    }

    private fun setConnected(connected: Boolean) {
        viewModel.viewData.isSaving = false
        // Each change is signalled by its data binding id so bound views re-read it.
        viewModel.viewData.notifyPropertyChanged(365)
        viewModel.viewData.hasDevice = connected
        viewModel.viewData.notifyPropertyChanged(117)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity as MainActivity
    }
}
