package com.melrinia.cashdesk.android.rest.bean.shared_kkm

/** Where a shared KKM takes receipts from: the fiscal-processing connector and its token. */
data class SharedKkmReceiver(
    var token: String? = null,
    var connectorId: String? = null
)
