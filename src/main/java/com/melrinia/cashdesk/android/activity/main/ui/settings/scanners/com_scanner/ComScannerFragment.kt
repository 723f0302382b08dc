/*
 * Screen for setting up a serial scanner, bound to ComScannerViewModel through a data-binding
 * layout. It turns the view model's one-shot events into UI: info messages become toasts, errors
 * become dialogs, and a save result releases the activity-wide scanner, leaves the screen and can
 * ask the previous screen to refresh. A setting event hands a ScannerSettings to the activity's
 * scanner service, which marks the view as connected and forwards barcodes into
 * MainViewModel.scanResult. When the view is destroyed, the default scanner is connected again if
 * the service is bound.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.databinding.FragmentComScannerBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.core.scanner.ScannerSettings
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showMessage
import com.melrinia.cashdesk.android.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Hilt builds the generated base class Hilt_ComScannerFragment on top of the Fragment class named
 * here, so the viewModels and activityViewModels delegates can use Hilt-provided factories.
 */
@AndroidEntryPoint(Fragment::class)
class ComScannerFragment : Hilt_ComScannerFragment() {

    /**
     * Scoped to this fragment, while sharedViewModel is scoped to the activity, so the scanner
     * state in it outlives this screen.
     */
    val viewModel: ComScannerViewModel by viewModels()
    private val sharedViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val binding = DataBindingUtil.inflate<FragmentComScannerBinding>(inflater, R.layout.fragment_com_scanner, container, false)
        binding.setViewModel(viewModel)
        // Lets LiveData used in the layout update the views, and stops those updates when the view
        // lifecycle ends.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.infoMessage.observe(
            viewLifecycleOwner, EventObserver {
            // If the fragment is no longer attached, activity is null and the message is dropped.
            activity?.let { act ->
                act.showToast(it)
            }
        })

        viewModel.errorMessage.observe(
            viewLifecycleOwner, EventObserver {
            activity?.let { act ->
                showMessage(act, it)
            }
        })

        // releaseScanner runs before navigateUp, and onDestroyView later connects the default
        // scanner again. The RefreshResult bundle is empty, so the key alone is the signal, and it
        // is sent only when refresh is true.
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver { refresh ->
            sharedViewModel.releaseScanner()
            findNavController().navigateUp()
            if (refresh) {
                setFragmentResult("RefreshResult", bundleOf())
            }
        })

        // The device key is "vendorId:productId", e.g. 1155 and 22336 give "1155:22336".
        // viewData.device must be set before this event, or the !! throws. A null artifactId
        // becomes an empty comPort.
        viewModel.settingEvent.observe(viewLifecycleOwner, EventObserver { deviceSetting ->
            requireActivity().let { act ->
                (act as MainActivity).requireScannerService().execute(
                    settings = ScannerSettings(
                        device = java.lang.String.format(
                            Locale.getDefault(),
                            "%d:%d",
                            viewModel.viewData.device!!.vendorId,
                            viewModel.viewData.device!!.productId
                        ),
                        comPort = deviceSetting.artifactId ?: ""
                    ),
                    activity = requireActivity(),
                    onSuccess = {
                        if (it.checkConnection()) {
                            // Saving and connected change only when checkConnection passes. A
                            // failed check leaves both flags as they were.
                            viewModel.viewData.apply {
                                saving = false
                                // binding id of the saving flag
                                notifyPropertyChanged(BR.saving)
                            }
                            viewModel.viewData.apply {
                                connected = true
                                // binding id of the connected flag
                                notifyPropertyChanged(117)
                            }
                        }
                    },
                    onError = { e, dump ->
                        e.printStackTrace()
                        activity?.let { act ->
                            act.showToast(e.message ?: e.toString())
                        }
                    },
                    onBarcodeReceived = {
                        if (sharedViewModel.scanResult.hasActiveObservers()) {
                            // postValue can be called from any thread. A barcode that arrives
                            // while scanResult has no active observer is dropped, not stored.
                            sharedViewModel.scanResult.postValue(it)
                        }
                    }
                )
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cast throws if the fragment is not hosted by MainActivity. The scannerBound check
        // ensures requireScannerService is called only while the service is bound.
        if ((activity as MainActivity).scannerBound) {
            sharedViewModel.connectDefaultScanner((activity as MainActivity).requireScannerService())
        }
    }

}
