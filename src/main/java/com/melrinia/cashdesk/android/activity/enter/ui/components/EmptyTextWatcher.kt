/*
 * TextWatcher that does nothing; its before and after callbacks are final, so subclasses can
 * override only onTextChanged.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.components

import android.text.Editable
import android.text.TextWatcher

open class EmptyTextWatcher : TextWatcher {

    final override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    final override fun afterTextChanged(s: Editable?) {
    }
}
