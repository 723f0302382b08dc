package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentKkmsAddBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.settings.scan.ScanAddDeviceFragment
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Adds a KKM or edits an unregistered one: driver and connection parameters; the save button
 * stores it and goes back.
 */
@AndroidEntryPoint(BaseFragment::class)
class AddKkmFragment : Hilt_AddKkmFragment<FragmentKkmsAddBinding>(
    { inflater, container, attach ->
        DataBindingUtil.inflate(inflater, R.layout.fragment_kkms_add, container, attach)
    },
    false
) {

    @Inject
    lateinit var logger: Logger

    override val viewModel: AddKkmViewModel by viewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // The saved KKM is the organization's default: it is connected as the app's start connects it.
        viewModel.savedLiveData.observe(viewLifecycleOwner, EventObserver { saved ->
            if (saved) {
                (requireActivity() as MainActivity).let { it.viewModel.connectDefaultKkm(it.requireKkmService()) }
                findNavController().popBackStack()
            }
        })
        // The check posts the driver with its parameters: the KKM is connected once and tells
        // its vendor, model and number; then it may be saved.
        viewModel.settingLiveData.observe(viewLifecycleOwner, EventObserver { setting ->
            val kkm = viewModel.driverLoader.firstOrNull { it.driverInfo().artifactId == setting.artifactId }
                ?: return@EventObserver
            val context = requireContext().applicationContext
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val info = withContext(Dispatchers.IO) {
                        kkm.connect(context, setting)
                        try { kkm.kkmInfo() } finally { kkm.disconnect() }
                    }
                    viewModel.kkmInfo = info
                    viewModel.viewData.kkmName = listOfNotNull(info.vendor, info.model, info.kkmNumber).joinToString(" ")
                    viewModel.viewData.notifyPropertyChanged(250)
                    viewModel.viewData.isSaveEnabled = true
                    viewModel.viewData.notifyPropertyChanged(117)
                } catch (e: Throwable) {
                    logger.log("KKM check failed: ${e.message}", true)
                    viewModel.errorLiveData.postValue(Event(e.message ?: e.toString()))
                }
                viewModel.viewData.isLoading = false
                viewModel.viewData.notifyPropertyChanged(365)
            }
        })
        // A parameter's scan button (or the QR scan of all of them) opens the scan screen; the
        // code it reads fills the parameters.
        viewModel.scanEvent.observe(viewLifecycleOwner, EventObserver { key ->
            findNavController().navigate(AddKkmFragmentDirections.ActionAddKkmFragmentToAddDeviceScanFragment(key))
        })
        setFragmentResultListener(ScanAddDeviceFragment.RESULT) { _, result ->
            viewModel.applyScanResult(result.getString(ScanAddDeviceFragment.CODE)!!, result.getString(ScanAddDeviceFragment.FIELD_KEY))
        }
        // On the first launch the next step adds a payment terminal.
        viewModel.addEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(AddKkmFragmentDirections.ActionAddKkmFragmentToAddTerminalFragment())
        })
    }
}
