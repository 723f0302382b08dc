/*
 * Parcelable receipt search criteria: a keyword, begin and end dates as Long values, and an
 * optional internalSession string.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FoundReceipts(
    val keyWord: String,
    val beginDate: Long,
    val endDate: Long,
    val internalSession: String?
) : Parcelable
