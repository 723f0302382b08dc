package com.melrinia.cashdesk.android.core.beans

/** Symbologies a printed barcode line can use. */
enum class BarcodeType {
    CODE128,
    EAN13,
    EAN8,
    QR
}
