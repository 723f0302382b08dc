package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Number, date and sending/receiving trade objects of a supply document as the creation dialog
 * entered them; create tells whether a new document is stored or the open one updated.
 */
@Parcelize
data class SupplyDocumentWrapper(
    val documentNumber: String?,
    val documentDate: Long?,
    val tradeObjectIdFrom: String,
    val tradeObjectIdTo: String,
    val create: Boolean
) : Parcelable
