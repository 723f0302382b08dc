package com.melrinia.cashdesk.android.core.documents.orders

/** How an online order payment was made. */
enum class OnlineOrderPaymentMethod(val description: String) {
    CASH("Наличные"),
    CARD("Банковская карта"),
    SBP("СБП");

    companion object {
        @JvmStatic
        fun convertToString(method: OnlineOrderPaymentMethod): String = method.description
    }
}
