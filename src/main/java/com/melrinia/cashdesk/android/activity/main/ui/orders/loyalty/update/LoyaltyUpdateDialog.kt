/*
 * Waits for the view model to deliver a refreshed AppliedLoyalty, passes it on as JSON under
 * LOYALTY_UPDATE_KEY, then closes. No other event is observed, so the only close in this code
 * follows the result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogLoyaltyUpdateBinding
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks the loyalty service again for the discounts of an order; the result goes to the loyalty screen.
 */
@AndroidEntryPoint(BaseDialog::class)
class LoyaltyUpdateDialog : Hilt_LoyaltyUpdateDialog() {

    /**
     * Each dialog instance gets its own view model, created on first access in onViewCreated.
     */
    private val viewModel: LoyaltyUpdateViewModel by lazy { ViewModelProvider(this)[LoyaltyUpdateViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is not set on this binding; the layout is given only the lifecycle owner.
        val binding = DataBindingUtil.inflate<DialogLoyaltyUpdateBinding>(inflater, R.layout.dialog_loyalty_update, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.appliedLoyaltyLiveData.observe(viewLifecycleOwner, EventObserver {
            // Serialized with toJson so the bundle holds a String; the receiver must decode it
            // back into an AppliedLoyalty.
            setFragmentResult(LOYALTY_UPDATE_KEY, bundleOf(APPLIED_LOYALTY to it.toJson()))
            dismiss()
        })
    }

    companion object {
        const val LOYALTY_UPDATE_KEY = "LOYALTY_UPDATE_KEY"
        /**
         * Same string value as ScanLoyaltyFragment.APPLIED_LOYALTY, so one key reads the loyalty
         * from either result bundle.
         */
        const val APPLIED_LOYALTY = "APPLIED_LOYALTY"
    }
}
