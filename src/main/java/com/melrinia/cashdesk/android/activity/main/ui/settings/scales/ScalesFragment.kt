package com.melrinia.cashdesk.android.activity.main.ui.settings.scales

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BindingFragment
import base.ScalesViewModel
import com.melrinia.cashdesk.android.activity.databinding.ScalesFragmentBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.scale.ScaleSettings
import events.Event
import events.LiveDataObserver
import app.main.MainViewModel
import util.postMessage

class ScalesFragment : BindingFragment<ScalesFragmentBinding>(
    ScalesFragmentBindingInflater, false) {
    companion object {
        const val INITIAL_VALUE = 0
    }
    override val viewModel: ScalesViewModel by viewModels()
    private val settingsViewModel: MainViewModel by activityViewModels()

    override fun setupObservers() {
        super.setupObservers()

        viewModel.closeEvent.observe(viewLifecycleOwner, LiveDataObserver { result: Boolean ->
            settingsViewModel.resetScaleSettings()
            findNavController().navigateUp()
            if (result) {
                setFragmentResult("RefreshResult", bundleOf())
            }
        })
        viewModel.connectRequest.observe(viewLifecycleOwner, LiveDataObserver { scaleSettings: ScaleSettings ->
            (requireActivity() as MainActivity).scaleService.checkConnection(
                scaleSettings,
                requireActivity(),
                { connection ->
                    connection.testScales(requireContext(), {
                        // The scales count as connected only after testScales reports back, not as
                        // soon as checkConnection yields a connection.
                        viewModel.state.isLoading = false
                        viewModel.state.isConnected = true
                        postMessage("Весы подключены", viewModel.messageEvent)
                    })
                }, { error, _ ->
                    viewModel.state.isLoading = false
                    viewModel.state.isConnected = false
                    viewModel.errorEvent.postValue(Event(error.message!!))
                }, { weighingResult ->
                    if (settingsViewModel.scanStatus.hasActiveObservers())
                        settingsViewModel.scanStatus.postValue(weighingResult)
                })
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity as MainActivity
    }
}
