package com.melrinia.cashdesk.android.core.kkm.receipt

/** Where a receipt stands in its upload to the server; code is the legacy database value. */
enum class SyncStatus(val code: Int, val description: String) {
    NOT_SYNC(0, "Не синхронизирован"),
    READY(1, "Готов к синхронизации"),
    SYNCED(2, "Синхронизирован");

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): SyncStatus? = values().firstOrNull { it.code == code }
    }
}
