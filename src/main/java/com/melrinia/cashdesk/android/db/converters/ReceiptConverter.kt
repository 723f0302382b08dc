/*
 * Gives Room a write conversion and a read conversion for each JSON column of receipts: the
 * receipt, its history list, fiscalization info, card transaction info, applied loyalty and UTM
 * info. Every read method on the instance forwards to the companion method of the same name. A row
 * read through Room and a string parsed by code holding no converter instance therefore pass
 * through the same Gson call and agree. All conversions use the shared getGson() configuration, so
 * that instance decides the stored text.
 */
package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.getGson
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.utm.UtmInfo

/**
 * The JSON columns of `receipts`: each value is written as Gson JSON, a null value as SQL NULL,
 * and read back the same way (a NULL or empty column gives null). The DAO holds one instance; the
 * readers that have no instance use the same conversions through the companion.
 */
class ReceiptConverter {

    /**
     * ?.let keeps a null property as a NULL column; handing null to Gson would store the text null
     * instead.
     */
    @TypeConverter
    fun fromReceipt(value: Receipt?): String? = value?.let { getGson().toJson(it) }

    /**
     * Delegates so that Room's reads and direct companion calls parse the same way. Text that is
     * not valid JSON for a Receipt makes Gson throw rather than return null.
     */
    @TypeConverter
    fun toReceipt(value: String?): Receipt? = Companion.toReceipt(value)

    @TypeConverter
    fun fromReceiptHistory(value: List<ReceiptHistory>?): String? = value?.let { getGson().toJson(it) }

    @TypeConverter
    fun toReceiptHistory(value: String?): List<ReceiptHistory>? = Companion.toReceiptHistory(value)

    @TypeConverter
    fun fromFiscalizationInfo(value: FiscalizationInfo?): String? = value?.let { getGson().toJson(it) }

    @TypeConverter
    fun toFiscalizationInfo(value: String?): FiscalizationInfo? = Companion.toFiscalizationInfo(value)

    @TypeConverter
    fun fromTransactionInfo(value: TransactionInfo?): String? = value?.let { getGson().toJson(it) }

    @TypeConverter
    fun toTransactionInfo(value: String?): TransactionInfo? = Companion.toTransactionInfo(value)

    @TypeConverter
    fun fromAppliedLoyalty(value: AppliedLoyalty?): String? = value?.let { getGson().toJson(it) }

    @TypeConverter
    fun toAppliedLoyalty(value: String?): AppliedLoyalty? = Companion.toAppliedLoyalty(value)

    @TypeConverter
    fun fromUtmInfo(value: UtmInfo?): String? = value?.let { getGson().toJson(it) }

    @TypeConverter
    fun toUtmInfo(value: String?): UtmInfo? = Companion.toUtmInfo(value)

    /**
     * Stateless parsers, usable without a converter instance; each gives null for a null input.
     */
    companion object {
        fun toReceipt(value: String?): Receipt? = getGson().fromJson(value, Receipt::class.java)

        // TypeToken.getParameterized builds the List<ReceiptHistory> type, so Gson creates
        // ReceiptHistory elements. With a bare List class the elements would come back as maps.
        fun toReceiptHistory(value: String?): List<ReceiptHistory>? =
            getGson().fromJson(value, TypeToken.getParameterized(List::class.java, ReceiptHistory::class.java).type)

        fun toFiscalizationInfo(value: String?): FiscalizationInfo? =
            getGson().fromJson(value, FiscalizationInfo::class.java)

        fun toTransactionInfo(value: String?): TransactionInfo? = getGson().fromJson(value, TransactionInfo::class.java)

        fun toAppliedLoyalty(value: String?): AppliedLoyalty? = getGson().fromJson(value, AppliedLoyalty::class.java)

        fun toUtmInfo(value: String?): UtmInfo? = getGson().fromJson(value, UtmInfo::class.java)
    }
}
