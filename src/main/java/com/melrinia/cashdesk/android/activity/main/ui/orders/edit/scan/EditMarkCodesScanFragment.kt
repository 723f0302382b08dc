package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentEditMarkCodesScanBinding
import com.melrinia.cashdesk.android.base.ScanFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Scans the DataMatrix mark codes of an order item with the camera.
 */
@AndroidEntryPoint(ScanFragment::class)
class EditMarkCodesScanFragment : Hilt_EditMarkCodesScanFragment() {

    private val viewModel: EditMarkCodesScanViewModel by lazy { ViewModelProvider(this)[EditMarkCodesScanViewModel::class.java] }

    private lateinit var binding: FragmentEditMarkCodesScanBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_mark_codes_scan, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun getPreviewView(): PreviewView = binding.cameraPreview

    override fun onCodeScanned(code: String) {
        viewModel.addMarkCode(code)
    }
}
