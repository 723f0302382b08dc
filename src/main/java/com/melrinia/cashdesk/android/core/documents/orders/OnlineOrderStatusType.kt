package com.melrinia.cashdesk.android.core.documents.orders

/**
 * Status of an online order on the server: new, distributed to a courier or cash desk, accepted,
 * issued to the buyer, finished, refused, refunded, deleted. code is the value the order filters
 * keep.
 */
enum class OnlineOrderStatusType(val code: Int, val description: String) {
    NEW(0, "Новый"),
    DISTRIBUTED(1, "Распределен"),
    ACCEPTED(2, "Принят"),
    ISSUED(3, "Выдан"),
    FINISHED(4, "Завершен"),
    REFUSED(5, "Отказ"),
    REFUND(6, "Возврат"),
    DELETED(7, "Удален");

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): OnlineOrderStatusType? = values().firstOrNull { it.code == code }
    }
}
