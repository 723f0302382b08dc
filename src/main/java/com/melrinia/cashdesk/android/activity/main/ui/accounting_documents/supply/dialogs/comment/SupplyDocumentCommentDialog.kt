/*
 * Binds the comment editor to its view model. When the view model emits a comment event, the
 * dialog hands the entered description back under the "Comment" key and closes. The answer goes
 * out through the fragment result API, so only a screen listening for "Comment", as
 * SupplyDocumentFragment does, receives it. Nothing is sent when the dialog is closed any other
 * way.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogSupplyDocumentCommentBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edits the note of a supply document and hands it to the document screen as the "Comment"
 * result.
 */
@AndroidEntryPoint(BaseDialog::class)
class SupplyDocumentCommentDialog : Hilt_SupplyDocumentCommentDialog() {

    private val viewModel: SupplyDocumentCommentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogSupplyDocumentCommentBinding>(inflater, R.layout.dialog_supply_document_comment, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result is set before dismiss, while this dialog is still attached. A null
        // description arrives as a missing string, which SupplyDocumentFragment skips.
        viewModel.commentEvents.observe(viewLifecycleOwner, EventObserver { data ->
            setFragmentResult("Comment", bundleOf("Comment" to data.description))
            dismiss()
        })
    }
}
