package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity(
    tableName = "document_registration_result"
)
data class DocumentRegistrationResultEntity(
    @PrimaryKey @ColumnInfo(name = "document_id")
    var documentId: Long?,
    @ColumnInfo(name = "response")
    var response: String?,
    @ColumnInfo(name = "kkm_id")
    var kkmId: Long?,
    @ColumnInfo(name = "fiscal_document")
    var fiscalDocument: Long?,
    @ColumnInfo(name = "fiscal_amount")
    var fiscalAmount: BigDecimal,
    @ColumnInfo(name = "fiscal_time")
    var fiscalTime: Long?,
    @ColumnInfo(name = "fiscal_sign")
    var fiscalSign: Long?,
    @ColumnInfo(name = "fiscal_drive")
    var fiscalDrive: Long?,
    @ColumnInfo(name = "shift_number")
    var shiftNumber: Long?,
    @ColumnInfo(name = "receipt_number")
    var receiptNumber: Long?,
    @ColumnInfo(name = "is_success")
    var isSuccess: Boolean
)
