package com.melrinia.cashdesk.android.rest.bean.web_server

/** A boxed KKM's registration on the backend: its KKM id, payment terminal id and raw data. */
data class KkmRegistrationInfo(
    var kkmId: Long? = null,
    var tid: String? = null,
    var data: String? = null
)
