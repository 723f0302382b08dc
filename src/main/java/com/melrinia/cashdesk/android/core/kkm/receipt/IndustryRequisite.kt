package com.melrinia.cashdesk.android.core.kkm.receipt

import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Industry requisite of a position (tag 1260): the federal authority id, the date and number of
 * the document that sets it, and its value. Prescription drugs also carry the recipe series,
 * number, registration date and the privilege percent.
 */
@Parcelize
data class IndustryRequisite(
    val date: String,
    val id: String,
    val number: String,
    var data: String,
    var recipeSeries: String? = null,
    var recipeNumber: String? = null,
    var recipeRegistrationDate: Date? = null,
    var privilegePercent: BigDecimal? = null,
    var hasRecipe: Boolean? = null,
    var hasRequirement: Boolean? = null
) : Parcelable {
    companion object {
        private const val MARK_CHECK_DATE = "21.11.2023"
        private const val MARK_CHECK_ID = "030"
        private const val MARK_CHECK_NUMBER = "1944"

        private fun checkData(reqId: String, reqDate: String) = "UUID=$reqId&Time=$reqDate"

        /** The requisite that carries the mark check request id and time. */
        @JvmStatic
        fun requisite(reqId: String, reqDate: String): IndustryRequisite =
            IndustryRequisite(MARK_CHECK_DATE, MARK_CHECK_ID, MARK_CHECK_NUMBER, checkData(reqId, reqDate))

        /**
         * The mark check requisite of a prescription drug: the check data is followed by the
         * trade object's MDLP identifier and the position's code.
         */
        @JvmStatic
        fun prescriptionDrugRequisite(item: ReceiptItem, mdlp: String, reqId: String, reqDate: String): IndustryRequisite =
            IndustryRequisite(
                MARK_CHECK_DATE, MARK_CHECK_ID, MARK_CHECK_NUMBER,
                checkData(reqId, reqDate) + "&mdlp=$mdlp" + (item.gtin?.let { "&gtin=${it.trim()}" } ?: "")
            )

        /** The mark check requisite of a veterinary drug, with the position's GTIN. */
        @JvmStatic
        fun veterinaryPrescriptionDrugRequisite(item: ReceiptItem, reqId: String, reqDate: String): IndustryRequisite =
            IndustryRequisite(
                MARK_CHECK_DATE, MARK_CHECK_ID, MARK_CHECK_NUMBER,
                checkData(reqId, reqDate) + (item.gtin?.let { "&gtin=${it.trim()}" } ?: "")
            )
    }
}
