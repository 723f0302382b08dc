package com.melrinia.cashdesk.android.core.beans

/** A barcode or QR code printed from [value]. */
data class BarcodeLine(
    val value: String,
    val type: BarcodeType,
    val alignment: TextAlignment = TextAlignment.CENTER
) : Line()
