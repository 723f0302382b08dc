/*
 * Binds DisplacementDocumentCommentViewModel to the comment layout and closes when the view model
 * posts its result. The description is set as the "Comment" fragment result under the same key,
 * which DisplacementDocumentFragment hands to addComment, and the dialog is then dismissed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogDisplacementCommentBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edits the comment of a displacement document and hands it to the document screen as the
 * "Comment" result.
 */
@AndroidEntryPoint(BaseDialog::class)
class DisplacementDocumentCommentDialog : Hilt_DisplacementDocumentCommentDialog() {

    private val viewModel: DisplacementDocumentCommentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogDisplacementCommentBinding>(inflater, R.layout.dialog_displacement_comment, container, false)
        binding.setViewModel(viewModel)
        // The lifecycle owner lets the layout follow the view model's LiveData; without it, bound
        // values would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result is observed only for the view's lifecycle. The fragment result is set before
        // dismiss, so it waits until the listening screen is started again.
        viewModel.resultLiveData.observe(viewLifecycleOwner, EventObserver { data ->
            setFragmentResult("Comment", bundleOf("Comment" to data.description))
            dismiss()
        })
    }
}
