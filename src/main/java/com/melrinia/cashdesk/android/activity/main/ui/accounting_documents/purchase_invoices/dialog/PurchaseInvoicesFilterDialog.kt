/*
 * Shows a full-width date-range filter dialog whose layout is bound directly to
 * PurchaseInvoicesFilterViewModel. The dialog itself only reacts to the view model's two LiveData
 * events. An apply event hands the chosen DateRange to the parent fragment through the fragment
 * result API and closes the dialog. A dismiss event just closes it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import binding.DialogPurchaseInvoicesFilterBinding
import com.melrinia.cashdesk.android.activity.R
import common.BaseDialogFragment
import mvvm.EventObserver

class PurchaseInvoicesFilterDialog : BaseDialogFragment() {
    /**
     * The default viewModels() factory seeds the SavedStateHandle from this fragment's arguments,
     * so those arguments must carry dateFrom and dateTo.
     */
    private val viewModel: PurchaseInvoicesFilterViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DialogPurchaseInvoicesFilterBinding.inflate(
                inflater,
                container,
                false
            ).apply {
                this.viewModel = this@PurchaseInvoicesFilterDialog.viewModel
                // Without a lifecycle owner, LiveData expressions in the layout would not refresh
                // the views.
                lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog window exists, to widen it to the screen with a
        // height that follows the content.
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.applyEvent.observe(viewLifecycleOwner, EventObserver { filter ->
            val result = bundleOf("FILTER_BUNDLE" to filter)
            setFragmentResult("FILTER_DATES", result)
            dismiss()
        })
        viewModel.dismissEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }

}
