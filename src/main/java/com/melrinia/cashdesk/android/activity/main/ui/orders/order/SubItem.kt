/*
 * Holds one selectable row, and only its checked flag can change after construction.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

class SubItem(
    val position: Int,
    val parentId: Long?,
    val name: String,
    var checked: Boolean,
    val quantity: Int?,
    val enabled: Boolean,
)
