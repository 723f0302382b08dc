package com.melrinia.cashdesk.android.core.utm

/**
 * What the UTM answered for a receipt; kept as JSON in the receipts' utm_info column.
 */
class UtmInfo(
    /** The link by which a buyer checks the receipt in EGAIS, printed as a QR code. */
    val url: String? = null,
    /** The UTM's signature of the receipt. */
    val sign: String? = null
)
