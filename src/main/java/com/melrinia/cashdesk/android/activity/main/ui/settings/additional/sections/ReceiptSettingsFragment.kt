/*
 * A settings screen for receipt_preferences that references ReceiptUtils after the base class has
 * built the preferences. It then hides twelve of the screen's preferences, from logo printing to
 * app integration, and leaves the rest visible.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import android.os.Bundle
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.SwitchPreferenceCompat
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.utils.ReceiptUtils

class ReceiptSettingsFragment : BaseSettingsFragment() {

    override fun getPreferencesResId(): Int = R.xml.receipt_preferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        // initializes ReceiptUtils
        ReceiptUtils

        // Each !! lookup throws if its key is missing from receipt_preferences, so these keys must
        // stay in the XML.
        findPreference<SwitchPreferenceCompat>("print_logo")!!.isVisible = false
        findPreference<SwitchPreferenceCompat>("mrp")!!.isVisible = false
        findPreference<SwitchPreferenceCompat>("print_feature")!!.isVisible = false
        findPreference<SwitchPreferenceCompat>("group_recipient_items")!!.isVisible = false
        findPreference<SwitchPreferenceCompat>("item_position_numbers")!!.isVisible = false
        findPreference<EditTextPreference>("default_customer_email")!!.isVisible = false
        findPreference<SwitchPreferenceCompat>("order_numbering")!!.isVisible = false
        // Unlike the other keys, this one uses a safe call, so the screen still builds when
        // default_receipt_type is absent.
        findPreference<ListPreference>("default_receipt_type")?.isVisible = false
        findPreference<SwitchPreferenceCompat>("print_vendor_code")!!.isVisible = false
        findPreference<SwitchPreferenceCompat>("print_precheck")!!.isVisible = false
        findPreference<SwitchPreferenceCompat>("auto_encashment")!!.isVisible = false
        // Hiding changes only visibility; the stored values of these keys stay in preferences and
        // are not reset here.
        findPreference<SwitchPreferenceCompat>("enable_app_integration")!!.isVisible = false
    }
}
