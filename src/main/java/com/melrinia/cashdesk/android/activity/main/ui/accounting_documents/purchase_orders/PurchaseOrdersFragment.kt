package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentPurchaseOrdersBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The purchase orders to suppliers of the current trade object (the accounting documents entry of
 * the drawer). The binding shows the list and opens an order on a click, the delete dialog on a long
 * click; a swipe syncs with the server and the add button creates a new order and opens it.
 */
@AndroidEntryPoint(Fragment::class)
class PurchaseOrdersFragment : Hilt_PurchaseOrdersFragment() {

    private val viewModel: PurchaseOrdersViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentPurchaseOrdersBinding>(inflater, R.layout.fragment_purchase_orders, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.refreshLayout.setOnRefreshListener { viewModel.syncData() }
        binding.addButton.setOnClickListener { viewModel.addPurchaseOrderDocument() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.documentSaveEvent.observe(viewLifecycleOwner, EventObserver { id ->
            findNavController().navigate(
                PurchaseOrdersFragmentDirections.ActionNavAccountingDocumentsToPurchaseOrderFragment(id, null)
            )
        })
    }
}
