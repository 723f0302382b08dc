package com.melrinia.cashdesk.android.activity.main.ui.settings.scan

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
import androidx.navigation.fragment.navArgs
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentScanAddDeviceBinding
import com.melrinia.cashdesk.android.base.ScanFragment
import com.melrinia.cashdesk.android.models.EventObserver

/**
 * Reads a device's QR code with the camera for the add KKM, printer and terminal screens and hands
 * the code back under [RESULT] with the key of the parameter it fills (none for the group scan).
 */
class ScanAddDeviceFragment : ScanFragment() {

    private val viewModel: ScanAddDeviceViewModel by viewModels()
    private val args: ScanAddDeviceFragmentArgs by navArgs()
    private lateinit var binding: FragmentScanAddDeviceBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_add_device, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.doneButton.setOnClickListener { findNavController().navigateUp() }
        // The group scan is asked for under the multi-scan key: its code holds all the parameters.
        val key = args.fieldKey?.takeIf { it != getString(R.string.multi_scan_key) }
        viewModel.scanEvent.observe(viewLifecycleOwner, EventObserver { code ->
            setFragmentResult(RESULT, bundleOf(CODE to code, FIELD_KEY to key))
            findNavController().navigateUp()
        })
    }

    override fun getPreviewView(): PreviewView = binding.scanPreviewView

    override fun onCodeScanned(code: String) = viewModel.onScan(code)

    companion object {
        const val RESULT = "ScanAddDeviceResult"
        const val CODE = "code"
        const val FIELD_KEY = "fieldKey"
    }
}
