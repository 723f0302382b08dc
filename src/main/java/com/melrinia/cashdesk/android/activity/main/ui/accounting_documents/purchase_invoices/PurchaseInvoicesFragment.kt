/*
 * List fragment for purchase invoices: the layout binds the rows, and this class wires gestures,
 * the menu and dialog results to the view model. A swipe calls syncData, the add button navigates
 * to the invoice screen with false, and the filter item navigates to whatever filterDirections
 * returns. The view model's events come back either as snackbars or as a delete confirmation whose
 * yes answer calls deleteProceed with that same invoice. Dates chosen in the filter dialog return
 * as the FILTER_DATES result and go to setDates.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentPurchaseInvoicesBinding
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.PurchaseInvoicesFilterViewModel
import com.melrinia.cashdesk.android.models.DialogData
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showDialog
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Purchase invoices of the current trade object. A swipe syncs them with the server, the add button
 * opens a new invoice, a long press on an invoice asks whether to delete it. The menu's filter opens the date
 * range dialog, whose dates reload the list.
 */
@AndroidEntryPoint(Fragment::class)
class PurchaseInvoicesFragment : Hilt_PurchaseInvoicesFragment() {

    private val viewModel: PurchaseInvoicesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentPurchaseInvoicesBinding>(inflater, R.layout.fragment_purchase_invoices, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // A swipe calls syncData rather than loadData.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.syncData() }
        binding.addButton.setOnClickListener {
            findNavController().navigate(
                PurchaseInvoicesFragmentDirections.actionPurchaseInvoicesFragmentToPurchaseInvoiceFragment(false)
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        // Each event carries one invoice, and doPositive captures it, so the yes answer deletes
        // the invoice that was long-pressed. No doNegative is passed.
        viewModel.events.observe(viewLifecycleOwner, EventObserver { invoice ->
            requireActivity().showDialog(
                DialogData(
                    textMessage = getString(R.string.question_delete_item),
                    textPositiveButton = getString(R.string.yes),
                    textNegativeButton = getString(R.string.no),
                    doPositive = { viewModel.deleteProceed(invoice) }
                )
            )
        })
        // getParcelable(String) is deprecated from API 33 in favour of the typed overload, hence
        // the suppression. A missing FILTER_BUNDLE yields null, and the dates then stay as they
        // were.
        setFragmentResultListener("FILTER_DATES") { _, bundle ->
            @Suppress("DEPRECATION")
            bundle.getParcelable<PurchaseInvoicesFilterViewModel.FilterDates>("FILTER_BUNDLE")
                ?.let { viewModel.setDates(it.dateFrom, it.dateTo) }
        }
        // The menu provider is registered on the activity but bound to viewLifecycleOwner at
        // RESUMED, so the filter item shows only while this list is resumed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_purchase_invoices, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
                R.id.menu_item_filter -> {
                    // The view model supplies both the destination and its arguments.
                    findNavController().navigate(viewModel.filterDirections())
                    true
                }
                else -> false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
