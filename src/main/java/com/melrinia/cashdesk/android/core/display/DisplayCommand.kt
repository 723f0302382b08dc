package com.melrinia.cashdesk.android.core.display

/**
 * One order to the customer display: the command and its text (the QR payload for [Commands.QR],
 * empty otherwise).
 */
data class DisplayCommand(
    val text: String,
    val command: Commands
)
