/*
 * Holds observable state for a data-bound refund view. Only hint, title and subtitle have setters,
 * which store the value and then notify their binding id. Every other member is a @JvmField plain
 * field, so writing it alone triggers no rebinding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import com.melrinia.cashdesk.android.activity.BR

// Setters pass the generated data binding property ids as raw values.
class ValvotraOrderRefundViewData : BaseObservable() {

    @JvmField
    var selected: Boolean = false

    @JvmField
    var icon: Drawable? = null

    @JvmField
    var expanded: Boolean = false

    @JvmField
    var enabled: Boolean = false

    var hint: String = ""
        set(value) {
            field = value
            // This passes the same raw id, 78, as the status setter in ValvotraOrderInfoViewData,
            // and the title setter below shares 527 with it too.
            notifyPropertyChanged(78)
        }

    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(527)
        }

    var subtitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.subtitle)
        }

    @JvmField
    var highlighted: Boolean = false

    @JvmField
    var amount: String = ""

    /**
     * This is the only nullable string here; the others default to empty.
     */
    @JvmField
    var errorMessage: String? = null

    @JvmField
    var visible: Boolean = false

    @JvmField
    var code: String = ""

    @JvmField
    var loading: Boolean = false

    @JvmField
    var cancelable: Boolean = false

    @JvmField
    var label: String = ""

    @JvmField
    var checked: Boolean = false
}
