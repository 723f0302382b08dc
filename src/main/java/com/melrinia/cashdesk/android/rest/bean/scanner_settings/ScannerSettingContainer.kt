package com.melrinia.cashdesk.android.rest.bean.scanner_settings

import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerConnectionType
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerSettingImage
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerVendor

/** A scanner model of the setup guide as the server gives it, with its setup steps. */
data class ScannerSettingContainer(
    val scanner: Scanner,
    val steps: List<Step> = emptyList()
) {
    /** The scanner: vendor, how it connects, and the text to replace in what it sends. */
    data class Scanner(
        val id: Long,
        val vendor: ScannerVendor?,
        val connectionType: ScannerConnectionType?,
        val replaceValue: String?
    )

    /** One setup step: its place, title, text and the images (fetched one by one by id). */
    data class Step(
        val id: Long,
        val order: Int,
        val scannerId: Long,
        val title: String?,
        val description: String?,
        val imageList: List<ScannerSettingImage>?
    )
}
