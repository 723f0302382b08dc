/*
 * Declares the account calls: an OAuth2 token request for sign-in or refresh, an SMS code for MFA,
 * the profile, device registration, and the SMS-confirmed flows of sign-up and password reset. The
 * token calls send multipart form parts; the others send JSON bodies or query and path values.
 * Each result is a Deferred Response to await.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.rest.bean.AuthResponse
import com.melrinia.cashdesk.android.rest.bean.DeviceInfo
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.User
import com.melrinia.cashdesk.android.rest.bean.reset_password.ConfirmSmsCodeRequest
import com.melrinia.cashdesk.client.bean.ChangePassRequest
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** Sign-in (OAuth2 token), profile, device registration, sign-up and password reset. */
interface ProfileApi {

    /**
     * Sign-in and restoreSession post to the same token endpoint and differ only in their parts; a
     * null mfaCode is left out of the form.
     */
    @Multipart
    @POST("oauth/token")
    fun login(
        @Part("username") username: String,
        @Part("password") password: String,
        @Part("client_id") clientId: String,
        @Part("client_secret") clientSecret: String,
        @Part("grant_type") grantType: String,
        @Part("mfa_code") mfaCode: String?,
        @Part("device_identifier") deviceIdentifier: String
    ): Deferred<Response<AuthResponse>>

    /**
     * Refreshes the token through grant_type and refresh_token; a null refresh token drops that
     * part from the form.
     */
    @Multipart
    @POST("oauth/token")
    fun restoreSession(
        @Part("grant_type") grantType: String,
        @Part("refresh_token") refreshToken: String?,
        @Part("client_id") clientId: String,
        @Part("client_secret") clientSecret: String
    ): Deferred<Response<AuthResponse>>

    @POST("oauth/mfa/sms/{phone}")
    fun mfaSmsRequest(@Path("phone") phone: String): Deferred<Response<String>>

    @GET("protected/profiles")
    fun loadProfile(): Deferred<Response<User>>

    @POST("protected/device_registration")
    fun registerDevice(@Body deviceInfo: DeviceInfo): Deferred<Response<DeviceInfo>>

    /**
     * The phone is a path segment and the reCAPTCHA token a query parameter, the same shape as
     * getConfirmationSmsCode for password reset.
     */
    @GET("registration/send_sms/{phone}")
    fun sendRegistrationSmsCode(
        @Path("phone") phone: String,
        @Query("recaptcha_token") token: String
    ): Deferred<Response<String>>

    @POST("registration/confirm")
    fun confirmRegistration(@Body registrationInfo: RegistrationInfo): Deferred<Response<ResponseBody>>

    @GET("reset_password/send_sms/{phone}")
    fun getConfirmationSmsCode(
        @Path("phone") phone: String,
        @Query("recaptcha_token") token: String
    ): Deferred<Response<String>>

    @POST("reset_password/confirm")
    fun confirmSmsCode(@Body request: ConfirmSmsCodeRequest): Deferred<Response<String>>

    @POST("reset_password/change_pass")
    fun changePassword(@Body request: ChangePassRequest): Deferred<Response<ResponseBody>>
}
