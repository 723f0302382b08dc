/*
 * Kinds of receipt history entries, each with a numeric code and the text shown for it.
 */
package com.melrinia.cashdesk.android.core.documents.receipt

/** What a receipt history entry records. */
enum class ReceiptActionType(val code: Int, val description: String) {
    CREATE(0, "Создание чека"),
    UPDATE(1, "Изменение чека"),
    ON_REGISTRATION(2, "Отправка на регистрацию"),
    CARD_ACTION(3, "Оплата картой"),
    ERROR(4, "Ошибка");

    companion object {
        /**
         * A null or unknown code, such as 5, gives null rather than a default type.
         */
        @JvmStatic
        fun fromCode(code: Int?): ReceiptActionType? = values().firstOrNull { it.code == code }
    }
}
