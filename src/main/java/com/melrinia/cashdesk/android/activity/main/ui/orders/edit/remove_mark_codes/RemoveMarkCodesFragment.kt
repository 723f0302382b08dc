/*
 * Shows the item's mark codes through RemoveMarkCodesViewModel, whose rows remove codes one at a
 * time. It also hears the remove-all dialog's result and clears all codes at once. The codes
 * removed so far are sent back as JSON under REMOVED with the key REMOVED_KEY each time the view
 * is destroyed, so the edit screen gets them however the screen is left.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentRemoveMarkCodesBinding
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog.RemoveAllMarkCodesDialog
import com.melrinia.cashdesk.android.base.SearchableFragment
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Removes scanned mark codes of an order item one by one or all at once; the removed codes go back to the edit screen.
 */
@AndroidEntryPoint(SearchableFragment::class)
class RemoveMarkCodesFragment : Hilt_RemoveMarkCodesFragment() {

    private val viewModel: RemoveMarkCodesViewModel by lazy { ViewModelProvider(this)[RemoveMarkCodesViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentRemoveMarkCodesBinding>(inflater, R.layout.fragment_remove_mark_codes, container, false)
        binding.setRemoveMarkCodesViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog's result carries no data; the key alone triggers removeAll.
        setFragmentResultListener(RemoveAllMarkCodesDialog.REMOVE_ALL_KEY) { _, _ ->
            viewModel.removeAll()
        }
    }

    override fun onDestroyView() {
        // Set before super, so it runs on every view teardown. An empty list is sent when nothing
        // was removed, and each call replaces any result still waiting under the same key.
        setFragmentResult(REMOVED_KEY, bundleOf(REMOVED to viewModel.removedMarkCodes.toJson()))
        super.onDestroyView()
    }

    companion object {
        const val REMOVED_KEY = "REMOVED_MARK_CODES"
        const val REMOVED = "REMOVED"
    }
}
