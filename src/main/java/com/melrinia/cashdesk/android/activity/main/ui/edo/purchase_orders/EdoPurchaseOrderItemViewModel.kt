package com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderWithConversion
import com.melrinia.cashdesk.android.models.ItemViewModel

/**
 * Being a data class, two rows are equal exactly when item and providerName are equal.
 */
data class EdoPurchaseOrderItemViewModel(
    val item: GlobalPurchaseOrderWithConversion,
    val providerName: String?
) : ItemViewModel {

  override val layoutId: Int = R.layout.item_layout_edo_purchase_order_item
  override val label: Int
    get() = 0
}
