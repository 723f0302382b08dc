/*
 * Bindable flags for the search screen. The setters are plain, so assigning selected or loading
 * does not notify bound views.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class GoodsSearchViewData : BaseObservable() {

    @get:Bindable
    var selected: Boolean = false

    /** A search is running. */
    @get:Bindable
    var loading: Boolean = false
}
