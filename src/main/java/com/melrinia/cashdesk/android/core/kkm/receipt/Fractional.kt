package com.melrinia.cashdesk.android.core.kkm.receipt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Fractional quantity of a marked position (tag 1291), written as "numerator/denominator". */
@Parcelize
data class Fractional(
    val numerator: Long,
    val denominator: Long
) : Parcelable {
    override fun toString(): String = "$numerator/$denominator"
}
