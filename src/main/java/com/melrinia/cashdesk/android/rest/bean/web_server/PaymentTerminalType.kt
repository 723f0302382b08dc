package com.melrinia.cashdesk.android.rest.bean.web_server

/** Payment terminals the backend configures for a boxed KKM. */
enum class PaymentTerminalType {
    PBF,
    DIRECTPOS,
    NSPK
}
