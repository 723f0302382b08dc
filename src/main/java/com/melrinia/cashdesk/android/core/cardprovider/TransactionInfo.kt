package com.melrinia.cashdesk.android.core.cardprovider

import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.enums.CardTerminalProtocol
import java.math.BigDecimal

/**
 * The outcome of one card terminal operation as stored with a receipt: how it ended, the terminal's
 * transaction and terminal ids, the amount, whether it was a refund, the slips the terminal gave
 * for printing, and the terminal's own extra data ([additional]) that a later refund or revert
 * hands back to it.
 */
data class TransactionInfo(
    val status: OperationStatus? = null,
    val transactionStatus: TransactionStatus? = null,
    val transactionId: String? = null,
    val terminalId: String? = null,
    val amount: BigDecimal? = null,
    val transactionTime: Long? = null,
    val refund: Boolean = false,
    val slips: List<String>? = null,
    val cardTerminalProtocol: CardTerminalProtocol? = null,
    val cardTerminalProvider: CardTerminalProvider? = null,
    val additional: Map<String, String>? = null
)
