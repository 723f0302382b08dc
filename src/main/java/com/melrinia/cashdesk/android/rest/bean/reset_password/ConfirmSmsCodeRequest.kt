package com.melrinia.cashdesk.android.rest.bean.reset_password

/** Body of reset_password/confirm. */
data class ConfirmSmsCodeRequest(
    val phone: String,
    val sessionId: String?,
    val code: String
)
