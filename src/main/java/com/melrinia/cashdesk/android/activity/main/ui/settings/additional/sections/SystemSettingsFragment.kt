/*
 * A Hilt entry point whose Hilt_SystemSettingsFragment superclass extends BaseSettingsFragment. It
 * supplies system_preferences, references ReceiptUtils, and hides the data sync type, HoReCa and
 * mute-all-sounds preferences.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.SwitchPreferenceCompat
import dagger.hilt.android.AndroidEntryPoint
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.utils.ReceiptUtils

@AndroidEntryPoint(BaseSettingsFragment::class)
class SystemSettingsFragment : Hilt_SystemSettingsFragment() {

    override fun getPreferencesResId(): Int = R.xml.system_preferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        // initializes ReceiptUtils
        ReceiptUtils

        findPreference<ListPreference>("type_data_sync")!!.isVisible = false
        findPreference<SwitchPreferenceCompat>("used_for_horeca")!!.isVisible = false
        // A safe call, so the screen still builds without mute_all_device_sounds; the other two
        // keys are required.
        findPreference<SwitchPreferenceCompat>("mute_all_device_sounds")?.isVisible = false

    }
}
