package com.melrinia.cashdesk.android.core.documents.orders

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/** One scanned mark of a weighed position, with the weight it stands for. */
@Parcelize
data class WeightMark(
    val uuid: String,
    val mark: String,
    val quantity: BigDecimal
) : Parcelable
