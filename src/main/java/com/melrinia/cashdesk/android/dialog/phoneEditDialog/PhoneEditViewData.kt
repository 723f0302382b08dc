/*
 * Data-binding holder for a phone number and validity flag.
 */
package com.melrinia.cashdesk.android.dialog.phoneEditDialog

import androidx.databinding.BaseObservable

class PhoneEditViewData : BaseObservable() {
    var phone: String = ""
    var valid: Boolean = false
}
