/*
 * Passes each code that the ScanFragment camera scanner reads to the view model, which collects
 * the found goods by nomenclature id. getPreviewView hands the binding's camera preview to the
 * base class, so the binding must already be inflated when it is asked for. When the view model
 * raises its messages event, the collected goods leave as one CalretecDataWrapper under
 * CALRETEC_BUNDLE with the key CALRETEC_RESULT.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentCalretecScanBinding
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.base.ScanFragment
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Scans barcodes with the camera and looks the goods up in the catalogue of the trade object.
 */
@AndroidEntryPoint(ScanFragment::class)
class CalretecScanFragment : Hilt_CalretecScanFragment() {

    private val viewModel: CalretecScanViewModel by lazy { ViewModelProvider(this)[CalretecScanViewModel::class.java] }

    /**
     * Set in onCreateView; getPreviewView reads it, so it must not be called before the view
     * exists.
     */
    private lateinit var binding: FragmentCalretecScanBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calretec_scan, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun getPreviewView(): PreviewView = binding.previewView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the action button: the scanned goods go back to the screen that opened the scan
        viewModel.messages.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
            // toMap takes a snapshot of the view model's map, so the parcel holds the goods as
            // they are at this moment. The result is set after popping, and the fragment manager
            // keeps it until the listener under CALRETEC_RESULT is started.
            setFragmentResult("CALRETEC_RESULT", bundleOf("CALRETEC_BUNDLE" to CalretecDataWrapper(viewModel.nomenclatureDataById.toMap())))
        })
    }

    override fun onCodeScanned(code: String) {
        viewModel.onScan(code)
    }
}
