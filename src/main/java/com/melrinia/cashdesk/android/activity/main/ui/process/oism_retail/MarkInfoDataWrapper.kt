/*
 * Parcelable map from string keys to lists of MarkInfo, empty by default.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarkInfoDataWrapper(
        val orderItemsInvalidMarks: Map<String, List<MarkInfo>> = HashMap()
): Parcelable
