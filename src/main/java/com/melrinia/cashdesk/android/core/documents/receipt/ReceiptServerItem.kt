package com.melrinia.cashdesk.android.core.documents.receipt

import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.Code
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse

/** Receipt position helpers for the marks kept with a receipt. */
object ReceiptServerItem {

    /**
     * The marking system's objections to the checked codes, one line per code that may not be
     * sold ("code N: reasons"), or null when every code passed or none was checked.
     */
    @JvmStatic
    fun buildCzErrorsString(codes: List<Code>?): String? {
        val lines = codes.orEmpty().mapIndexedNotNull { index, code ->
            val reasons = buildList {
                if (!code.found) add("не найден")
                if (!code.verified) add("не проверен")
                if (!code.utilised) add("не введён в оборот")
                if (!code.realizable) add("не может быть реализован")
                if (code.sold) add("выбыл из оборота")
                if (code.isBlocked) add("заблокирован")
                if (!MarkCodeProductResponse.checkExpiredDate(code)) add("истёк срок годности")
            }
            if (reasons.isEmpty()) null else "код ${index + 1}: ${reasons.joinToString(", ")}"
        }
        return if (lines.isEmpty()) null else lines.joinToString("\n")
    }
}
