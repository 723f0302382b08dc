/*
 * Binds DisplacementDocumentsViewModel to the list layout and turns its events into UI.
 * errorMessage shows an error snackbar and infoMessage shows a long one. selectedDocument, posted
 * on a long press, opens a yes/no dialog. A swipe calls syncData, and the add button navigates to
 * the document screen with the argument false.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentDisplacementDocumentsBinding
import com.melrinia.cashdesk.android.models.DialogData
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showDialog
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Displacement documents (transfers between trade objects). A swipe syncs them, the add button
 * opens a new document, a long press on a document asks whether to delete it; a click (bound in
 * the layout) opens it.
 */
@AndroidEntryPoint(Fragment::class)
class DisplacementDocumentsFragment : Hilt_DisplacementDocumentsFragment() {

    private val viewModel: DisplacementDocumentsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentDisplacementDocumentsBinding>(inflater, R.layout.fragment_displacement_documents, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.refreshLayout.setOnRefreshListener { viewModel.syncData() }
        binding.addButton.setOnClickListener {
            // The document screen opened here with false has no document yet, so it starts in its
            // creation dialog.
            findNavController().navigate(
                DisplacementDocumentsFragmentDirections.ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment(false)
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Messages are observed for the view's lifecycle, so they are shown only while this list
        // is on screen.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        // Deletion waits for confirmation: only the positive button calls deleteProceed with the
        // document from the event, and the negative button does nothing here.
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
