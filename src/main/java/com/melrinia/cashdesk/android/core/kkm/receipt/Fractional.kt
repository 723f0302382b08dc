package com.melrinia.cashdesk.android.core.kkm.receipt

/** Fractional quantity of a marked position (tag 1291), written as "numerator/denominator". */
data class Fractional(
    val numerator: Long,
    val denominator: Long
) {
    override fun toString(): String = "$numerator/$denominator"
}
