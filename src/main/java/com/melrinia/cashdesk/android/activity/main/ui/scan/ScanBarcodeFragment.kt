package com.melrinia.cashdesk.android.activity.main.ui.scan

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import barcodescan.BarcodeScanViewModel
import barcodescan.BaseBarcodeScanFragment
import com.melrinia.cashdesk.android.utils.normalizeBarcode
import app.databinding.BarcodeScanBinding
import kotlinx.coroutines.launch
import livedata.LiveDataObserver
import app.receipt.util.KeyboardUtils
import app.receipt.util.ReceiptUtils

/**
 * Scans a product barcode and hands the value the view model emits back to the previous screen
 * under "ScanBarcodeFragmentResult".
 */
class ScanBarcodeFragment : BaseBarcodeScanFragment() {

    private val viewModel: BarcodeScanViewModel by viewModels()

    override fun initFlashlight() {
        if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            // Only touches ReceiptUtils; nothing else is set up here.
            ReceiptUtils.also {
            }
        }
    }

    override fun getFlashlightButton(): View {
        return binding.flashlightButton
    }

    override fun getPreviewView(): PreviewView {
        return binding.scanPreviewView
    }

    override fun onCodeScanned(code: String) {
        // Normalized here, so the view model only ever receives the normalized form, unlike the
        // raw code sent on the route sheet screen.
        val barcode = code.normalizeBarcode()
        // Runs in viewModelScope, so processing outlives the view and is cancelled only when the
        // view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.processBarcode(barcode)
        }
    }

    override fun onScanRequested() {
        viewModel.viewModelScope.launch {
            viewModel.refresh()
        }
    }

    /**
     * Assigned in onCreateView. The flashlight and preview getters throw if called before that.
     */
    private lateinit var binding: BarcodeScanBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BarcodeScanBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            binding.flashlightButton.visibility = View.VISIBLE
        }
        binding.scanButton.setOnClickListener {
            onScanRequested()
        }
        viewModel.messageEvent.observe(viewLifecycleOwner, LiveDataObserver<String> {
             activity?.run { KeyboardUtils.showMessage(this, it) }
        })
        // Every emitted barcode closes the screen. The listener must read it under the key
        // "barcode", with the same result key used here.
        viewModel.scannedBarcodeEvent.observe(viewLifecycleOwner, LiveDataObserver<String> {
            findNavController().navigateUp()
            setFragmentResult("ScanBarcodeFragmentResult", bundleOf("barcode" to it))
        })
    }
}
