package com.melrinia.cashdesk.android.core.enums

/** How the app talks to a card terminal: through its SDK inside the app, or a separate app or device. */
enum class CardTerminalProtocol {
    SDK,
    EXTERNAL_APP,
    NETWORK
}
