/*
 * Holds observable state for a data-bound order info view. Each property with a custom setter
 * stores the value and then notifies listeners for its binding id, while the @JvmField fields are
 * plain fields that notify nothing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import com.melrinia.cashdesk.android.activity.BR

// Setters pass the generated data binding property ids as raw values.
class ValvotraOrderInfoViewData : BaseObservable() {

    var expanded: Boolean = false
        set(value) {
            // Storing before notifying lets a binding that reads the getter during the callback
            // see the new value; there is no equality check, so assigning the same value still
            // notifies.
            field = value
            notifyPropertyChanged(8)
        }

    var comment: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }

    var checked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(21)
        }

    var status: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(78)
        }

    var highlighted: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(79)
        }

    var subtitle: String = ""
        set(value) {
            field = value
            // This is the only setter here that passes the BR constant instead of a raw id.
            notifyPropertyChanged(BR.subtitle)
        }

    var enabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(155)
        }

    var selected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(235)
        }

    @JvmField
    var icon: Drawable? = null

    @JvmField
    var visible: Boolean = false

    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(527)
        }

    @JvmField
    var label: String = ""

    @JvmField
    var scale: Float = 1f

    @JvmField
    var alpha: Float = 1f
}
