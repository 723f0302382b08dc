/*
 * A plain DialogFragment bound to the view model; of its two events, receiptEventData answers yes
 * and printEventData answers no. Both results carry an empty Bundle, so the caller tells the
 * answer by which key arrives. Each path posts its result before dismiss().
 */
package com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogFiscalizeReceiptBinding
import androidx.fragment.app.DialogFragment
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks whether the receipt is fiscalized; the payment screen gets "YES_FISCALIZE" or
 * "NO_FISCALIZE".
 */
@AndroidEntryPoint(DialogFragment::class)
class FiscalizeReceiptDialog : Hilt_FiscalizeReceiptDialog() {

    private val viewModel: FiscalizeReceiptViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogFiscalizeReceiptBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.receiptEventData.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("YES_FISCALIZE", Bundle())
            dismiss()
        })
        // printEventData maps to NO_FISCALIZE, not to a print result; the event name and the
        // result key differ.
        viewModel.printEventData.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("NO_FISCALIZE", Bundle())
            dismiss()
        })
    }
}
