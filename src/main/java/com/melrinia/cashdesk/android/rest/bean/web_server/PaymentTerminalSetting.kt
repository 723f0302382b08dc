package com.melrinia.cashdesk.android.rest.bean.web_server

/** The terminal settings of a boxed KKM: per terminal type, its parameters by name. */
data class PaymentTerminalSetting(
    var terminalSettings: Map<PaymentTerminalType, Map<String, String>?> = emptyMap()
)
