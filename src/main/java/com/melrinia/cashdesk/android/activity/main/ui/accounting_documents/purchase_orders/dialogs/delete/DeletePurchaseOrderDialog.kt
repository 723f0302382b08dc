/*
 * Dialog fragment whose only logic is to dismiss when its view model posts the deleted event. The
 * buttons and the deletion itself are bound to the view model in the layout. Nothing is returned
 * to the caller as a fragment result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogDeletePurchaseOrderBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks whether to delete an unsent purchase order; the binding's buttons delete it or cancel, and
 * either answer closes the dialog.
 */
@AndroidEntryPoint(BaseDialog::class)
class DeletePurchaseOrderDialog : Hilt_DeletePurchaseOrderDialog() {

    private val viewModel: DeletePurchaseOrderViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogDeletePurchaseOrderBinding>(inflater, R.layout.dialog_delete_purchase_order, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismissal listens to deleted alone, so every answer that should close the dialog, cancel
        // included, has to post that event.
        viewModel.deleted.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
