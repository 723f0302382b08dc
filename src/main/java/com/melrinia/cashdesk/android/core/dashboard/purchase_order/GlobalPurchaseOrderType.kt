package com.melrinia.cashdesk.android.core.dashboard.purchase_order

/** Whether a purchase order in the EDI dashboard is the organization's global order or a local one. */
enum class GlobalPurchaseOrderType {
    GLOBAL,
    LOCAL
}
