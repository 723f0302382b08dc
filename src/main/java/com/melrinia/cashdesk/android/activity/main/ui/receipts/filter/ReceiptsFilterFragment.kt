/*
 * Binds ReceiptsFilterViewModel's check boxes to the layout. When the view is torn down, the
 * checked flags are turned into status and sync code lists, which are set as the screen's fragment
 * result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptsFilterBinding
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import dagger.hilt.android.AndroidEntryPoint

/**
 * Filter of the receipt history. The chosen statuses go back to the history as
 * [ReceiptsFilterViewModel.Filters] under [RESULT_KEY] when the screen is left.
 */
@AndroidEntryPoint(Fragment::class)
class ReceiptsFilterFragment : Hilt_ReceiptsFilterFragment() {

    private val viewModel: ReceiptsFilterViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentReceiptsFilterBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        // A result is set on every view teardown, including back navigation and configuration
        // changes; the fragment manager keeps only the newest result per key until the history's
        // listener receives it.
        val data = viewModel.viewData
        val statuses = mutableListOf<Int>()
        if (data.isClosedSelected) statuses.add(ReceiptStatus.CLOSED.code)
        if (data.isQueueSelected) statuses.add(ReceiptStatus.QUEUE.code)
        if (data.isDeletedSelected) statuses.add(ReceiptStatus.DELETED.code)
        if (data.isOnRegistrationSelected) statuses.add(ReceiptStatus.ON_REGISTRATION.code)
        if (data.isRejectedSelected) statuses.add(ReceiptStatus.REJECTED.code)
        val syncs = mutableListOf<Int>()
        if (data.isSyncedSelected) syncs.add(SyncStatus.SYNCED.code)
        if (data.isReadySelected) syncs.add(SyncStatus.READY.code)
        // Example: with closed and synced checked, statuses is [CLOSED.code] and syncs is
        // [SYNCED.code]; with nothing checked, both lists are empty. Status codes are added in the
        // fixed order closed, queue, deleted, on registration, rejected.
        setFragmentResult(
            RESULT_KEY,
            bundleOf(RESULT_KEY to ReceiptsFilterViewModel.Filters(statuses, syncs, mutableListOf()))
        )
        super.onDestroyView()
    }

    companion object {
        const val RESULT_KEY = "ReceiptsFilterResult"
    }
}
