/*
 * Scans a barcode and hands the value back to a listener registered for
 * "ScanBarcodeFragmentResult". The fragment normalizes each scanned code with normalizeBarcode and
 * passes it to the view model's onScan. Each scan event the view model emits closes the screen and
 * posts the event's value under the "barcode" key. Error events show a snackbar. Besides the
 * preview view, this fragment supplies actionButton to the ScanFragment base as its scan button.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentScanBarcodeBinding
import com.melrinia.cashdesk.android.base.ScanFragment
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.normalizeBarcode
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ScanFragment::class)
class ScanBarcodeFragment : Hilt_ScanBarcodeFragment() {

    private val viewModel: ScanBarcodeViewModel by viewModels()

    override fun getPreviewView(): PreviewView {
        return binding.scanPreviewView
    }

    /**
     * actionButton is the view the ScanFragment base receives through this override.
     */
    override fun getScanButton(): View {
        return binding.actionButton
    }

    override fun onCodeScanned(code: String) {
        // The view model only ever sees the normalized form of the scanned text.
        viewModel.onScan(code.normalizeBarcode())
    }

    private lateinit var binding: FragmentScanBarcodeBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding type is inferred from the field's declared type.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_barcode, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            // The flashlight button is shown only on devices that report a camera flash.
            binding.flashlightButton.visibility = View.VISIBLE
        }
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            // requireActivity throws if the fragment is no longer attached when the event arrives.
            requireActivity().showErrorSnackbar(it)
        })
        viewModel.scanEvents.observe(viewLifecycleOwner, EventObserver {
            // Every scan event closes the screen, whatever its value. That value is then posted
            // under "barcode".
            findNavController().navigateUp()
            setFragmentResult("ScanBarcodeFragmentResult", bundleOf("barcode" to it))
        })
    }
}
