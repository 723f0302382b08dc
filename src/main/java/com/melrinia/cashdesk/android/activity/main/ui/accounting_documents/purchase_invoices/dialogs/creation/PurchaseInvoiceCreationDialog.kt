/*
 * Dialog fragment that turns two view model events into ways out: documentEvent carries the
 * entered document out as a fragment result and closes, while finish only closes. The layout binds
 * the fields and buttons to the view model, so the document is built in the view model rather than
 * in this class.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogPurchaseInvoiceCreationBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Number, date and supplier of a purchase invoice. The entered document goes back to the invoice
 * screen as the "PROCESS_DOCUMENT" result (under "DOCUMENT_BUNDLE"); cancel just closes.
 */
@AndroidEntryPoint(BaseDialog::class)
class PurchaseInvoiceCreationDialog : Hilt_PurchaseInvoiceCreationDialog() {

    private val viewModel: PurchaseInvoiceCreationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogPurchaseInvoiceCreationBinding>(inflater, R.layout.dialog_purchase_invoice_creation, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.documentEvent.observe(viewLifecycleOwner, EventObserver { document ->
            setFragmentResult("PROCESS_DOCUMENT", bundleOf("DOCUMENT_BUNDLE" to document))
            dismiss()
        })
        // This exit sets no PROCESS_DOCUMENT result, so the receiving screen is left untouched.
        viewModel.finish.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
