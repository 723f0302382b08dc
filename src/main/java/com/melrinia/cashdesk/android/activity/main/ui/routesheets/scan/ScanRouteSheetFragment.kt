package com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan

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
import app.databinding.RouteSheetScanBinding
import kotlinx.coroutines.launch
import livedata.LiveDataObserver
import routesheetscan.BaseScanFragment
import routesheetscan.RouteSheetScanViewModel
import app.receipt.util.KeyboardUtils
import app.receipt.util.ReceiptUtils

/**
 * Scans a route sheet code. The view model decides when to finish; this screen then goes back and
 * posts "RefreshResult".
 */
class ScanRouteSheetFragment : BaseScanFragment() {

    private val viewModel: RouteSheetScanViewModel by viewModels()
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
        viewModel.submitCode(code)
    }

    override fun onScanRequested() {
        // Uses viewModelScope, not the view's scope, so the refresh keeps running if the view is
        // destroyed mid-call.
        viewModel.viewModelScope.launch {
            viewModel.refresh()
        }
    }

    /**
     * Assigned in onCreateView. The flashlight and preview getters throw if called before that.
     */
    private lateinit var binding: RouteSheetScanBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RouteSheetScanBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Binding expressions then observe LiveData only while the view exists, not for the whole
        // fragment lifetime.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is shown only on devices with a camera flash. Otherwise it keeps the
        // visibility set in the layout.
        if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            binding.flashlightButton.visibility = View.VISIBLE
        }
        binding.scanButton.setOnClickListener {
            onScanRequested()
        }
        viewModel.messageEvent.observe(viewLifecycleOwner, LiveDataObserver<String> {
            activity?.run { KeyboardUtils.showMessage(this, it) }
        })
        viewModel.finishEvent.observe(viewLifecycleOwner, LiveDataObserver<Boolean> {
            // A false event is ignored; only true closes the screen.
            if (it) {
                findNavController().navigateUp()
                // The bundle is empty, so the result key alone is the signal to the listener.
                setFragmentResult("RefreshResult", bundleOf())
            }
        })
    }
}
