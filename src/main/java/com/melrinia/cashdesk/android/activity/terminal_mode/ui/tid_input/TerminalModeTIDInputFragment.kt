/*
 * Lets the user edit the terminal id for terminal-only mode. The field starts from the stored
 * TERMINAL_ID pref. Save rejects a blank entry; otherwise it stores the trimmed id and has the
 * devices repository insert the terminal-mode terminal config. Only after that insert returns does
 * it pop back to the previous screen.
 */
package com.melrinia.cashdesk.android.activity.terminal_mode.ui.tid_input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.prefs.StringPref
import kotlinx.coroutines.launch

/**
 * The terminal id (TID) of the terminal-only mode: it is stored and the mode's terminal set up with
 * it (DevicesRepository.insertTerminalModePaymobTerminalConfig), then the sum input shows again.
 */
class TerminalModeTIDInputFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_terminal_mode_tid_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as MainActivity
        val tid = view.requireViewById<EditText>(R.id.tidEditText)
        // Prefilled so an existing TID can be corrected rather than retyped.
        tid.setText(activity.prefs.getString(StringPref.TERMINAL_ID))
        view.requireViewById<Button>(R.id.saveButton).setOnClickListener {
            // Trimmed first, so an entry of only spaces counts as empty and leading or trailing
            // spaces are never stored.
            val value = tid.text.toString().trim()
            if (value.isEmpty()) {
                // The error shows on the field itself and nothing is saved or launched.
                tid.error = getString(R.string.terminal_mode_enter_tid)
                return@setOnClickListener
            }
            // The pref is written synchronously, before the coroutine below is started.
            activity.prefs.setString(StringPref.TERMINAL_ID, value)
            // Tied to the view's lifecycle: if the view is destroyed while the insert runs, the
            // coroutine is cancelled and popBackStack is skipped.
            viewLifecycleOwner.lifecycleScope.launch {
                activity.viewModel.devicesRepository.insertTerminalModePaymobTerminalConfig()
                findNavController().popBackStack()
            }
        }
    }
}
