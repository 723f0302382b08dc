package com.melrinia.cashdesk.android.raiffeisen_sbp.bean

/**
 * Kind of QR code, named as the bank's API names it.
 */
enum class QrType {
    QRStatic,
    QRDynamic
}
