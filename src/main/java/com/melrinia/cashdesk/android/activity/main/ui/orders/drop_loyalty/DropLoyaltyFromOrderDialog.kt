package com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogOnlineOrderDropLoyaltyBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks to drop the loyalty card applied to an order; the view model removes it from the stored order.
 */
@AndroidEntryPoint(BaseDialog::class)
class DropLoyaltyFromOrderDialog : Hilt_DropLoyaltyFromOrderDialog() {

    private val viewModel: DropLoyaltyFromOrderViewModel by lazy { ViewModelProvider(this)[DropLoyaltyFromOrderViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogOnlineOrderDropLoyaltyBinding>(inflater, R.layout.dialog_online_order_drop_loyalty, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.restoreResult.observe(viewLifecycleOwner, EventObserver {
            // true: the loyalty was dropped and the order card reloads the order; false: the user
            // cancelled. Either way the dialog closes first, since going back to the card sets the
            // screen's label as the title, which the card's "RefreshResult" puts the number back over.
            findNavController().popBackStack()
            setFragmentResult("RefreshResult", if (it) bundleOf("refresh" to true) else bundleOf())
        })
    }
}
