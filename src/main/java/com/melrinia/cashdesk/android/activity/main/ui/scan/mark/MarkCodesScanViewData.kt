/*
 * Observable holder of one bindable text string, empty at first.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class MarkCodesScanViewData : BaseObservable() {

    @Bindable
    var text = ""
}
