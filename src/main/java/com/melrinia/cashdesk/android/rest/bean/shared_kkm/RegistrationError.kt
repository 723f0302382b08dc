package com.melrinia.cashdesk.android.rest.bean.shared_kkm

/** Why a shared KKM could not register a document. */
data class RegistrationError(
    val message: String? = null
)
