/*
 * Binds the number-and-date form to its view model and returns the finished SupplyDocumentWrapper
 * to the document screen, where createOrUpdateDocument stores it. Two view-model events drive it:
 * documentEvent returns the document and closes, and closeLiveData only closes. The wrapper's
 * create flag, filled in by the view model, decides on the receiving side whether a new document
 * is stored or the open one updated.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogSupplyDocumentCreationBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Number, date and receiving trade object of a supply document. The entered document goes back
 * to the document screen as the "PROCESS_DOCUMENT" result (under "DOCUMENT_BUNDLE").
 */
@AndroidEntryPoint(BaseDialog::class)
class SupplyDocumentCreationDialog : Hilt_SupplyDocumentCreationDialog() {

    private val viewModel: SupplyDocumentCreationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogSupplyDocumentCreationBinding>(inflater, R.layout.dialog_supply_document_creation, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The wrapper is Parcelable, so it travels in the bundle as it is. SupplyDocumentFragment
        // casts it back, and any other type under "DOCUMENT_BUNDLE" would make that cast throw.
        viewModel.documentEvent.observe(viewLifecycleOwner, EventObserver { document ->
            setFragmentResult("PROCESS_DOCUMENT", bundleOf("DOCUMENT_BUNDLE" to document))
            dismiss()
        })
        // Closing without a result leaves the document screen as it was, so for a new document
        // nothing is created.
        viewModel.closeLiveData.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
