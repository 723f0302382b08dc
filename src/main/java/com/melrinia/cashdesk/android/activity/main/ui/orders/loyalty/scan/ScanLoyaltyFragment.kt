/*
 * Turns a loyalty card number into an applied loyalty and returns it to the screen below. A
 * scanned code is written into viewData.cardNumber and submitted through the same onSubmit as the
 * form. When the view model posts an AppliedLoyalty, it is serialized to JSON and set as a result
 * under LOYALTY_SCAN_KEY, and the screen pops itself. Errors only show a snackbar and leave the
 * scanner open.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentLoyaltyScanBinding
import com.melrinia.cashdesk.android.base.ScanFragment
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Reads a loyalty card with the camera (or takes it typed) and asks the loyalty service what it
 * gives the order; the result goes back to the loyalty screen.
 */
@AndroidEntryPoint(ScanFragment::class)
class ScanLoyaltyFragment : Hilt_ScanLoyaltyFragment() {

    private val viewModel: ScanLoyaltyViewModel by lazy { ViewModelProvider(this)[ScanLoyaltyViewModel::class.java] }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLoyaltyScanBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_scan, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result is set before popBackStack; LoyaltyOnlineOrderFragment, listening under
        // LOYALTY_SCAN_KEY, decodes the same JSON with getGson into an AppliedLoyalty.
        viewModel.loyaltyLiveData.observe(viewLifecycleOwner, EventObserver { appliedLoyalty ->
            setFragmentResult(LOYALTY_SCAN_KEY, bundleOf(APPLIED_LOYALTY to appliedLoyalty.toJson()))
            NavHostFragment.findNavController(this).popBackStack()
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
    }

    /**
     * Reads binding, so it must only be called after onCreateView has set it.
     */
    override fun getPreviewView(): PreviewView = binding.cameraPreview

    override fun onCodeScanned(code: String) {
        // Overwrites whatever was typed; Fragment.view is nullable and is passed to onSubmit as it
        // is.
        viewModel.viewData.cardNumber = code
        viewModel.onSubmit(view)
    }

    companion object {
        const val LOYALTY_SCAN_KEY = "LOYALTY_SCAN_KEY"
        /**
         * Key inside the result bundle; the receiver reads the JSON string stored under it.
         */
        const val APPLIED_LOYALTY = "APPLIED_LOYALTY"
    }
}
