package com.melrinia.cashdesk.android.core.enums

/** Why an online order item was removed or reduced: [code] as passed between screens, [description] as shown. */
enum class OnlineOrderItemReason(val code: Int, val description: String) {
    DEFECTS(1, "Брак"),
    REFUSAL(2, "Отказ покупателя"),
    SHORTAGE(3, "Недостача");

    companion object {
        /** The reason passed as [code]; null for an unknown code. */
        @JvmStatic
        fun fromCode(code: Int?): OnlineOrderItemReason? = values().firstOrNull { it.code == code }
    }
}
