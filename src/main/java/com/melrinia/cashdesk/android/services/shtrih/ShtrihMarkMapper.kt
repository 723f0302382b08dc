package com.melrinia.cashdesk.android.services.shtrih

/** Recognises the kind of a mark code the way the Shtrih answers report it. */
object ShtrihMarkMapper {

    private const val GS = '\u001d'

    /**
     * The recognised code type (1 short code without a crypto tail, 2 code with an 88-character
     * crypto tail (91/92), 3 code with a 4-character crypto tail (93), 0 not recognised) and the
     * Data Matrix kind (2 GS1 Data Matrix, 0 other).
     */
    fun detectCodeType(code: String): Pair<Int, Int> {
        val gs1 = code.startsWith("01") && code.length >= 18 && code.substring(2, 16).all { it.isDigit() }
        val type = when {
            !gs1 -> 0
            code.contains(GS + "91") && code.contains(GS + "92") -> 2
            code.contains(GS + "93") -> 3
            code.substring(16).startsWith("21") -> 1
            else -> 0
        }
        return type to (if (gs1) 2 else 0)
    }
}
