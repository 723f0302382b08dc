/*
 * Shows one box of a supply document and edits its goods. onCreateView binds the view model and
 * the FAB menu, and onViewCreated routes list changes and catalogue results to the view model. A
 * quantity change from the list arrives as an itemSelected event and goes to updateOrDeleteItem.
 * Picked goods come back as "CALRETEC_RESULT" and go to createOrUpdate. It extends Fragment
 * directly, so the binding and its listeners are set up here by hand.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.databinding.FragmentSupplyBoxBinding
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.repository.CalretecRepository
import javax.inject.Inject

/**
 * The goods in one box of a supply document: quantities are changed in the list, goods are added
 * from the catalogue or the scanner.
 */
@AndroidEntryPoint(Fragment::class)
class SupplyBoxFragment : Hilt_SupplyBoxFragment() {

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var calretecRepository: CalretecRepository

    private val viewModel: SupplyBoxViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSupplyBoxBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The click listeners are set in onCreateView because the binding is only a local here and
        // is not kept in a field.
        binding.fabAddItems.setOnClickListener {
            binding.fabMenu.collapse()
            findNavController().navigate(SupplyBoxFragmentDirections.ActionSupplyBoxFragmentToCalretecFragment())
        }
        binding.fabScanItems.setOnClickListener {
            binding.fabMenu.collapse()
            findNavController().navigate(SupplyBoxFragmentDirections.ActionSupplyBoxFragmentToScanBarcodeFragment())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each event carries the changed item together with its new quantity, and both are passed
        // on unchanged apart from the id.
        viewModel.itemSelected.observe(viewLifecycleOwner, EventObserver { data ->
            // Goods added on the device have no id yet; the repository finds the row by its temporalId.
            viewModel.updateOrDeleteItem(data.item, data.item.id ?: 0L, data.quantity)
        })
        // Delivered once this screen is started again after the catalogue closes. The cast expects
        // a CalretecDataWrapper under "CALRETEC_BUNDLE".
        setFragmentResultListener("CALRETEC_RESULT") { _, bundle ->
            viewModel.createOrUpdate(bundle["CALRETEC_BUNDLE"] as CalretecDataWrapper)
        }
    }
}
