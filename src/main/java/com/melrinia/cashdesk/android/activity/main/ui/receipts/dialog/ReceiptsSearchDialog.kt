/*
 * Dialog that binds ReceiptsSearchViewModel to its layout and then waits for one of two view-model
 * events. A search result is handed back to the caller as a fragment result before the dialog
 * closes. A plain close event dismisses the dialog without any result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogSearchOnServerBinding
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Search of receipts by period or shift and a fiscal number. The criteria go back to the history
 * as [FoundReceipts] under [RESULT_KEY].
 */
@AndroidEntryPoint(DialogFragment::class)
class ReceiptsSearchDialog : Hilt_ReceiptsSearchDialog() {

    private val viewModel: ReceiptsSearchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogSearchOnServerBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The FoundReceipts parcel goes under RESULT_KEY, used as both the request key and the
        // bundle key, which is what ReceiptsFragment's listener reads. The result is set before
        // dismiss, so it is queued for the caller.
        viewModel.searchResult.observe(viewLifecycleOwner, EventObserver { found ->
            setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to found))
            dismiss()
        })
        // Closes without a result, so the history's search listener is not called and updateSearch
        // does not run.
        viewModel.resultEventData.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }

    companion object {
        const val RESULT_KEY = "ReceiptsSearchResult"
    }
}
