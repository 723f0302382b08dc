package com.melrinia.cashdesk.android.core.beans

/**
 * A scanned mark code split into the product's GTIN and the item's serial. A GS1 code
 * ("01" + 14-digit GTIN + "21" + serial, groups ended by GS) gives both itself; any other code
 * (an EGAIS excise mark) is the serial as a whole, and the GTIN is the product's [barcode].
 */
class MarkCode(val barcode: String?, val rawCode: String) {

    val gtin: String?

    val serial: String?

    init {
        val code = rawCode.trimStart(GS)
        if (code.length > 18 && code.startsWith("01") && code.substring(2, 16).all { it.isDigit() } &&
            code.startsWith("21", 16)
        ) {
            gtin = code.substring(2, 16)
            serial = code.substring(18).substringBefore(GS)
        } else {
            gtin = barcode
            serial = rawCode
        }
    }

    private companion object {
        const val GS = '\u001d'
    }
}
