package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.BaseSettingsFragment

/**
 * Permissive regime settings screen, built from permissive_regime_preferences: the mark-check
 * results chosen in MultiCheckBoxPermissiveRegimePreference's dialog.
 */
class PermissiveRegimeSettingsFragment : BaseSettingsFragment() {

    override fun getPreferencesResId(): Int = R.xml.permissive_regime_preferences
}
