/*
 * Holds the UTM settings form: the selectable usage texts, the chosen usage, connection and
 * organization fields, per-field error texts and a saving flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.utm

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.melrinia.cashdesk.android.core.utm.UtmUsage

class UtmViewData : BaseObservable() {
    /**
     * The descriptions follow the declaration order of UtmUsage.
     */
    val usages = UtmUsage.values().map { it.description }.toList()

    var usage = UtmUsage.NONE.description
        /**
         * Only usage notifies bindings from its own setter; the other fields rely on callers to
         * notify.
         */
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(138)
        }

    var url = ""

    var fsrarId = ""

    var inn = ""

    var kpp = ""

    var name = ""

    var address = ""

    var fullyUsed  = false

    var innError = ""

    var urlError = ""

    var fsrarIdError = ""

    var saving = false
}
