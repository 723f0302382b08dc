package com.melrinia.cashdesk.android.core.utils

import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Type
import com.melrinia.cashdesk.android.core.printer.TextBuilder

/** Helpers for the loyalty programmes applied to a receipt. */
object LoyaltyUtils {

    private const val SLIP_WIDTH = 32

    /**
     * Whether loyalty that was applied automatically holds a coupon that may be used only once: then
     * a manually entered coupon must still be applied on top of it.
     */
    @JvmStatic
    fun checkLoyaltyForAutoOnceManualCoupon(appliedLoyalty: AppliedLoyalty?): Boolean =
        appliedLoyalty != null && appliedLoyalty.isAuto &&
            appliedLoyalty.loyalties.values.any { it.type == LoyaltyV2Type.COUPON && !it.config.multipleUsage }

    /**
     * The loyalty slip printed after the receipt: the cards presented, each programme applied, the
     * scores left on score cards and the total discount.
     */
    @JvmStatic
    fun generateSlip(appliedLoyalty: AppliedLoyalty): PrintDocument {
        val builder = TextBuilder(SLIP_WIDTH)
        builder.center("ПРОГРАММА ЛОЯЛЬНОСТИ")
        builder.fill("-")
        appliedLoyalty.cards.forEach { builder.lr("Карта:", it) }
        appliedLoyalty.loyalties.values.forEach { loyalty -> builder.line(loyalty.name ?: loyalty.id.toString()) }
        appliedLoyalty.scoreCardLoyaltyMap?.forEach { (card, score) ->
            builder.lr("Баллы ($card):", score.balance.stripTrailingZeros().toPlainString())
            score.scores?.let { builder.lr("Списано баллов:", it.stripTrailingZeros().toPlainString()) }
        }
        builder.fill("-")
        builder.lr("Скидка:", PriceFormat.format(appliedLoyalty.totalDiscount))
        builder.emptyLine(1)
        return PrintDocument(lines = builder.build())
    }
}
