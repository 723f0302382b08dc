/*
 * The view model's selectedTerminal event carries the chosen terminal. The dialog turns it into
 * JSON with the shared gson instance, adds the view model's reportType and closes.
 */
package com.melrinia.cashdesk.android.dialog.chooseTerminal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogChooseTerminalBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.utils.gson
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * The payment terminals to choose from; the chosen one goes back as "TERMINALS_LIST_RESULT" with
 * its settings as JSON in "TERMINALS_LIST_BUNDLE", with the report operation it was opened for
 * (if any) in "reportType".
 */
@AndroidEntryPoint(BaseDialog::class)
class ChooseTerminalListDialog : Hilt_ChooseTerminalListDialog() {

    private val viewModel: ChooseTerminalListDialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogChooseTerminalBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.selectedTerminal.observe(viewLifecycleOwner, EventObserver { terminal ->
            setFragmentResult("TERMINALS_LIST_RESULT", Bundle().apply {
                // Gson turns the terminal into a string so it fits in a Bundle; the receiver must
                // parse it into the same class to read its fields.
                putString("TERMINALS_LIST_BUNDLE", gson.toJson(terminal))
                // putSerializable needs reportType to be Serializable; a null is stored as null
                // and read back as null.
                putSerializable("reportType", viewModel.reportType)
            })
            // dismiss() comes after setFragmentResult, so the result is posted while the dialog is
            // still attached.
            dismiss()
        })
    }
}
