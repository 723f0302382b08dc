/*
 * Asks to remove all mark codes and answers through the fragment result API. Confirming sets an
 * empty result under REMOVE_ALL_KEY and closes the dialog; cancelling only closes it.
 * RemoveMarkCodesFragment listens on that key and clears the codes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogRemoveAllMarkCodesBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks to remove all the mark codes of an order item; the mark codes screen hears the answer.
 */
@AndroidEntryPoint(BaseDialog::class)
class RemoveAllMarkCodesDialog : Hilt_RemoveAllMarkCodesDialog() {

    /**
     * Scoped to this dialog and created on first use in onCreateView.
     */
    private val viewModel: RemoveAllMarkCodesDialogViewModel by lazy { ViewModelProvider(this)[RemoveAllMarkCodesDialogViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogRemoveAllMarkCodesBinding>(inflater, R.layout.dialog_remove_all_mark_codes, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.confirm.observe(viewLifecycleOwner, EventObserver {
            // Set before dismiss so the result is stored before the dialog goes. A cancel sends
            // nothing, so the codes stay.
            setFragmentResult(REMOVE_ALL_KEY, bundleOf())
            dismiss()
        })
        viewModel.cancel.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }

    companion object {
        /**
         * Shared with RemoveMarkCodesFragment, which registers its listener under this key.
         */
        const val REMOVE_ALL_KEY = "REMOVE_ALL_MARK_CODES_KEY"
    }
}
