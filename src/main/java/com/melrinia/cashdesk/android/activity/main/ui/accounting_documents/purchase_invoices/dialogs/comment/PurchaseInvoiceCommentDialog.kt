/*
 * Dialog fragment that binds its view model to the layout and leaves only on the view model's
 * result event. The result bundle holds two entries: the text under "Comment" and the number under
 * "PURCHASE_INVOICE_NUMBER". A listener must read both keys to use both values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogPurchaseInvoiceCommentBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edits the comment of a purchase invoice and hands it, with the invoice's number, to the invoice
 * screen as the "Comment" result.
 */
@AndroidEntryPoint(BaseDialog::class)
class PurchaseInvoiceCommentDialog : Hilt_PurchaseInvoiceCommentDialog() {

    private val viewModel: PurchaseInvoiceCommentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogPurchaseInvoiceCommentBinding>(inflater, R.layout.dialog_purchase_invoice_comment, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result is set before dismiss, while the dialog still belongs to its fragment
        // manager; the listener receives it once it is started.
        viewModel.result.observe(viewLifecycleOwner, EventObserver { data ->
            setFragmentResult(
                "Comment",
                bundleOf("Comment" to data.description, "PURCHASE_INVOICE_NUMBER" to data.purchaseInvoiceNumber)
            )
            dismiss()
        })
    }
}
