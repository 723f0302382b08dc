/*
 * Loading flag and view visibility for organization selection; visibility starts as GONE, and
 * neither setter notifies bound views.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class SelectOrganizationViewData : BaseObservable() {

    @get:Bindable
    var loading = false

    @get:Bindable
    var visibility = View.GONE
}
