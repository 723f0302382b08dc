/*
 * Camera screen, built on ScanFragment, that passes each decoded code to
 * MarkCodesScanViewModel.onScan. Any event from eventsLive pops back to the previous screen.
 * Errors become snackbars on the activity. A confirmed answer from MarkActionDialog, read from its
 * fragment result, calls onSkipOrDeleteClick.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentMarkCodesScanBinding
import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction.MarkActionDialog
import com.melrinia.cashdesk.android.base.ScanFragment
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Scans the DataMatrix mark codes of an order's marked items with the camera; the view model checks
 * each code and goes back once the order's marks are done.
 */
@AndroidEntryPoint(ScanFragment::class)
class MarkCodesScanFragment : Hilt_MarkCodesScanFragment() {

    /**
     * Field injection by Hilt requires a non-private lateinit property. It is filled before the
     * fragment's views are created.
     */
    @Inject
    lateinit var userContext: UserContext

    /**
     * Fragment-scoped: it checks each scanned code and decides when to leave the screen.
     */
    private val viewModel: MarkCodesScanViewModel by viewModels()

    private lateinit var binding: FragmentMarkCodesScanBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding type is inferred from the binding field's declared type.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mark_codes_scan, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity throws if the fragment is detached when the message arrives.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // The event's content is ignored, so any event leaves the screen.
        viewModel.eventsLive.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
        // The item is skipped or deleted once the user has confirmed it in the mark action dialog.
        setFragmentResultListener(MarkActionDialog.RESULT_KEY) { _, bundle ->
            if (bundle.getBoolean(MarkActionDialog.CONFIRMED)) {
                // Called with null because no view is involved when the request comes from the
                // dialog.
                viewModel.onSkipOrDeleteClick(null)
            }
        }
    }

    /**
     * ScanFragment renders the camera feed in this preview.
     */
    override fun getPreviewView(): PreviewView = binding.cameraPreview

    /**
     * Every decoded code goes straight to the view model, which does all the checking.
     */
    override fun onCodeScanned(code: String) {
        viewModel.onScan(code)
    }
}
