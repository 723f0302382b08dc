package com.melrinia.cashdesk.android.core.beans

/** How the receipt's QR code is given to the buyer after fiscalization ([value] as stored in the setting). */
enum class TypeOfOutputQr(val value: String) {
    SHOW_QR("show_qr"),
    SHOW_LINK("show_link")
}
