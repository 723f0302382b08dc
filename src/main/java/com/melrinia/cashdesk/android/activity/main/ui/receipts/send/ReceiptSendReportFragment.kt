/*
 * Binds ReceiptSendReportViewModel to the layout, forwards the send button's clicks to the view
 * model, and shows its error and info messages as snackbars. When the view model signals that the
 * report is ready, the fragment reads the report text and the recipient field from the view model
 * and opens a share chooser with them.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.send

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptSendReportBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * CSV report of the closed receipts of a period. Once built, the report is handed, with the typed
 * addresses, to whichever app the user picks to send it.
 */
@AndroidEntryPoint(Fragment::class)
class ReceiptSendReportFragment : Hilt_ReceiptSendReportFragment() {

    private val viewModel: ReceiptSendReportViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentReceiptSendReportBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The click hands the clicked view to send.
        binding.sendButton.setOnClickListener { viewModel.send(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        viewModel.reportReadyEvent.observe(viewLifecycleOwner, EventObserver {
            // The intent is rebuilt on each ready event from the view model's current report text
            // and recipient field.
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "text/csv"
                putExtra(Intent.EXTRA_TEXT, viewModel.reportData.reportText)
                // Recipients are split on ';', trimmed, kept only if PlainUtils.isValidEmail
                // accepts them, and deduplicated. For example, three entries where two match after
                // trimming and one is rejected yield a one-element array. A null field value is
                // read through orEmpty.
                putExtra(Intent.EXTRA_EMAIL, viewModel.textLiveData.value.orEmpty().split(";").map { it.trim() }.filter { PlainUtils.isValidEmail(it) }.distinct().toTypedArray())
            }
            // createChooser makes the system show the app picker, with no title, instead of going
            // straight to a default app.
            startActivity(Intent.createChooser(send, null))
        })
    }
}
