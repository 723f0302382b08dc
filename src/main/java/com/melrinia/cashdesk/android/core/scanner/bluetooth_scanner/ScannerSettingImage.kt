package com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One picture of a scanner setting step: its place [order] (from 1) among the step's pictures,
 * the step it belongs to and its caption. The picture's bytes are kept apart, in scanner_images,
 * under the order and the step's id. Kept as a JSON list in the step row.
 */
@Parcelize
data class ScannerSettingImage(
    val order: Int,
    val settingStepId: Long?,
    val title: String?,
    val id: Long = 0
) : Parcelable
