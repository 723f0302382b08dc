/*
 * Parcelable record linking a mark string to a receipt item UUID, with a nullable, mutable
 * processed flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MarkInfo(
    val mark: String,
    val receiptItemUUID: String,
    var processed: Boolean?
) : Parcelable
