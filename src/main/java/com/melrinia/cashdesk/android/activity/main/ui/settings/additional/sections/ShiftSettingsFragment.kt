/*
 * A settings screen for shift_preferences that shows each detail preference only while its switch
 * is on. The session alarm time follows "session_alarm_checkbox", and the automatic shift close
 * time follows "auto_shift_close". Each listener updates visibility as the switch changes, and the
 * last two lines set the starting state from the stored values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import android.os.Bundle
import androidx.preference.SwitchPreferenceCompat
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.NumberPickerPreference
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.TimePickerPreference
import com.melrinia.cashdesk.android.utils.ReceiptUtils

class ShiftSettingsFragment : BaseSettingsFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getPreferencesResId(): Int = R.xml.shift_preferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        // initializes ReceiptUtils
        ReceiptUtils

        // The !! lookups throw if any of these four keys is missing from the XML.
        val checkboxTimer = findPreference<SwitchPreferenceCompat>("session_alarm_checkbox")!!
        val editTimer = findPreference<NumberPickerPreference>("session_alarm_time")!!
        val autoShiftClose = findPreference<SwitchPreferenceCompat>("auto_shift_close")!!
        val autoShiftCloseMode = findPreference<TimePickerPreference>("auto_shift_close_time")!!

        // newValue is the pending switch state; returning true accepts it, so visibility and the
        // stored value change together.
        autoShiftClose.setOnPreferenceChangeListener { _, newValue ->
            autoShiftCloseMode.isVisible = newValue as Boolean
            return@setOnPreferenceChangeListener true
        }

        checkboxTimer.setOnPreferenceChangeListener { _, newValue ->
            editTimer.isVisible = newValue as Boolean
            return@setOnPreferenceChangeListener true
        }

        // Sets the starting visibility from the stored switch states, because the listeners fire
        // only on later changes.
        autoShiftCloseMode.isVisible = autoShiftClose.isChecked
        editTimer.isVisible = checkboxTimer.isChecked
    }
}
