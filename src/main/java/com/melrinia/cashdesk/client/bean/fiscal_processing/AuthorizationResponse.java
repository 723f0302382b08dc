/*
 * Holds the two tokens of a token reply, filled by Gson through reflection; the getters return
 * whatever the JSON held, or null when a key is absent.
 */
package com.melrinia.cashdesk.client.bean.fiscal_processing;

import com.google.gson.annotations.SerializedName;

/**
 * Tokens the OAuth2 token endpoint answers.
 */
public class AuthorizationResponse {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
