package com.melrinia.cashdesk.android.core.beans

import com.melrinia.cashdesk.android.core.enums.TerminalType
import java.math.BigDecimal

/** A card terminal transaction of a receipt: amount, provider, slip, the terminal's ids and time. */
data class Transaction(
    val id: Long,
    val amount: BigDecimal?,
    val cardReaderProvider: String?,
    val receiptId: Long,
    val slip: String?,
    val terminalId: String?,
    val transactionId: String?,
    val transactionTime: Long,
    val terminalType: TerminalType?
)
