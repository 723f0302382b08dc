/*
 * Carries a purchase invoice's header (number, date and supplier) plus a creation flag as a
 * Parcelable value that can pass through a Bundle or saved state. Equality compares all four
 * fields, and hashCode mixes the same four in the same order, so the two stay consistent.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.model

import android.os.Parcelable

import com.melrinia.cashdesk.android.core.beans.Contractor

import kotlinx.parcelize.Parcelize

@Parcelize
class PurchaseInvoiceDocumentWrapper(
    val documentNumber: String?,
    val documentDate: Long?,
    /**
     * Информация о поставщике
     */
    val contractor: Contractor?,
    /**
     * Признак создания документа
     */
    val create: Boolean
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseInvoiceDocumentWrapper) return false
        if (documentNumber != other.documentNumber) return false
        if (documentDate != other.documentDate) return false
        if (contractor != other.contractor) return false
        if (create != other.create) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0. For example, with every field null and create true, the result
        // is ((0*31+0)*31+0)*31+1 = 1.
        var result = (documentNumber?.hashCode() ?: 0) * 31
        result = (result + (documentDate?.hashCode() ?: 0)) * 31
        result = (result + (contractor?.hashCode() ?: 0)) * 31
        return result + (if (create) 1 else 0)
    }

    override fun toString(): String {
        return "PurchaseInvoiceDocumentWrapper(documentNumber=$documentNumber, documentDate=$documentDate, contractorInfo=$contractor, create=$create)"
    }

}
