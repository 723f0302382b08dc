package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogAddSupplyItemsMethodBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks how to add goods to a box of a supply document: false for the first option (scan them into
 * the box), true for the second (take them from the catalogue). The answer goes back with the box
 * id as the "ADD_ITEMS_METHOD" result.
 */
@AndroidEntryPoint(BaseDialog::class)
class AddItemsMethodDialog : Hilt_AddItemsMethodDialog() {

    private val viewModel: AddItemsMethodViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogAddSupplyItemsMethodBinding>(inflater, R.layout.dialog_add_supply_items_method, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver { first ->
            // Popped first, so the supply screen is the current destination when it navigates on the answer.
            findNavController().popBackStack()
            setFragmentResult(
                "ADD_ITEMS_METHOD",
                bundleOf("ADD_ITEMS_METHOD" to first, "document_item_id" to viewModel.documentItemId)
            )
        })
    }
}
