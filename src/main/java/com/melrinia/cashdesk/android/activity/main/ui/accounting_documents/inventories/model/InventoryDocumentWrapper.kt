/*
 * Parcelable holder for an inventory document's optional number and date, plus a create flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InventoryDocumentWrapper(
    val documentNumber: String?,
    val documentDate: Long?,
    val create: Boolean
) : Parcelable
