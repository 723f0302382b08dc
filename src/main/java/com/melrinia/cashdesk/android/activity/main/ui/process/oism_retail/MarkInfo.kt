/*
 * Parcelable record that pairs a mark string with its receipt item UUID and a nullable processed
 * flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarkInfo (
        val mark: String,
        val receiptItemUUID: String, //id receiptItem
        val processed: Boolean?
): Parcelable
