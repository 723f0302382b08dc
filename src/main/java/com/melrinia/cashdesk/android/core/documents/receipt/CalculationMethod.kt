package com.melrinia.cashdesk.android.core.documents.receipt

/** Calculation method of a position (tag 1214). */
enum class CalculationMethod(val code: Int, val description: String) {
    PREPAY_FULL(1, "Предоплата 100%"),
    PREPAY_PARTIAL(2, "Частичная предоплата"),
    AVANS(3, "Аванс"),
    FULL_PAY(4, "Полный расчет"),
    PARTIAL_SETTLEMENT_AND_CREDIT(5, "Частичный расчет и кредит"),
    TRANSFER_ON_CREDIT(6, "Передача в кредит"),
    CREDIT_PAYMENT(7, "Оплата кредита"),
    REPAID_EXPENSE(8, "Возмещение расходов");

    companion object {
        /** The method with this code; an unknown code means a full settlement, the default. */
        @JvmStatic
        fun fromCode(code: Int?): CalculationMethod = values().firstOrNull { it.code == code } ?: FULL_PAY

        @JvmStatic
        fun fromDescription(description: String?): CalculationMethod? =
            values().firstOrNull { it.description == description }
    }
}
