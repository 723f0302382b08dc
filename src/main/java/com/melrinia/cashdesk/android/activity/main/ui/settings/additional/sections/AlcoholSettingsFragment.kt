/*
 * A settings screen that supplies alcohol_preferences to BaseSettingsFragment through
 * getPreferencesResId and references the ReceiptUtils object after the base class has created the
 * preferences.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import android.os.Bundle
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.utils.ReceiptUtils

class AlcoholSettingsFragment : BaseSettingsFragment() {

    override fun getPreferencesResId(): Int = R.xml.alcohol_preferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        // initializes ReceiptUtils
        ReceiptUtils
    }
}
