package com.melrinia.cashdesk.android.activity.main.ui.edo.remainder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardContractorStockReport
import com.melrinia.cashdesk.android.models.ItemViewModel
import kotlin.jvm.internal.Ref

/**
 * Item for a category stock row. Equality depends only on item.
 */
data class RemainderCategoryItemViewModel(val item: GlobalDashboardContractorStockReport) : ItemViewModel {

    override val layoutId = R.layout.item_layout_remainder_category_item

    override val label = 0

    /**
     * Shows the row's full name in a popup over [view] while a single finger holds it.
     */
    fun initThroughVisibility(context: Context, view: View) {
        view.setOnTouchListener(
            InitThroughVisibilityTouchListener(
                Ref.ObjectRef<LayoutInflater>(), context, Ref.ObjectRef<View>(),
                Ref.ObjectRef<Int>(), Ref.ObjectRef<Int>(), Ref.ObjectRef<PopupWindow>(),
                item.contractorName
            )
        )
    }
}
