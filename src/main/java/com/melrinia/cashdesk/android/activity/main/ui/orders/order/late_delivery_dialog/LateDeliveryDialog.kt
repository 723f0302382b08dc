/*
 * Shows a late delivery notice for an order identified by navigation arguments. Its one event,
 * messageEvent, carries the order as it was before the change. The dialog answers by opening the
 * order card with id, externalId, status and that order.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogLateDeliveryBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells that the delivery of an order is late; on OK the delivery items leave the order and its card opens.
 */
@AndroidEntryPoint(BaseDialog::class)
class LateDeliveryDialog : Hilt_LateDeliveryDialog() {

    /**
     * Each dialog instance gets its own view model, created on first access in onCreateView.
     */
    private val viewModel: LateDeliveryViewModel by lazy { ViewModelProvider(this)[LateDeliveryViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogLateDeliveryBinding>(inflater, R.layout.dialog_late_delivery, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if none were passed; they are read before observing so the
        // callback captures them.
        val args = LateDeliveryDialogArgs.fromBundle(requireArguments())
        // No dismiss is called here: popUpTo lateDeliveryDialog, inclusive, removes the dialog
        // when the card opens, and no other event is observed.
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver { orderWithoutChanges ->
            // The order card opens with the copy of the order as it was before the delivery items
            // were taken out.
            NavHostFragment.findNavController(this).navigate(
                R.id.onlineOrderFragment,
                bundleOf(
                    "id" to args.id,
                    "externalId" to args.externalId,
                    "status" to args.status,
                    "onlineOrderWithoutChanges" to orderWithoutChanges,
                ),
                NavOptions.Builder().setPopUpTo(R.id.lateDeliveryDialog, true).build()
            )
        })
    }
}
