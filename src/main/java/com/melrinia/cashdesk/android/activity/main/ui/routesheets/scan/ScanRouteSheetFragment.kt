/*
 * Lets the user scan a code to find a route sheet. Each scanned code raises the view model's
 * loading flag and is passed to its find call. The fragment then reacts to two streams that the
 * view model exposes. Error messages appear in a snackbar. A true find result closes this screen
 * and posts an empty "RefreshResult" fragment result, while a false result leaves the screen open.
 * The binding is created in onCreateView, and later steps rely on it. The done button leaves the
 * screen without posting any result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan

import android.content.pm.PackageManager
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
import com.melrinia.cashdesk.android.activity.databinding.FragmentScanRouteSheetBinding
import com.melrinia.cashdesk.android.base.ScanFragment
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ScanFragment::class)
class ScanRouteSheetFragment : Hilt_ScanRouteSheetFragment() {

    /**
     * viewModels() scopes this view model to the fragment, so it keeps its state across view
     * re-creation.
     */
    private val viewModel: ScanRouteSheetViewModel by viewModels()

    override fun getPreviewView(): PreviewView {
        return binding.scanPreviewView
    }

    override fun onCodeScanned(code: String) {
        // Loading is raised here, before find runs, and nothing in this fragment ever lowers it.
        viewModel.loading.set(true)
        viewModel.find(code)
    }

    /**
     * Assigned in onCreateView. The preview getter throws if called before that.
     */
    private lateinit var binding: FragmentScanRouteSheetBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentScanRouteSheetBinding>(inflater, R.layout.fragment_scan_route_sheet, container, false)
        binding.setViewModel(viewModel)
        // Using the view lifecycle lets the layout's bound observables update only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flashlight button is made visible only when the device reports a flash; otherwise it
        // keeps its layout visibility.
        if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            binding.flashlightButton.visibility = View.VISIBLE
        }
        binding.doneButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // Both observers are tied to viewLifecycleOwner, so they are dropped with the view and not
        // stacked when the view is re-created.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver<String> {
            activity?.showErrorSnackbar(it)
        })
        viewModel.findResults.observe(viewLifecycleOwner, EventObserver<Boolean> {
            if (it) {
                // Navigation happens first, then an empty bundle is posted. A listener on
                // "RefreshResult" gets a signal only, with no data.
                findNavController().navigateUp()
                setFragmentResult("RefreshResult", bundleOf())
            }
        })
    }
}
