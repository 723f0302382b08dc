/*
 * Holds no bindable fields: constructing it only references PlainUtils and reads the
 * NO_WEBSERVER_TERMINAL_MODE boolean from the supplied Prefs.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject

import androidx.databinding.BaseObservable
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.utils.PlainUtils

class SelectTradeObjectViewData(prefs: Prefs) : BaseObservable() {

    init {
        // Both results are left unused
        PlainUtils
        prefs.getBoolean(BoolPref.NO_WEBSERVER_TERMINAL_MODE)
    }
}
