/*
 * Bindable prompt text, which MarkActionViewModel fills once when it is created.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class MarkActionViewData : BaseObservable() {

    @Bindable
    var text = ""
}
