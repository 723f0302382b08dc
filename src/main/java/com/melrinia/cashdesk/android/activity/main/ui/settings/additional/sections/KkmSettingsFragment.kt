/*
 * A settings screen for kkm_preferences that ties two switches together: while
 * "keep_kkt_connection_type" is on, the "use_random_kkm" switch is disabled.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import android.os.Bundle
import androidx.preference.SwitchPreferenceCompat
import com.melrinia.cashdesk.android.activity.R

class KkmSettingsFragment : BaseSettingsFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getPreferencesResId(): Int = R.xml.kkm_preferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)

        // Both keys must exist in the XML, or the !! throws.
        val useRandomKkm = findPreference<SwitchPreferenceCompat>("use_random_kkm")!!
        val bluetoothKkm = findPreference<SwitchPreferenceCompat>("keep_kkt_connection_type")!!
        // The listener runs before the new value is stored, so it reads newValue rather than
        // isChecked; returning true lets the change persist.
        bluetoothKkm.setOnPreferenceChangeListener { _, newValue ->
            useRandomKkm.isEnabled = !(newValue as Boolean)
            return@setOnPreferenceChangeListener true
        }
        // Sets the starting enabled state from the stored value, because the listener fires only
        // on later changes.
        useRandomKkm.isEnabled = !bluetoothKkm.isChecked
    }
}
