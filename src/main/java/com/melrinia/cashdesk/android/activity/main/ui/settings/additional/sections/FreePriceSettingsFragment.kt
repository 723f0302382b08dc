/*
 * A settings screen that only supplies free_price_preferences to BaseSettingsFragment and adds no
 * behaviour of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import com.melrinia.cashdesk.android.activity.R

class FreePriceSettingsFragment : BaseSettingsFragment() {
    override fun getPreferencesResId(): Int = R.xml.free_price_preferences
}
