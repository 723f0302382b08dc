/*
 * Name and quantity pair, with the quantity kept as text.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

data class EventNomenclatureHistory(
    val name: String,
    val quantity: String,
)
