package com.melrinia.cashdesk.android.activity.terminal_mode.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.prefs.StringPref
import java.math.RoundingMode

/**
 * First screen of the terminal-only mode: the sum to take by card. Without a stored terminal id
 * (TID) the TID input opens first.
 */
class TerminalModeSumInputFragment : Fragment() {

    private var tidRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_terminal_mode_sum_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tid = (requireActivity() as MainActivity).prefs.getString(StringPref.TERMINAL_ID)
        if (tid.isNullOrBlank()) {
            if (tidRequested) {
                // Back from the TID input without a TID leaves this screen too; as the first screen
                // it leaves the activity, as back does there.
                if (findNavController().previousBackStackEntry != null) findNavController().popBackStack()
                else requireActivity().finish()
            } else {
                tidRequested = true
                findNavController().navigate(R.id.terminalModeTIDInputFragment)
            }
            return
        }
        view.requireViewById<TextView>(R.id.tidTextView).text = getString(R.string.terminal_mode_tid) + ": " + tid
        val sum = view.requireViewById<EditText>(R.id.sumEditText)
        view.requireViewById<Button>(R.id.payButton).setOnClickListener {
            val total = sum.text.toString().replace(',', '.').toBigDecimalOrNull()
            if (total == null || total.signum() <= 0) {
                sum.error = getString(R.string.terminal_mode_enter_sum)
                return@setOnClickListener
            }
            findNavController().navigate(
                R.id.action_terminalModeSumInputFragment_to_terminalModePaymentFragment,
                bundleOf("total" to total.setScale(2, RoundingMode.HALF_UP).toPlainString())
            )
        }
    }
}
