/*
 * Confirmation dialog for handing over an online order. It binds its view model to the layout and
 * listens to two events. On resultEvent it posts OrderAction.GIVE_ORDER under the ProceedResult
 * key and then closes. On a progress value of false it closes without sending a result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.give

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogOnlineOrderGiveBinding
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks to hand an online order over to the client; the order card then hands it over.
 */
@AndroidEntryPoint(BaseDialog::class)
class GiveOnlineOrderDialog : Hilt_GiveOnlineOrderDialog() {

    /**
     * Scoped to the dialog's own ViewModelStore, so it is not shared with the order card.
     */
    private val viewModel: GiveOnlineOrderViewModel by lazy { ViewModelProvider(this)[GiveOnlineOrderViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogOnlineOrderGiveBinding>(inflater, R.layout.dialog_online_order_give, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The string keys must match the ones the listening screen uses, or the result never
        // reaches it.
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver {
            // the order card hands the order over through its action view model
            setFragmentResult("ProceedResult", bundleOf("OrderActionBundle" to OrderAction.GIVE_ORDER))
            dismiss()
        })
        // A true value leaves the dialog open, so only the false case ends it without sending a
        // result.
        viewModel.progress.observe(viewLifecycleOwner, EventObserver { inProgress ->
            // false comes from the cancel button
            if (!inProgress) {
                dismiss()
            }
        })
    }
}
