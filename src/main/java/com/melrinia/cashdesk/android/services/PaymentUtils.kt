/*
 * Groups payment helpers: a validation result holder, a sealed card-flow decision, and companion
 * members that list the allowed payment types and test a BigDecimal for zero or positive.
 */
package com.melrinia.cashdesk.android.services

import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import java.math.BigDecimal

class PaymentUtils {

    data class ValidationResult(
        val errors: List<String>,
        val warnings: List<String>,
        val payableNow: BigDecimal,
        val specifiedCard: BigDecimal,
        val specifiedCash: BigDecimal,
        val specifiedNowOther: BigDecimal,
        val specifiedNowTotal: BigDecimal
    )

    internal sealed class CardFlowDecision {
        data class Charge(val amount: BigDecimal?, val reason: String, val warnings: List<String>) : CardFlowDecision()
        data class NotNeeded(val reason: String, val warnings: List<String>) : CardFlowDecision()
    }

    companion object {
        val ALLOWED_METHODS: Set<PaymentType> = setOf(PaymentType.CASH, PaymentType.CARD, PaymentType.OTHER)

        /**
         * compareTo ignores scale, so 0.00 counts as zero here, whereas equals against
         * BigDecimal.ZERO would return false.
         */
        internal val BigDecimal.isZero: Boolean get() = compareTo(BigDecimal.ZERO) == 0
        internal val BigDecimal.isPositive: Boolean get() = compareTo(BigDecimal.ZERO) > 0
    }
}
