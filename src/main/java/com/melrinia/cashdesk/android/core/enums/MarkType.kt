package com.melrinia.cashdesk.android.core.enums

/**
 * The marking group of a good: which kind of mark code it carries. [code] is the number the first
 * database of the app stored; [desc] is shown in the goods card.
 */
enum class MarkType(val code: Int, val desc: String) {
    UNKNOWN(0, "Нет"),
    ALCOHOL(1, "Алкоголь"),
    TOBACCO(2, "Табак"),
    SHOES(3, "Обувь"),
    PPE(4, "СИЗ"),
    PERFUME(5, "Парфюмерия"),
    OTHER(6, "Другое"),
    MEDICAMENT(7, "Лекарственные препараты"),
    OSU(8, "ОСУ"),
    PRESCRIPTION_DRUG(9, "Рецептурные лекарственные препараты"),
    VETERINARY_DRUG(10, "Ветеринарные препараты"),
    VETERINARY_PRESCRIPTION_DRUG(11, "Рецептурные ветеринарные препараты");

    companion object {
        /** The type stored under [code]; UNKNOWN for an unknown code. */
        @JvmStatic
        fun fromCode(code: Int?): MarkType = values().firstOrNull { it.code == code } ?: UNKNOWN

        /** The type shown as [description]; UNKNOWN for an unknown text. */
        @JvmStatic
        fun fromDescription(description: String?): MarkType =
            values().firstOrNull { it.desc == description } ?: UNKNOWN
    }
}
