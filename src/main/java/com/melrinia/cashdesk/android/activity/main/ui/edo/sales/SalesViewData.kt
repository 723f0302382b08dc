/*
 * Holds the values that the sales screen layout binds to: titles, totals, filter and tab icons,
 * and each sort column's icon and visibility. Every getter is @Bindable, but the setters raise no
 * change notification. Bound views therefore show a new value only after the caller signals a
 * change.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.sales

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.R

class SalesViewData : BaseObservable() {

    @get:Bindable
    var title: String = ""

    @get:Bindable
    var subtitle: String = ""

    @get:Bindable
    var titleResId: Int = 0

    @get:Bindable
    var text: String = ""

    @get:Bindable
    var filterIconResId: Int = R.drawable.ic_filter_list_stb

    @get:Bindable
    var todayIconResId: Int = R.drawable.ic_filter_list_stb

    @get:Bindable
    var weekIconResId: Int = R.drawable.ic_filter_list_stb

    @get:Bindable
    var tabIconResId: Int = R.drawable.ic_filter_list_stb

    /**
     * The visibility fields hold View constants such as View.GONE and View.VISIBLE.
     */
    @get:Bindable
    var todayVisibility: Int = View.GONE

    @get:Bindable
    var weekVisibility: Int = View.GONE

    @get:Bindable
    var tabIconVisibility: Int = View.GONE

    @get:Bindable
    var totalSales: String = ""

    @get:Bindable
    var totalMargin: String = ""

    @get:Bindable
    var totalDynamic: String = ""

    @get:Bindable
    var categorySortIconResId: Int = R.drawable.ic_filter_list_stb

    @get:Bindable
    var salesSortIconResId: Int = R.drawable.ic_filter_list_stb

    @get:Bindable
    var marginSortIconResId: Int = R.drawable.ic_filter_list_stb

    @get:Bindable
    var dynamicSortIconResId: Int = R.drawable.ic_filter_list_stb

    /**
     * At first only the category column shows a sort icon, and the sales, margin and dynamic icons
     * are hidden.
     */
    @get:Bindable
    var categorySortIconVisibility: Int = View.VISIBLE

    @get:Bindable
    var salesSortIconVisibility: Int = View.GONE

    @get:Bindable
    var marginSortIconVisibility: Int = View.GONE

    @get:Bindable
    var dynamicSortIconVisibility: Int = View.GONE
}
