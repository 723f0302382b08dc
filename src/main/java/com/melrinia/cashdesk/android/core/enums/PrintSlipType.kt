package com.melrinia.cashdesk.android.core.enums

/** How many copies of a card terminal slip are printed: [code] as stored, [description] as shown. */
enum class PrintSlipType(val code: Int, val description: String) {
    NONE(0, "Не печатать"),
    ONE(1, "Одна копия"),
    TWO(2, "Две копии");

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): PrintSlipType = values().firstOrNull { it.code == code } ?: TWO

        @JvmStatic
        fun fromDescription(description: String?): PrintSlipType =
            values().firstOrNull { it.description == description } ?: TWO
    }
}
