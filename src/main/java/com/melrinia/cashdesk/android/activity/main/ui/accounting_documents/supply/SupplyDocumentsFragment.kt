package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentSupplyDocumentsBinding
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.DialogData
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Supply (receipt of goods) documents addressed to the current trade object. A swipe syncs them,
 * the add button opens a new document, a long press asks whether to delete one; a click (bound in
 * the layout) opens it. Messages are shown by BaseFragment.
 */
@AndroidEntryPoint(BaseFragment::class)
class SupplyDocumentsFragment : Hilt_SupplyDocumentsFragment<FragmentSupplyDocumentsBinding>(
    { inflater, container, attach ->
        DataBindingUtil.inflate(inflater, R.layout.fragment_supply_documents, container, attach)
    },
    false
) {

    override val viewModel: SupplyDocumentsViewModel by viewModels()

    override fun setupListeners() {
        binding!!.refreshLayout.setOnRefreshListener { viewModel.syncData() }
        binding!!.addButton.setOnClickListener {
            findNavController().navigate(
                SupplyDocumentsFragmentDirections.actionSupplyDocumentsFragmentToSupplyDocumentFragment(false)
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.selectedDocument.observe(viewLifecycleOwner, EventObserver { document ->
            requireActivity().showDialog(
                DialogData(
                    textMessage = getString(R.string.question_delete_item),
                    textPositiveButton = getString(R.string.yes),
                    textNegativeButton = getString(R.string.no),
                    doPositive = { viewModel.deleteProceed(document) }
                )
            )
        })
    }
}
