/*
 * Connects DisplacementDocumentViewModel to the document layout and to the dialogs and screens it
 * opens, then takes their results back through fragment result listeners. "PROCESS_DOCUMENT" from
 * the creation dialog goes to createOrUpdateDocument, "Comment" from the comment dialog goes to
 * addComment, and "CALRETEC_RESULT" goes to createOrUpdate. View model events drive navigation:
 * _missingDocument opens the creation dialog, _documentData opens the Calretec screen, and
 * _documentSent pops the screen. _itemUpdate calls back into updateOrDeleteItem.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentDisplacementDocumentBinding
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.model.DisplacementDocumentWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.repository.CalretecRepository
import javax.inject.Inject

/**
 * One displacement document: its items, the catalogue and the scanner to add goods, the comment and
 * the number-and-date dialogs; accept and send are bound in the layout. A new document opens the
 * creation dialog first; an accepted or sent document closes the screen.
 */
@AndroidEntryPoint(Fragment::class)
class DisplacementDocumentFragment : Hilt_DisplacementDocumentFragment() {

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var calretecRepository: CalretecRepository

    private val viewModel: DisplacementDocumentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentDisplacementDocumentBinding>(inflater, R.layout.fragment_displacement_document, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fabAddItems.setOnClickListener {
            // Each menu action collapses the floating menu first, so the menu is closed when the
            // user comes back.
            binding.fabMenu.collapse()
            viewModel.addDisplacementItem()
        }
        binding.fabScanItems.setOnClickListener {
            binding.fabMenu.collapse()
            // Each code read by the camera adds one unit to this document (MultiScanBarcodeViewModel).
            viewModel.document?.let {
                // This screen's own destination id and the document id travel as strings; without
                // a loaded document, the scan button does nothing.
                findNavController().navigate(DisplacementDocumentFragmentDirections.ActionDisplacementDocumentFragmenttoMultiScanBarcodeFragment(
                    R.id.displacementDocumentFragment.toString(), it.id.toString()))
            }
        }
        binding.titleText.setOnClickListener {
            // A loaded document's id is preferred, then the id the screen was opened with; with
            // neither, the tap opens nothing.
            val documentId = viewModel.document?.id?.toString()
                ?: DisplacementDocumentFragmentArgs.fromBundle(requireArguments()).displacementDocumentId
            if (documentId != null) {
                findNavController().navigate(
                    DisplacementDocumentFragmentDirections.ActionDisplacementDocumentFragmentToCommentDisplacementDialog(documentId.toLong())
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back from the multi-scan camera, the items it added are read again (a new document loads itself).
        if (viewModel.document != null) viewModel.loadData()
        viewModel.errorMessageLive.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel._toastMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        viewModel._descriptionMessage.observe(viewLifecycleOwner, EventObserver { description ->
            requireActivity().showLongSnackbar(description)
        })
        // The creation dialog is opened with true, and its result comes back through the
        // "PROCESS_DOCUMENT" listener below.
        viewModel._missingDocument.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                DisplacementDocumentFragmentDirections.ActionDisplacementDocumentFragmentToDisplacementCreationDialog(true)
            )
        })
        viewModel._documentData.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(DisplacementDocumentFragmentDirections.ActionDisplacementDocumentFragmentToCalretecFragment())
        })
        // Item edits come back as events and are applied by nomenclature id with the new quantity.
        viewModel._itemUpdate.observe(viewLifecycleOwner, EventObserver { data ->
            viewModel.updateOrDeleteItem(data.item.nomenclatureId, data.quantity)
        })
        viewModel._documentSent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })

        // The value is cast without a check, so the creation dialog must put a
        // DisplacementDocumentWrapper under "DOCUMENT_BUNDLE".
        setFragmentResultListener("PROCESS_DOCUMENT") { _, bundle ->
            viewModel.createOrUpdateDocument(bundle["DOCUMENT_BUNDLE"] as DisplacementDocumentWrapper)
        }
        // A result without a "Comment" string is ignored.
        setFragmentResultListener("Comment") { _, bundle ->
            bundle.getString("Comment")?.let { viewModel.addComment(it) }
        }
        // In the same way, the sender of this result must put a CalretecDataWrapper under
        // "CALRETEC_BUNDLE".
        setFragmentResultListener("CALRETEC_RESULT") { _, bundle ->
            viewModel.createOrUpdate(bundle["CALRETEC_BUNDLE"] as CalretecDataWrapper)
        }
    }
}
