package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Invalid marks of an online order, keyed by the order item (or weight mark) UUID; passed to the
 * scan-to-delete screen and back as its result.
 */
@Parcelize
data class MarkInfoDataWrapper(
    val orderItemsInvalidMarks: Map<String, List<MarkInfo>> = HashMap()
) : Parcelable
