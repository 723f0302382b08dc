/*
 * Binds DisplacementDocumentCreationViewModel to the creation layout and closes on either of two
 * view model events. openDocumentEvent carries the entered document, which goes back as a fragment
 * result before the dialog is dismissed; DisplacementDocumentFragment passes it to
 * createOrUpdateDocument. completed dismisses with no result, so the document screen gets nothing
 * from that path.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogDisplacementDocumentCreationBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Number, date and receiving trade object of a displacement document. The entered document goes
 * back to the document screen as the "PROCESS_DOCUMENT" result (under "DOCUMENT_BUNDLE").
 */
@AndroidEntryPoint(BaseDialog::class)
class DisplacementDocumentCreationDialog : Hilt_DisplacementDocumentCreationDialog() {

    private val viewModel: DisplacementDocumentCreationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogDisplacementDocumentCreationBinding>(inflater, R.layout.dialog_displacement_document_creation, container, false)
        binding.setViewModel(viewModel)
        // Without the lifecycle owner, the layout would not update from the view model's LiveData.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers live only as long as the dialog's view.
        viewModel.openDocumentEvent.observe(viewLifecycleOwner, EventObserver { document ->
            setFragmentResult("PROCESS_DOCUMENT", bundleOf("DOCUMENT_BUNDLE" to document))
            dismiss()
        })
        // Closing this way sets no result, so no listener on the document screen runs.
        viewModel.completed.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
