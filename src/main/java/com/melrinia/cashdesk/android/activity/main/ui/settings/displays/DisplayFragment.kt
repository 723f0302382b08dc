/*
 * Binds USB display selection to DisplayViewModel. When the view model posts a driver setting,
 * DisplayService opens that driver on the selected device. The device is identified as
 * "vendorId:productId". Success marks the view data configured so the layout can react, and
 * failure posts to errorMessage. A saveEvents value of true pops back; false keeps the screen
 * open.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.displays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentDisplayBinding
import com.melrinia.cashdesk.android.core.display.DisplaySettings
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.sdk.DisplayService
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Customer display on USB: pick the device and save it for the organization.
 */
@AndroidEntryPoint(Fragment::class)
class DisplayFragment : Hilt_DisplayFragment() {

    /**
     * Fragment-scoped: the selection and configured state last only as long as this screen.
     */
    private val viewModel: DisplayViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentDisplayBinding>(inflater, R.layout.fragment_display, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // false keeps the user here so the selection can be changed.
        viewModel.saveEvents.observe(viewLifecycleOwner, EventObserver { saved ->
            if (saved) findNavController().popBackStack()
        })
        // The setup button posts the chosen driver: the display is opened on the chosen USB device;
        // once it answers, the setting may be saved.
        viewModel.settingEvents.observe(viewLifecycleOwner, EventObserver { setting ->
            val device = viewModel.viewData.selectedDevice ?: return@EventObserver
            // Reached only with a selected device. A null artifact id becomes an empty string. For
            // vendorId 1027 and productId 24577 the device string is "1027:24577". The error
            // callback uses postValue, so it may run on any thread.
            DisplayService.execute(
                setting.artifactId.orEmpty(),
                DisplaySettings("${device.vendorId}:${device.productId}"),
                requireContext(),
                {
                    viewModel.viewData.configured = true
                    // Changing a plain field does not refresh bound views; notifyPropertyChanged
                    // with the generated binding id makes the layout read it again.
                    viewModel.viewData.notifyPropertyChanged(117)
                },
                { error, _ -> viewModel.errorMessage.postValue(Event(error.message ?: error.toString())) }
            )
        })
    }
}
