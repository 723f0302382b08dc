/*
 * Binds the item form to its view model and shows the view model's error messages as a snackbar.
 * All editing and recalculation happen through the binding and the view model.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptItemBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edits the quantity and price of one order item.
 */
@AndroidEntryPoint(Fragment::class)
class ReceiptItemFragment : Hilt_ReceiptItemFragment() {

    /**
     * Scoped to this fragment and created on first use in onCreateView, so the binding and the
     * error observer below use the same instance.
     */
    private val viewModel: ReceiptItemViewModel by lazy { ViewModelProvider(this)[ReceiptItemViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentReceiptItemBinding>(inflater, R.layout.fragment_receipt_item, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity is null once the fragment is detached, and then the message is dropped.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
    }
}
