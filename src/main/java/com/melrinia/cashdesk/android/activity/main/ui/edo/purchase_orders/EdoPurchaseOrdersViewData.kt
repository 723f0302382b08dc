/*
 * Keeps the purchase orders screen's filter state: a selected index, three filter icons with their
 * visibilities (only the first visible at start) and a text.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders

import android.view.View
import androidx.databinding.BaseObservable
import com.melrinia.cashdesk.android.activity.R

class EdoPurchaseOrdersViewData : BaseObservable() {

  var selectedIndex: Int = 0
  var filterIcon: Int = R.drawable.ic_filter_list_stb
  var filterVisibility: Int = View.VISIBLE
  var secondFilterIcon: Int = R.drawable.ic_filter_list_stb
  var secondFilterVisibility: Int = View.GONE
  var thirdFilterIcon: Int = R.drawable.ic_filter_list_stb
  var thirdFilterVisibility: Int = View.GONE
  var text: String = ""
}
