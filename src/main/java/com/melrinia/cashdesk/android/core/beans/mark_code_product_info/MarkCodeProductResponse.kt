package com.melrinia.cashdesk.android.core.beans.mark_code_product_info

import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleResult
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

/**
 * Answer of the marking system's codes/check: [code] is the result code (0 is success, -1 and -10
 * mean the check could not be made), [codes] the state of each checked code, [reqId] and
 * [reqTimestamp] identify the request for the receipt's industry requisite. [localModuleResult]
 * is the local module's answer where one is installed; [checkedByClient] is set when the app
 * checked the code itself.
 */
data class MarkCodeProductResponse(
    var code: Int? = null,
    var codes: List<Code>? = null,
    var reqId: String? = null,
    var reqTimestamp: Long? = null,
    var localModuleResult: CzLocalModuleResult? = null,
    var checkedByClient: Boolean = false
) {
    companion object {
        /** True while the code's expiry date has not passed; a code without a date never expires. */
        @JvmStatic
        fun checkExpiredDate(code: Code): Boolean {
            val date = code.expireDate ?: return true
            return try {
                OffsetDateTime.parse(date).isAfter(OffsetDateTime.now())
            } catch (e: DateTimeParseException) {
                true
            }
        }

        /**
         * True when the code may be sold: found and verified, put into circulation, not sold,
         * not blocked and not expired. A null code is not valid.
         */
        @JvmStatic
        fun isMarkValid(code: Code?): Boolean =
            code != null && code.found && code.verified && code.utilised && code.realizable &&
                !code.sold && !code.isBlocked && checkExpiredDate(code)
    }
}
