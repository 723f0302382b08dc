/*
 * Edits a TimePreference's text in an EditText, marks invalid input with an error message while
 * the user types, and saves only valid text on a positive close. Accepted input is a bare hour or
 * an hour and minutes joined by a colon. The preference is cached in onCreate so that, after its
 * text is stored, onDialogClosed can also pass the new value to onTimeChanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.custom_view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.preference.PreferenceDialogFragmentCompat

import com.melrinia.cashdesk.android.activity.R

class TimePreferenceDialogFragmentCompat : PreferenceDialogFragmentCompat() {

    private lateinit var editText: EditText
    private lateinit var timePreference: TimePreference
    private val separator = ":"

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        // The dialog layout must contain an EditText with the id android.R.id.edit; binding fails
        // with IllegalStateException otherwise.
        editText = view.findViewById<EditText>(android.R.id.edit)
            ?: throw IllegalStateException("Dialog view must contain an EditText with id @android:id/edit")
        editText.setText((preference as TimePreference).text)
        editText.addTextChangedListener(object : TextWatcher {

            // Runs after every edit and only sets or clears the error message; it does not stop
            // invalid text from being typed.
            override fun afterTextChanged(editable: Editable?) {
                val time = editable.toString()
                if (isValidTime(time)) {
                    editText.error = null
                } else {
                    editText.error = context?.getString(R.string.preferences_error_set_time)
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }

    /**
     * Examples: "9" and "24:59" pass, since hour 24 is allowed; "12:60" fails on minutes; "1:2:3"
     * fails because it splits into three parts; "-5" fails the 0..24 range.
     */
    fun isValidTime(time: String): Boolean {
        if (time.contains(separator)) {
            val splitTimeList = time.split(separator)
            if (splitTimeList.size != 2) return false
            val hourText = splitTimeList[0]
            val minutesText = splitTimeList[1]
            if (TextUtils.isDigitsOnly(hourText) && TextUtils.isDigitsOnly(minutesText)) {
                // isDigitsOnly accepts an empty string, so input such as ":30" only fails here,
                // when "" gives null. Digit strings too long for an Int, such as "99999999999",
                // also give null and fail.
                val hour = hourText.toIntOrNull() ?: return false
                val minutes = minutesText.toIntOrNull() ?: return false
                return hour in 0..24 && minutes in 0..59
            } else {
                return false
            }
        } else {
            val hour = time.toIntOrNull() ?: return false
            return hour in 0..24
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timePreference = preference as TimePreference
    }

    /**
     * Invalid text on a positive close is dropped without notice, and the previous value is kept.
     */
    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            val newTime = editText.text.toString()
            if (isValidTime(newTime)) {
                (preference as TimePreference).text = newTime
                timePreference.onTimeChanged(newTime)
            }
        }
    }

    companion object
}
