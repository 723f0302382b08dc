package com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentMarkCodesScanDeleteBinding
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper
import com.melrinia.cashdesk.android.base.ScanFragment
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Scanning of the invalid marks of an online order, item by item, before they are removed. When
 * the last item is done the marks go back to the check screen as "DeleteResult".
 */
@AndroidEntryPoint(ScanFragment::class)
class MarkCodesScanDeleteFragment : Hilt_MarkCodesScanDeleteFragment() {

    private val viewModel: MarkCodesScanDeleteViewModel by viewModels()

    private var binding: FragmentMarkCodesScanDeleteBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMarkCodesScanDeleteBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.invalidMarksData.observe(viewLifecycleOwner, EventObserver { marks ->
            setFragmentResult("DeleteResult", bundleOf("DeleteResult" to MarkInfoDataWrapper(marks)))
            findNavController().popBackStack()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getPreviewView(): PreviewView = binding!!.cameraPreview

    override fun getScanButton(): View? = binding?.scanFab

    /**
     * The scanned code must be one of the invalid marks of the item on screen; the step is the
     * item's number of marks, so the item is done when all of them are scanned.
     */
    override fun onCodeScanned(code: String) {
        val itemInfo = viewModel.itemInfoData.value ?: return
        val mark = viewModel.findMarks(itemInfo.item.uuid)?.firstOrNull { it.mark == code }
        if (mark == null) {
            requireActivity().showErrorSnackbar(getString(R.string.mark_code_not_in_list))
            return
        }
        viewModel.processCode(mark, itemInfo.quantity)
    }
}
