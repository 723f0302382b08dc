/*
 * Dialog fragment that binds its view model to the layout. On the view model's result event it
 * sets the description as a fragment result and dismisses. One constant serves as both the request
 * key and the bundle key, so the order screen reads the text with the very key its listener
 * receives.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogPurchaseOrderCommentBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edits the comment of a purchase order. The entered text goes back to the order screen as the
 * fragment result [RESULT_KEY], which stores it.
 */
@AndroidEntryPoint(BaseDialog::class)
class PurchaseOrderCommentDialog : Hilt_PurchaseOrderCommentDialog() {

    private val viewModel: PurchaseOrderCommentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogPurchaseOrderCommentBinding>(inflater, R.layout.dialog_purchase_order_comment, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultLiveData.observe(viewLifecycleOwner, EventObserver { data ->
            setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to data.description))
            dismiss()
        })
    }

    /**
     * The order screen's listener uses this same constant, so sender and receiver share a single
     * key string.
     */
    companion object {
        const val RESULT_KEY = "purchase_order_comment"
    }
}
