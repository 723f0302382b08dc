package com.melrinia.cashdesk.android.core.kkm.receipt

/**
 * Operation sign of a receipt (tag 1054): sale, sale return, purchase, purchase return, the four
 * correction kinds, and the cash entry and payout documents that go through the same pipeline.
 */
enum class ReceiptType(val description: String) {
    SALE("Приход"),
    SALE_RETURN("Возврат прихода"),
    PURCHASE("Расход"),
    PURCHASE_RETURN("Возврат расхода"),
    CORRECTION_SALE("Коррекция прихода"),
    CORRECTION_SALE_RETURN("Коррекция возврата прихода"),
    CORRECTION_PURCHASE("Коррекция расхода"),
    CORRECTION_PURCHASE_RETURN("Коррекция возврата расхода"),
    ENTRY_CASH("Внесение"),
    PAY_CASH("Выплата");

    companion object {
        /** The refund type of a sale or a purchase; null for every other type. */
        @JvmStatic
        fun inverse(type: ReceiptType): ReceiptType? = when (type) {
            SALE -> SALE_RETURN
            PURCHASE -> PURCHASE_RETURN
            else -> null
        }

        /** The type of a receipt by its operation sign (tag 1054: 1 sale ... 4 purchase return); a sale otherwise. */
        @JvmStatic
        fun fromCode(code: Int?): ReceiptType = when (code) {
            2 -> SALE_RETURN
            3 -> PURCHASE
            4 -> PURCHASE_RETURN
            else -> SALE
        }
    }
}
