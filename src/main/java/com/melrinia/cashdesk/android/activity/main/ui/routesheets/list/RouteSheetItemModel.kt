/*
 * Holds one route sheet document with its orders as a list item. It also carries the trade object
 * name, which may be null, a box status and a user id. The item uses its own layout and a label of
 * 0.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.models.ItemViewModel

data class RouteSheetItemModel(
    val container: DocumentContainer<RouteSheetDocument, RouteSheetOrder>,
    val tradeObjectName: String?,
    val status: BoxStatus,
    val userId: Long,
) : ItemViewModel {
    override val layoutId = R.layout.item_layout_route_sheet

    override val label: Int = 0
}
