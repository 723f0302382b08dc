package com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderWithConversion
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocumentStatus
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

  /** The order's status as the row shows it; empty while the server sends none. */
  fun getStatusText(): String = item.status?.description ?: ""

  /** Executed orders green, confirmed ones blue, drafts and unknown grey. */
  fun getStatusColor(context: Context): Int = ContextCompat.getColor(context, when (item.status) {
    PurchaseOrderDocumentStatus.EXECUTED -> R.color.box_green
    PurchaseOrderDocumentStatus.CONFIRMED -> R.color.blueText
    else -> R.color.colorIconNormal
  })

  /** A rounded frame in the status colour. */
  fun getStatusBackground(context: Context): Drawable = GradientDrawable().apply {
    val density = context.resources.displayMetrics.density
    cornerRadius = 4 * density
    setStroke(maxOf(1, density.toInt()), getStatusColor(context))
  }
}
