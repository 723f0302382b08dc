/*
 * Shows a NumberPicker limited to 1 through 24 as the dialog body for a NumberPickerPreference and
 * saves the chosen number back as a string. The library calls onCreateDialogView before
 * onBindDialogView, so the picker exists by the time the stored value is loaded into it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.NumberPicker
import androidx.preference.PreferenceDialogFragmentCompat

class NumberPickerPreferenceDialog : PreferenceDialogFragmentCompat() {
    lateinit var numberPicker: NumberPicker

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        val pref = preference as NumberPickerPreference
        val prefValue = pref.persistedValue()
        // Falls back to 12 unless the stored text is a non-empty run of digits, because
        // isDigitsOnly alone accepts an empty string. For example, "7" gives 7, while "" or "abc"
        // gives 12.
        var value = 12
        if(TextUtils.isDigitsOnly(prefValue) && prefValue.isNotEmpty()){
            value = prefValue.toInt()
        }
        numberPicker.value = value
    }

    override fun onCreateDialogView(context: Context): View {
        numberPicker = NumberPicker(context)
        numberPicker.minValue = 1
        numberPicker.maxValue = 24
        return numberPicker
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            numberPicker.clearFocus()
            val value = numberPicker.value.toString()
            if (preference.callChangeListener(value)) {
                val pref = preference as NumberPickerPreference
                pref.persistValue(value)
                pref.summary
            }
        }
    }

    companion object {
        /**
         * The dialog for the preference with this key, which PreferenceDialogFragmentCompat reads
         * from its "key" argument.
         */
        fun newInstance(key: String): NumberPickerPreferenceDialog =
            NumberPickerPreferenceDialog().apply { arguments = Bundle(1).apply { putString(ARG_KEY, key) } }
    }
}
