/*
 * Asks whether to save the loyalty applied to an order. A yes sets an empty result under
 * LOYALTY_SAVE_KEY, which LoyaltyOnlineOrderFragment answers with updateOrder. dismissEvent closes
 * the dialog without a result, so nothing is stored.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogLoyaltySaveBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks to save the loyalty applied to an order; the loyalty screen hears the answer.
 */
@AndroidEntryPoint(BaseDialog::class)
class LoyaltySaveDialog : Hilt_LoyaltySaveDialog() {

    /**
     * Each dialog instance gets its own view model, created on first access in onCreateView.
     */
    private val viewModel: LoyaltySaveViewModel by lazy { ViewModelProvider(this)[LoyaltySaveViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogLoyaltySaveBinding>(inflater, R.layout.dialog_loyalty_save, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result is set before dismiss, while parentFragmentManager is still reachable; the
        // bundle stays empty because the listener needs only the signal.
        viewModel.saveEvent.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult(LOYALTY_SAVE_KEY, bundleOf())
            dismiss()
        })
        viewModel.dismissEvent.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }

    companion object {
        /**
         * Shared with LoyaltyOnlineOrderFragment, which registers its listener under this key.
         */
        const val LOYALTY_SAVE_KEY = "LOYALTY_SAVE_KEY"
    }
}
