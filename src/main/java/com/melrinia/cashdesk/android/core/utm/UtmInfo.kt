package com.melrinia.cashdesk.android.core.utm

/**
 * What the UTM answered for a receipt; kept as JSON in the receipts' utm_info column.
 */
class UtmInfo
