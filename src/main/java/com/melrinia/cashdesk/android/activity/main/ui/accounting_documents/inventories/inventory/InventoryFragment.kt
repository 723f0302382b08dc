/*
 * Screen fragment that wires a bound view model to buttons, navigation and results from child
 * dialogs. Some clicks call the view model directly (send, add item); others navigate with the
 * inventory id, and they do so only once that id is non-null. The view model's one-shot events
 * drive the UI back: errors and descriptions become snackbars, not-found opens the creation
 * dialog, a loaded document opens the catalogue, and a finished send pops the screen. Results from
 * the creation dialog, the comment dialog and the catalogue come back under fragment result keys
 * and are passed to the view model.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentInventoryBinding
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.model.InventoryDocumentWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.repository.CalretecRepository
import javax.inject.Inject

/**
 * One inventory document: its counted items, the catalogue and the scanner to count goods, the
 * comment and the number-and-date dialogs, and sending. A new inventory opens the creation dialog
 * first; a sent one closes the screen.
 */
@AndroidEntryPoint(Fragment::class)
class InventoryFragment : Hilt_InventoryFragment() {

    /**
     * Hilt fills both lateinit fields before onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var calretecRepository: CalretecRepository

    private val viewModel: InventoryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentInventoryBinding>(inflater, R.layout.fragment_inventory, container, false)
        // The number the list passes shows on the screen (set before the first bind: the field does not notify).
        viewModel.viewData.documentNumber = InventoryFragmentArgs.fromBundle(requireArguments()).inventoryNumber
        // setVariable with BR.viewModel returns false, without throwing, if the layout declares no
        // such variable.
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.button.setOnClickListener { viewModel.sendDocument() }
        binding.floatingActionButton.setOnClickListener {
            // Collapsing first keeps the floating menu from staying open behind the next screen.
            binding.floatingActionsMenu.collapse()
            viewModel.addInventoryItem()
        }
        binding.floatingActionButton2.setOnClickListener {
            binding.floatingActionsMenu.collapse()
            // Each code read by the camera adds one unit to this inventory (MultiScanBarcodeViewModel).
            viewModel.inventoryId?.let {
                // Both arguments go as strings: this screen's destination id and the inventory id.
                findNavController().navigate(InventoryFragmentDirections.ActionInventoryFragmentToMultiScanBarcodeFragment(
                    R.id.inventoryFragment.toString(), it.toString()))
            }
        }
        binding.textView.setOnClickListener {
            // While inventoryId is null, the click does nothing.
            viewModel.inventoryId?.let {
                findNavController().navigate(InventoryFragmentDirections.ActionInventoryFragmentToCommentInventoryDialog(it))
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back from the multi-scan camera, the items it counted are read again (a new document loads itself).
        if (viewModel.document != null) viewModel.loadData()
        viewModel.messagesLive.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.description.observe(viewLifecycleOwner, EventObserver { description ->
            requireActivity().showLongSnackbar(description)
        })
        // Opens the creation dialog with true; the number and date come back through the
        // PROCESS_DOCUMENT listener below.
        viewModel.notFound.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(InventoryFragmentDirections.ActionInventoryFragmentToInventoryCreationDialog(true))
        })
        viewModel.documentLoaded.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(InventoryFragmentDirections.ActionInventoryFragmentToCalretecFragment())
        })
        // The quantity is applied by the item's nomenclature id, not by its position in the list.
        viewModel.itemQuantity.observe(viewLifecycleOwner, EventObserver { data ->
            viewModel.updateOrDeleteItem(data.item.nomenclatureId, data.quantity)
        })
        viewModel.sendCompleted.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })

        // The FragmentManager keeps one listener per key, so registering again after the view is
        // recreated replaces the old listener. A bundle without DOCUMENT_BUNDLE makes the cast
        // throw.
        setFragmentResultListener("PROCESS_DOCUMENT") { _, bundle ->
            viewModel.createOrUpdateDocument(bundle["DOCUMENT_BUNDLE"] as InventoryDocumentWrapper)
        }
        // A result without a Comment string is ignored and changes nothing.
        setFragmentResultListener("Comment") { _, bundle ->
            bundle.getString("Comment")?.let { viewModel.addComment(it) }
        }
        // The catalogue's choice arrives under CALRETEC_BUNDLE; as above, a missing value makes
        // the non-null cast throw.
        setFragmentResultListener("CALRETEC_RESULT") { _, bundle ->
            viewModel.createOrUpdate(bundle["CALRETEC_BUNDLE"] as CalretecDataWrapper)
        }
    }
}
