/*
 * Wraps one contractor stock report as a list item with a fixed layout, whose label and view type
 * are both 1. Equality, hashing and the string form depend only on the wrapped report. Two
 * wrappers of equal reports are therefore interchangeable. The item can also attach a
 * press-and-hold popup that shows the contractor name.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.remainder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import kotlin.jvm.internal.Ref

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardContractorStockReport
import com.melrinia.cashdesk.android.models.ItemViewModel

class RemainderContractorItemViewModel(val item : GlobalDashboardContractorStockReport) : ItemViewModel {
    override val label: Int
        get() = viewType
    override val layoutId: Int
        get() = R.layout.item_layout_remainder_contractor_item
    val viewType : Int

    init {
        viewType = 1
    }

    /**
     * Shows the contractor's full name in a popup over [view] while a single finger holds it.
     */
    fun initThroughVisibility(context: Context, view: View) {
        // Each call builds empty holders, so every view gets its own popup state, and any touch
        // listener already set on the view is replaced.
        view.setOnTouchListener(
            InitThroughVisibilityTouchListener(
                Ref.ObjectRef<LayoutInflater>(), context, Ref.ObjectRef<View>(),
                Ref.ObjectRef<Int>(), Ref.ObjectRef<Int>(), Ref.ObjectRef<PopupWindow>(),
                item.contractorName
            )
        )
    }



    /**
     * Only item is compared, since viewType never differs between instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is RemainderContractorItemViewModel) return false;
        if (item != other.item) return false;
        return true;
    }

    override fun hashCode(): Int {
        return item.hashCode();
    }

    override fun toString(): String {
        return "RemainderContractorItemViewModel(item=$item)"
    }


}
