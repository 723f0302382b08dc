/*
 * Binds InventoryCommentViewModel to the comment layout and closes when its saveResultLiveData
 * posts. The description goes back as the "Comment" fragment result under the key "Comment", for
 * whichever screen listens for it, and the dialog is dismissed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogInventoryCommentBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edits the comment of an inventory document and hands it to the inventory screen as the
 * "Comment" result.
 */
@AndroidEntryPoint(BaseDialog::class)
class InventoryCommentDialog : Hilt_InventoryCommentDialog() {

    private val viewModel: InventoryCommentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogInventoryCommentBinding>(inflater, R.layout.dialog_inventory_comment, container, false)
        binding.setViewModel(viewModel)
        // The lifecycle owner lets the layout follow the view model's LiveData; without it, bound
        // values would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result is set before dismiss, and the listening screen receives it once it is
        // started again; the observer lives only as long as this dialog's view.
        viewModel.saveResultLiveData.observe(viewLifecycleOwner, EventObserver { data ->
            setFragmentResult("Comment", bundleOf("Comment" to data.description))
            dismiss()
        })
    }
}
