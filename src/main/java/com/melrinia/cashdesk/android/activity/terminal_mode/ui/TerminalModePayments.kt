package com.melrinia.cashdesk.android.activity.terminal_mode.ui

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo

/** The last approved payment of the terminal-only mode, with its terminal: the one a cancel reverts. */
object TerminalModePayments {
    @Volatile
    var last: Pair<DeviceSetting, TransactionInfo>? = null
}
