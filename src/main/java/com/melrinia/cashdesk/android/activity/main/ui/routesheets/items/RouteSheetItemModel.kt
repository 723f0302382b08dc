/*
 * Wraps one order of a route sheet as a list item, together with the total order count and whether
 * the orders just before and after it are closed, so each row knows its own place and its
 * neighbours' state.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.items

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.models.ItemViewModel

data class RouteSheetItemModel(
    val order: RouteSheetOrder,
    val ordersSize: Int,
    val previousPositionCompleted: Boolean,
    val nextPositionCompleted: Boolean
) : ItemViewModel {
    override val layoutId = R.layout.item_layout_route_sheet_order

    override val label: Int = 0

    /**
     * True only for ISSUED, DELETED and FINISHED, the same split as isClosed in
     * RouteSheetViewModel. Every other status is listed explicitly with no else branch, so a new
     * enum constant fails to compile here until it is placed.
     */
    val isFinalStatus: Boolean
        get() {
            return when (order.currentStatusType) {
                OnlineOrderStatusType.ISSUED, OnlineOrderStatusType.DELETED, OnlineOrderStatusType.FINISHED -> true
                OnlineOrderStatusType.NEW, OnlineOrderStatusType.ACCEPTED, OnlineOrderStatusType.REFUSED,
                OnlineOrderStatusType.REFUND, OnlineOrderStatusType.DISTRIBUTED -> false
            }
        }
}
