/*
 * Inflates the comment form as a dialog whose layout binds straight to ReceiptCommentViewModel,
 * with this view's lifecycle as its owner. When that view model publishes on receiptLiveData, the
 * value is handed unchanged to the activity-scoped MainViewModel and the dialog dismisses itself.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogReceiptCommentBinding
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.models.BaseDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Comment of a retail receipt. The saved receipt goes to the receipt screen through the main view
 * model, then the dialog closes.
 */
@AndroidEntryPoint(BaseDialog::class)
class ReceiptCommentDialog : Hilt_ReceiptCommentDialog() {

    /**
     * Scoped to this dialog, while MainViewModel is shared across the activity's screens.
     */
    private val viewModel: ReceiptCommentViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogReceiptCommentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner the layout's LiveData bindings would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.receiptLiveData.observe(viewLifecycleOwner) { event ->
            mainViewModel.eventReceiptLive.postValue(event)
            dismiss()
        }
    }
}
