package com.melrinia.cashdesk.android.rest.bean

import com.google.gson.annotations.SerializedName

/** Answer of the OAuth2 token endpoint (password, mfa and refresh_token grants). */
class AuthResponse(
    @SerializedName("access_token") var accessToken: String = "",
    @SerializedName("refresh_token") var refreshToken: String = "",
    @SerializedName("token_type") var tokenType: String? = null,
    @SerializedName("expires_in") var expiresIn: Long = 0,
    @SerializedName("user_id") var userId: Long? = null
)
