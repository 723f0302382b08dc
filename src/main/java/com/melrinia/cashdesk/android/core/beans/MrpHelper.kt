package com.melrinia.cashdesk.android.core.beans

import java.math.BigDecimal

/**
 * The maximum retail price (MRP) that a tobacco pack code carries in four characters: a number in
 * base 80 over the code's character set, in kopecks.
 */
object MrpHelper {

    private const val ALPHABET =
        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!\"%&'*+-./_,:;=<>?"

    /** The MRP in roubles encoded by [encoded]; a character outside the set makes it invalid (IllegalArgumentException). */
    @JvmStatic
    fun calculateMrp(encoded: String): BigDecimal {
        var kopecks = 0L
        encoded.forEach { c ->
            val digit = ALPHABET.indexOf(c)
            require(digit >= 0) { "Invalid MRP character '$c'" }
            kopecks = kopecks * ALPHABET.length + digit
        }
        return BigDecimal.valueOf(kopecks, 2)
    }
}
