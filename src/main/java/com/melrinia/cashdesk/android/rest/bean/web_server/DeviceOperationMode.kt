package com.melrinia.cashdesk.android.rest.bean.web_server

/** The mode the device runs in, as reported to the web server's clients. */
enum class DeviceOperationMode {
    CUSTOMER,
    CASHIER,
    TERMINAL,
    INIT
}
