package com.melrinia.cashdesk.android.core.cardprovider

/**
 * Where a terminal reports a payment or revert it was asked for: the finished transaction with an
 * error text to show (or null), a failure with its text, the progress messages it shows, and an SBP
 * QR for the customer (with whether the payment still waits for it).
 */
class TerminalCallbacks(
    val onResult: (TransactionInfo, String?) -> Unit,
    val onError: (Throwable, String) -> Unit,
    val onMessage: (String) -> Unit,
    val onQr: (String, Boolean) -> Unit
)
