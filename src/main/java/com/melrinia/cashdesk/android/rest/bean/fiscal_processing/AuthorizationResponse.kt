package com.melrinia.cashdesk.android.rest.bean.fiscal_processing

/** The access token the fiscal-processing service issues for a connector token. */
data class AuthorizationResponse(
    val accessToken: String? = null
)
