package com.melrinia.cashdesk.android.core.egais

/** One bottle of a receipt as sent to EGAIS through the UTM: its mark ([barcode]), the product's EAN and the price text. */
class Bottle {
    var barcode: String? = null
    var ean: String? = null
    var price: String? = null
}
