/*
 * Camera screen for checking box numbers, built on ScanFragment, which supplies the preview and
 * scan button through the two overrides. A decoded code is shown through viewModel.titleData. When
 * BoxScanViewModel signals it is finished, or the close button is tapped, the fragment posts
 * viewModel.scannedBoxes as a string list under RESULT_KEY and BOXES_KEY and pops back.
 * BoxesFragment merges that list into its box state.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentBoxesScanBinding
import com.melrinia.cashdesk.android.base.ScanFragment
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Сканирование номеров ящиков. Отсканированный номер подтверждается кнопкой; когда проверены все
 * ящики, список уходит экрану ящиков.
 */
@AndroidEntryPoint(ScanFragment::class)
class BoxScanFragment : Hilt_BoxScanFragment() {

    /**
     * Set in onCreateView. The preview and scan-button overrides read it, so they need the view to
     * exist.
     */
    private lateinit var binding: FragmentBoxesScanBinding

    /**
     * Fragment-scoped, it holds the scanned box list that finish sends back.
     */
    private val viewModel: BoxScanViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentBoxesScanBinding>(inflater, R.layout.fragment_boxes_scan, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * ScanFragment shows the camera feed in this view.
     */
    override fun getPreviewView(): PreviewView = binding.cameraPreview

    /**
     * ScanFragment uses this view as the scan trigger.
     */
    override fun getScanButton(): View = binding.scanButton

    /**
     * postValue allows the call from any thread, and the title then updates on the main thread.
     * This line only displays the code and does not record it as scanned.
     */
    override fun onCodeScanned(code: String) {
        viewModel.titleData.postValue(code)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing early still returns whatever has been scanned so far, possibly an empty list.
        binding.closeFab.setOnClickListener { finish() }
        // The view model's finish event takes the same path as the close button.
        viewModel.finishEventSource.observe(viewLifecycleOwner, EventObserver { finish() })
    }

    private fun finish() {
        // Copied into an ArrayList because bundleOf stores lists as ArrayList, and BoxesFragment
        // reads them back with getStringArrayList.
        setFragmentResult(RESULT_KEY, bundleOf(BOXES_KEY to ArrayList(viewModel.scannedBoxes)))
        // The result is set before popping, so BoxesFragment receives it once it is started again.
        findNavController().popBackStack()
    }

    companion object {
        /**
         * Must match the key BoxesFragment listens on.
         */
        const val RESULT_KEY = "BoxScanResult"
        /**
         * Bundle key for the scanned numbers inside the result.
         */
        const val BOXES_KEY = "boxes"
    }
}
