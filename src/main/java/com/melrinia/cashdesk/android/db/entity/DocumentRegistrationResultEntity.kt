/*
 * Keeps the fiscal registration outcome of a document: the raw response, register id, fiscal
 * document, amount, time, sign, drive, shift and receipt numbers, and a success flag.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity(
    tableName = "document_registration_result"
)
/**
 * document_id is the key, so a document has at most one stored result; no foreign key ties it to
 * documents.
 */
data class DocumentRegistrationResultEntity(
    @PrimaryKey @ColumnInfo(name = "document_id")
    val documentId: Long?,
    @ColumnInfo(name = "response")
    val response: String?,
    @ColumnInfo(name = "kkm_id")
    val kkmId: Long?,
    @ColumnInfo(name = "fiscal_document")
    val fiscalDocument: Long?,
    @ColumnInfo(name = "fiscal_amount")
    val fiscalAmount: BigDecimal,
    @ColumnInfo(name = "fiscal_time")
    val fiscalTime: Long?,
    @ColumnInfo(name = "fiscal_sign")
    val fiscalSign: Long?,
    @ColumnInfo(name = "fiscal_drive")
    val fiscalDrive: Long?,
    @ColumnInfo(name = "shift_number")
    val shiftNumber: Long?,
    @ColumnInfo(name = "receipt_number")
    val receiptNumber: Long?,
    @ColumnInfo(name = "is_success")
    val isSuccess: Boolean
)
