/*
 * A settings screen for payment_preferences that references ReceiptUtils and hides the sbp display
 * header, QR output, payment-when-adding and fast payment type preferences. It also restricts the
 * online order cash limit field to digits.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import android.os.Bundle
import android.text.InputType
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.utils.ReceiptUtils

class PaymentSettingsFragment : BaseSettingsFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getPreferencesResId(): Int = R.xml.payment_preferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)

        // initializes ReceiptUtils
        ReceiptUtils

        val sbpDisplayHeader = findPreference<Preference>("sbp_display_header")!!
        // Each cast throws if the XML declares the key with a different preference type.
        val qrSpbOut = findPreference<Preference>("qr_spb_out")!! as ListPreference
        val onlinePre = findPreference<Preference>("payment_when_adding_mode")!! as SwitchPreferenceCompat
        val fastPaymentType = findPreference<Preference>("fast_payment_type")!! as ListPreference

        sbpDisplayHeader.isVisible = false
        qrSpbOut.isVisible = false
        onlinePre.isVisible = false
        fastPaymentType.isVisible = false

        // This runs every time the edit dialog binds its EditText, so the numeric input type is
        // applied on each opening. Selecting at the text length places the cursor after any
        // existing digits.
        findPreference<EditTextPreference>("online_order_cash_limit")!!.setOnBindEditTextListener {
            it.inputType = InputType.TYPE_CLASS_NUMBER
            it.setSelection(it.text.length)
        }
    }
}
