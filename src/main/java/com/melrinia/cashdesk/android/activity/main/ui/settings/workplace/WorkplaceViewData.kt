/*
 * Holds text and checked/enabled state for a bound settings view; every field starts null or
 * false.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.workplace

import androidx.databinding.BaseObservable

class WorkplaceViewData : BaseObservable() {

    var title: String? = null

    var subtitle: String? = null

    var hint: String? = null

    var checked: Boolean = false

    var enabled: Boolean = false

}
