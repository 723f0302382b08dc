package com.melrinia.cashdesk.android.core.documents.orders

/** How an online order reaches the buyer; RETURN orders take goods back from the buyer. */
enum class DeliveryType(val description: String) {
    DELIVERY("Доставка"),
    PICKUP("Самовывоз"),
    RETURN("Возврат")
}
