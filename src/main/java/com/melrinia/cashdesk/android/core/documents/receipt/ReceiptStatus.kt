package com.melrinia.cashdesk.android.core.documents.receipt

/**
 * Life of a receipt on this device: open for editing, postponed, queued for or on registration,
 * closed when registered, rejected by the register or the fiscal processing service, deleted.
 * code is the legacy database value and the value the receipt filter keeps.
 */
enum class ReceiptStatus(val code: Int, val description: String) {
    OPEN(0, "Открыт"),
    POSTPONED(1, "Отложен"),
    QUEUE(2, "В очереди"),
    ON_REGISTRATION(3, "На регистрации"),
    CLOSED(4, "Закрыт"),
    REJECTED(5, "Отклонен"),
    DELETED(6, "Удален");

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): ReceiptStatus? = values().firstOrNull { it.code == code }
    }
}
