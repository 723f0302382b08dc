package com.melrinia.cashdesk.android.core.documents.orders

/** A cancellation or refusal made on the device while offline, waiting to be sent. */
enum class OfflineStatus(val description: String) {
    OFFLINE_CANCELLATION("Отмена (не отправлена)"),
    OFFLINE_REFUSE("Отказ (не отправлен)")
}
