/*
 * Holds the PIN screen's state as observable properties that a data-bound layout reads through
 * their getters. PinViewModel writes to them, and the layout refreshes only when a change to a
 * property is announced.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.pin

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

// The numbers passed to notifyPropertyChanged are the generated BR ids of the bound properties.
class PinViewData : BaseObservable() {
    /**
     * Each string setter stores the value and then announces its own change, so assigning the
     * property is enough to refresh the bound view.
     */
    @get:Bindable var cashierName: String = ""
        set(value) { field = value; notifyPropertyChanged(99) }
    @get:Bindable var hint: String = ""
        set(value) { field = value; notifyPropertyChanged(331) }
    @get:Bindable var pinText: String = ""
        set(value) { field = value; notifyPropertyChanged(329) }
    @get:Bindable var pinDigits: String = ""
        set(value) { field = value; notifyPropertyChanged(330) }

    /**
     * These flags, and those below, have plain setters. After assigning one, the caller must call
     * notifyPropertyChanged itself, or the bound views keep showing the old value.
     */
    @get:Bindable var pinMasked: Boolean = false
    @get:Bindable var errorShown: Boolean = false
    @get:Bindable var loading: Boolean = false
    @get:Bindable var keyboardHidden: Boolean = false

    @get:Bindable var buttonEnabled: Boolean = false
    @get:Bindable var dotsVisible: Boolean = false
    @get:Bindable var deleteVisible: Boolean = false
    @get:Bindable var confirmVisible: Boolean = false
    @get:Bindable var hintVisible: Boolean = false
}
