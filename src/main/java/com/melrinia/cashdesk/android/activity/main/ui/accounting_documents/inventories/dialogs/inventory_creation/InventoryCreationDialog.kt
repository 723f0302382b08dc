/*
 * Dialog fragment that binds its view model to the layout and turns the view model's two one-shot
 * events into ways out. A document event is handed to the parent screen as a fragment result, and
 * then the dialog dismisses; the other event only dismisses. The entered values travel from the
 * layout to the view model, then to an event, then to the result that the inventory screen's
 * PROCESS_DOCUMENT listener reads.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogInventoryCreationBinding
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Number and date of an inventory document. The entered document goes back to the inventory
 * screen as the "PROCESS_DOCUMENT" result (under "DOCUMENT_BUNDLE"); cancel just closes.
 */
@AndroidEntryPoint(DialogFragment::class)
class InventoryCreationDialog : Hilt_InventoryCreationDialog() {

    /**
     * viewModels() scopes the view model to this dialog, so its state lives as long as the dialog
     * does, across configuration changes.
     */
    private val viewModel: InventoryCreationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogInventoryCreationBinding>(inflater, R.layout.dialog_inventory_creation, container, false)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in the layout would not update the bound views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; it spans the full width,
        // with the height fitted to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result is set while the dialog is still attached, and only then does the dialog
        // close.
        viewModel.documentLiveData.observe(viewLifecycleOwner, EventObserver { document ->
            setFragmentResult("PROCESS_DOCUMENT", bundleOf("DOCUMENT_BUNDLE" to document))
            dismiss()
        })
        // This exit sets no result, so the inventory screen keeps its document unchanged.
        viewModel.liveData.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
