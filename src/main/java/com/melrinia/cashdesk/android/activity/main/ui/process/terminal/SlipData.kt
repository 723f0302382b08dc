/*
 * Holds the slip text lines from a card payment, with an optional Base64 image and terminal
 * protocol, provider and print type, each nullable.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.enums.CardTerminalProtocol
import com.melrinia.cashdesk.android.core.enums.PrintSlipType

data class SlipData(
    val slips: List<String>,
    val imageBase64: String?,
    val cardTerminalProtocol: CardTerminalProtocol?,
    val cardTerminalProvider: CardTerminalProvider?,
    val printSlipType: PrintSlipType?
)
