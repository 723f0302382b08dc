/*
 * Binds InventoriesViewModel to the list layout and turns its events into UI. errorMessage shows
 * an error snackbar, infoMessage shows a long one, and documentEvent, raised on a long press,
 * opens a yes/no dialog. A swipe calls syncData, and the add button opens the inventory screen
 * with the argument false. The stored list is loaded in onResume, so it is read on first display
 * as well as on each return.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentInventoriesBinding
import com.melrinia.cashdesk.android.models.DialogData
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showDialog
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Inventory documents of the current trade object. A swipe syncs them, the add button opens a new
 * inventory, a long press on a document asks whether to delete it; a click (bound in the layout)
 * opens it. Shown again (back from an inventory made or sent there), it reads the stored list anew.
 */
@AndroidEntryPoint(Fragment::class)
class InventoriesFragment : Hilt_InventoriesFragment() {

    private val viewModel: InventoriesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentInventoriesBinding>(inflater, R.layout.fragment_inventories, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.syncData() }
        binding.floatingActionButton.setOnClickListener {
            findNavController().navigate(InventoriesFragmentDirections.actionInventoriesFragmentToInventoryFragment(false))
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // load runs on the IO dispatcher in the fragment's lifecycle scope, so it must not touch
        // views itself, and it is cancelled if the fragment is destroyed while it runs.
        lifecycleScope.launch(Dispatchers.IO) { viewModel.load() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Messages are observed only for the view's lifecycle.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        // Only the positive button calls deleteProceed with the event's document; the negative one
        // deletes nothing.
        viewModel.documentEvent.observe(viewLifecycleOwner, EventObserver { document ->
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
