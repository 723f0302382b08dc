/*
 * Observable holder of three visibility values for views, each starting as View.GONE.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import android.view.View
import androidx.databinding.BaseObservable

class RetailOismCheckViewData : BaseObservable() {
    var primaryVisibility: Int = View.GONE
    var secondaryVisibility: Int = View.GONE
    var tertiaryVisibility: Int = View.GONE
}
