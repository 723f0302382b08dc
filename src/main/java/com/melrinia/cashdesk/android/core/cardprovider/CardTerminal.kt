package com.melrinia.cashdesk.android.core.cardprovider

/** A card terminal as registered on the server: its setting name, serial number and provider. */
data class CardTerminal(
    val name: String? = null,
    val serialNumber: String? = null,
    val terminalProvider: CardTerminalProvider? = null
)
