package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.cps_settings

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.BaseSettingsFragment

/**
 * Payment system (CPS) settings screen, built from cps_preferences: the fields sent with a CPS
 * payment, chosen in MultiCheckBoxCpsPreference's dialog.
 */
class CpsSettingsFragment : BaseSettingsFragment() {

    override fun getPreferencesResId(): Int = R.xml.cps_preferences
}
