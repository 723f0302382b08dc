/*
 * Asks whether to print the receipt and reports the answer as a fragment result keyed by the
 * answer itself, each with an empty bundle. The view model's print event posts "YES_PRINT" and its
 * done event posts "NO_PRINT", and both then close the dialog. The caller therefore listens on two
 * keys rather than reading a value from the bundle.
 */
package com.melrinia.cashdesk.android.dialog.printReceiptDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogPrintReceiptBinding
import androidx.fragment.app.DialogFragment
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks whether the receipt is printed; the payment screen gets "YES_PRINT" or "NO_PRINT".
 */
@AndroidEntryPoint(DialogFragment::class)
class PrintReceiptDialog : Hilt_PrintReceiptDialog() {

    private val viewModel: PrintReceiptViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogPrintReceiptBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Lets the LiveData bound in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.printEvent.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("YES_PRINT", Bundle())
            dismiss()
        })
        viewModel.doneEvent.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("NO_PRINT", Bundle())
            dismiss()
        })
    }
}
