/*
 * Screen fragment that binds the order's view model and turns its events and dialog results into
 * work. Catalogue choices return as CALRETEC_RESULT and go to createOrUpdate. Row quantities and
 * the comment result are each handed to a small coroutine object launched in the fragment's
 * lifecycle scope. Clicking the title opens the comment dialog for orderId, errors and
 * descriptions become snackbars, and a send event pops the screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentPurchaseOrderBinding
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * One purchase order: its items (the binding lists them and wires the add and send buttons), the
 * catalogue to add goods and the comment dialog. A sent order closes the screen.
 */
@AndroidEntryPoint(Fragment::class)
class PurchaseOrderFragment : Hilt_PurchaseOrderFragment() {

    private val viewModel: PurchaseOrderViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentPurchaseOrderBinding>(inflater, R.layout.fragment_purchase_order, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // orderId is read at click time, not when the listener is set.
        binding.titleText.setOnClickListener {
            findNavController().navigate(
                PurchaseOrderFragmentDirections.ActionPurchaseOrderFragmentToCommentPurchaseOrderDialog(viewModel.orderId)
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.descriptionEvent.observe(viewLifecycleOwner, EventObserver { description ->
            requireActivity().showLongSnackbar(description)
        })
        // Opens the catalogue; its choice returns through the CALRETEC_RESULT listener below.
        viewModel.orderDataEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(PurchaseOrderFragmentDirections.ActionPurchaseOrderFragmentToCalretecFragment())
        })
        // A bundle without CALRETEC_BUNDLE makes the non-null cast throw.
        setFragmentResultListener("CALRETEC_RESULT") { _, bundle ->
            viewModel.createOrUpdate(bundle["CALRETEC_BUNDLE"] as CalretecDataWrapper, false)
        }
        // A count typed or stepped in a row is stored for its good (the repository finds the row by nomenclature).
        viewModel.itemDataEvent.observe(viewLifecycleOwner, EventObserver { data ->
            lifecycleScope.launch { UpdateOrDeleteItemCoroutine(viewModel, data.item.nomenclatureId, data.quantity).execute() }
        })
        // key equals RESULT_KEY, the key the dialog also stores the text under. A missing string
        // becomes an empty comment, so AddCommentCoroutine still runs.
        setFragmentResultListener(PurchaseOrderCommentDialog.RESULT_KEY) { key, bundle ->
            val comment = bundle.getString(key).orEmpty()
            // Fragment.lifecycleScope follows the fragment rather than its view, so the launched
            // work is cancelled only when the fragment is destroyed.
            lifecycleScope.launch { AddCommentCoroutine(viewModel, comment).execute() }
        }
        viewModel.sendEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
