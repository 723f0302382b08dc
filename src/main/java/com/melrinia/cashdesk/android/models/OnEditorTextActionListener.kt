/*
 * Single-method callback that hands a TextInputLayout to its implementer.
 */
package com.melrinia.cashdesk.android.models

import com.google.android.material.textfield.TextInputLayout

interface OnEditorTextActionListener {
    fun onEditorTextAction(editText: TextInputLayout)
}
