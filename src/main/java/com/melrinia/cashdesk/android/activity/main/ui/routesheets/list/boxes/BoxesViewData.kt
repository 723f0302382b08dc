/*
 * Holds box lists for the boxes screen (required, removed and every box seen so far) plus a
 * bindable flag for when all are selected.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class BoxesViewData : BaseObservable() {

    val requiredBoxes = ArrayList<String>()
    val removedBoxes = ArrayList<String>()

    // текущие ящики
    val boxNumbers = ArrayList<String>()

    @get:Bindable
    var allSelected = false

}
