package com.melrinia.cashdesk.android.core.kkm.receipt

import android.os.Parcelable
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** The answer of the marking system's online check kept with a receipt position. */
@Parcelize
data class MarkCzResult(
    var info: @RawValue MarkCodeProductResponse? = null
) : Parcelable
