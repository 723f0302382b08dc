/*
 * Dialog fragment that binds a date-range view model to its layout and exits on one event. The
 * chosen range is put into a bundle and set as a fragment result, and then the dialog dismisses.
 * On the receiving side, the purchase invoices list reads FilterDates back from the bundle and
 * calls setDates with its two dates.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogPurchaseInvoicesFilterBinding
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lets the user pick a date range and hands it to whichever fragment listens for the
 * "FILTER_DATES" result, under the key "FILTER_BUNDLE".
 */
@AndroidEntryPoint(DialogFragment::class)
class PurchaseInvoicesFilterDialog : Hilt_PurchaseInvoicesFilterDialog() {

    private val viewModel: PurchaseInvoicesFilterViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogPurchaseInvoicesFilterBinding>(inflater, R.layout.dialog_purchase_invoices_filter, container, false)
        binding.setViewModel(viewModel)
        // The lifecycle owner lets LiveData in the layout keep the date fields current.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists by now: full width, height fitted to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.filterDatesEvent.observe(viewLifecycleOwner, EventObserver { filter ->
            setFragmentResult("FILTER_DATES", bundleOf("FILTER_BUNDLE" to filter))
            dismiss()
        })
    }
}
