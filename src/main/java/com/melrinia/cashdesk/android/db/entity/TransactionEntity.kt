package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.enums.TerminalType
import java.math.BigDecimal

/** A card terminal transaction recorded for a receipt (`transactions`): amount, provider, slip and the terminal's ids and time. */
@Entity(tableName = "transactions")
data class TransactionEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "amount")
    val amount: BigDecimal?,
    @ColumnInfo(name = "card_reader_provider")
    val cardReaderProvider: String?,
    @ColumnInfo(name = "receipt_id")
    val receiptId: Long,
    @ColumnInfo(name = "slip")
    val slip: String?,
    @ColumnInfo(name = "terminal_id")
    val terminalId: String?,
    @ColumnInfo(name = "transaction_id")
    val transactionId: String?,
    @ColumnInfo(name = "transaction_time")
    val transactionTime: Long,
    @ColumnInfo(name = "terminal_type")
    val terminalType: TerminalType?
)
