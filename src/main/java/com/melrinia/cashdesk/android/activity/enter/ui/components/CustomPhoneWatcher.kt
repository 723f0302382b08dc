/*
 * Whenever the text stops starting with +7, resets the field to just +7 with the cursor at the
 * end, then lets the platform phone formatter run.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.components

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.Selection
import android.widget.EditText

class CustomPhoneWatcher(private val editText: EditText?) : PhoneNumberFormattingTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        if (!s.toString().startsWith("+7")) {
            editText?.setText("+7")
            Selection.setSelection(editText?.text, editText?.text?.length!!)
        }
        super.afterTextChanged(s)
    }
}
