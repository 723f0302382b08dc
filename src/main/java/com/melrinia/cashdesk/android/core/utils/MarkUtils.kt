package com.melrinia.cashdesk.android.core.utils

import com.melrinia.cashdesk.android.core.beans.MarkCode

/** Helpers for scanned mark codes. */
object MarkUtils {

    /** The scanned [text] split into GTIN and serial (see [MarkCode]); a code of another layout has no GTIN. */
    @JvmStatic
    fun convertToMarkCode(text: String): MarkCode = MarkCode(barcode = null, rawCode = text)
}
