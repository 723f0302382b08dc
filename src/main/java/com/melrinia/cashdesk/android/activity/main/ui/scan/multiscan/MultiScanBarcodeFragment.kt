/*
 * Overrides ScanFragment's hooks: getPreviewView supplies the camera surface, and onCodeScanned
 * passes each decoded code to MultiScanBarcodeViewModel.onScan. The view model answers through two
 * event streams. Error messages are shown as error snackbars, and a true added flag shows the
 * "product added" snackbar. The floating button leaves the scanner by navigating up.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentMultiScanBarcodeBinding
import com.melrinia.cashdesk.android.base.ScanFragment
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Continuous camera scanning into a document: each scanned barcode adds one unit of its good to
 * the document (or its selected boxes) that opened this screen.
 */
@AndroidEntryPoint(ScanFragment::class)
class MultiScanBarcodeFragment : Hilt_MultiScanBarcodeFragment() {

    private val viewModel: MultiScanBarcodeViewModel by viewModels()

    /**
     * Set in onCreateView; getPreviewView and the button listener read it, so neither may run
     * before the view exists.
     */
    private lateinit var binding: FragmentMultiScanBarcodeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multi_scan_barcode, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navigateUp returns to whichever screen opened the scanner, without naming a destination.
        binding.firstFab.setOnClickListener { findNavController().navigateUp() }
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // Only true shows the snackbar; false shows nothing.
        viewModel.addedLiveData.observe(viewLifecycleOwner, EventObserver { added ->
            if (added) requireActivity().showLongSnackbar(getString(R.string.product_added))
        })
    }

    /**
     * The preview view from the layout; valid only while the binding from onCreateView exists.
     */
    override fun getPreviewView(): PreviewView = binding.cameraPreview

    override fun onCodeScanned(code: String) {
        // Codes are not filtered here, so scanning the same barcode twice calls onScan twice and
        // adds twice.
        viewModel.onScan(code)
    }
}
