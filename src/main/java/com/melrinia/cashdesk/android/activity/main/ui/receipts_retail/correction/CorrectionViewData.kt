package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction

import androidx.databinding.BaseObservable
import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionReason
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat

/**
 * Reason and VAT choices are held as description strings, not enum values, so each selected value
 * must match an entry of its descriptions list.
 */
class CorrectionViewData : BaseObservable() {
    var receiptId: Long? = null
    val reasonDescriptions = CorrectionReason.values().map { it.description } as ArrayList
    /**
     * Defaults to the BY_PRECEPT description.
     */
    var selectedReason = CorrectionReason.BY_PRECEPT.description
    var correctionDocNumber = ""
    /**
     * Date of the document the correction rests on, in epoch milliseconds; null until picked.
     */
    var correctionDocDate: Long? = null
    var correctionDocName = ""
    var correctionDocReason = ""
    var correctionDocSeller=""
    var correctionDocBuyer=""

    val vatRates = Vat.values().map { it.description }.toList()
    /**
     * Nullable; starts as the without-VAT description.
     */
    var selectedVat: String? = Vat.WITHOUT_VAT.description

    /**
     * Error texts of the form fields; an empty string hides the error.
     */
    var correctionDocError: String? = ""
    var correctionDocDateError: String? = ""
    var correctionDocNameError: String? = ""
    var correctionDocBuyerError: String? = ""
}
