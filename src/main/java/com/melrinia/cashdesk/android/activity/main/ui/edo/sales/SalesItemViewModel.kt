/*
 * Wraps one sales report row for a list: it supplies the row layout and label, and can attach a
 * touch listener that shows the row's category name.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.sales

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.InitThroughVisibilityTouchListener
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardSalesReport
import com.melrinia.cashdesk.android.models.ItemViewModel
import kotlin.jvm.internal.Ref

data class SalesItemViewModel(
    val item: GlobalDashboardSalesReport,
) : ItemViewModel {

    /**
     * The list uses this layout to inflate the row.
     */
    override val layoutId = R.layout.item_layout_sales_item

    override val label = 0

    /**
     * Shows the row's full category name in a popup over [view] while a single finger holds it.
     */
    fun initThroughVisibility(context: Context, view: View) {
        // Each call creates fresh, empty holders, so every row view keeps its own popup state.
        // Setting the listener replaces any listener the view already had.
        view.setOnTouchListener(
            InitThroughVisibilityTouchListener(
                Ref.ObjectRef<LayoutInflater>(), context, Ref.ObjectRef<View>(),
                Ref.ObjectRef<Int>(), Ref.ObjectRef<Int>(), Ref.ObjectRef<PopupWindow>(),
                item.categoryName
            )
        )
    }
}
