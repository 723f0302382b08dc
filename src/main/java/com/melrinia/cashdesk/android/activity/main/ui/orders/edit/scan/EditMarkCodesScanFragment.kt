/*
 * Shows the camera preview for mark code scanning and collects what it reads. The ScanFragment
 * base drives the camera, draws into the view returned by getPreviewView and hands each read
 * string to onCodeScanned, which passes it to the view model. When the view model emits its code
 * list, the list and the adding flag go back as a fragment result under RESULT_KEY, and the screen
 * leaves the back stack.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan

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
import com.melrinia.cashdesk.android.activity.databinding.FragmentEditMarkCodesScanBinding
import com.melrinia.cashdesk.android.base.ScanFragment
import com.melrinia.cashdesk.android.models.EventObserver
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
        // The view's lifecycle, not the fragment's, so bindings stop observing when the view is
        // destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The confirmed codes go back to the order's edit screen, to add or to take off the item.
        viewModel.markCodesEventData.observe(viewLifecycleOwner, EventObserver { codes ->
            setFragmentResult(RESULT_KEY, bundleOf(CODES to ArrayList(codes), IS_ADDING to (viewModel.isAdding == true)))
            findNavController().popBackStack()
        })
    }

    /**
     * Reads binding, so it is valid only after onCreateView has run.
     */
    override fun getPreviewView(): PreviewView = binding.cameraPreview

    override fun onCodeScanned(code: String) {
        viewModel.addMarkCode(code)
    }

    companion object {
        const val RESULT_KEY = "EDIT_MARK_CODES"
        const val CODES = "CODES"
        const val IS_ADDING = "IS_ADDING"
    }
}
