/*
 * Manages the account session on the device: it signs users in with a password or an SMS second
 * factor, restores sessions from a stored refresh token, registers the device and runs the
 * two-step phone registration. Tokens, expiry, ids and sync time are written into the shared
 * mutable UserContext, and user rows are kept in the local database through UsersDao. A successful
 * login inserts the row that auth later reads by userContext.userId, so auth needs a prior login.
 * sendSmsForRegistration fills in the sessionId that confirmRegistration then sends. Most failures
 * go to callbacks or a Boolean result instead of being thrown.
 */
package com.melrinia.cashdesk.android.repository

import android.content.Context
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.UsersDao
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.ServerException
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.bean.AuthResponse
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.User
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.gson

class ProfileRepository(
    private val appContext: Context,
    val usersDao: UsersDao,
    logger: Logger,
    private val profileApi: ProfileApi,
    private val prefs: Prefs
) {

    /**
     * Returns true when the session is usable. That covers a refreshed token, a server error other
     * than 401, or a network failure within the offline grace period. It returns false when the
     * server answers 401, in which case the stored user row is deleted, or when the grace period
     * has run out.
     */
    suspend fun auth(userContext: UserContext): Boolean {
        val userEntity = usersDao.getById(userContext.userId!!)
        // lastSync is cleared first and set again only on full success, so after any failure the
        // context holds null.
        userContext.lastSync = null
        try {
            val authResponse = HttpUtils.safeApiCall {
                profileApi.restoreSession(
                    "refresh_token",
                    userEntity!!.refreshToken,
                    "cashdesk-rest-client",
                    "cashdesk-rest-client"
                ).await()
            }!!.data
            userContext.apply {
                accessToken = "Bearer " + authResponse.accessToken
                refreshToken = "Bearer " + authResponse.refreshToken
                // Expiry is moved 60 seconds early and converted from seconds to milliseconds. For
                // example, expiresIn 3600 gives now + 3,540,000 ms.
                expiration =
                    System.currentTimeMillis() + (authResponse.expiresIn - 60) * 1000
            }

            // The database keeps the raw token, while the context holds it with the "Bearer "
            // prefix.
            usersDao.updateRefreshToken(
                id = userEntity!!.id,
                token = authResponse.refreshToken
            )

            val user = HttpUtils.safeApiCall {
                profileApi.loadProfile().await()
            }!!.data

            userEntity.apply {
                this.refreshToken = authResponse.refreshToken
                this.firstName = user.firstName!!
                this.lastName = user.lastName!!
                this.patronymic = user.patronymic
                this.pictureId = user.pictureId
                this.lastSync = System.currentTimeMillis()
            }

            userContext.pictureId = user.pictureId
            userEntity.email = user.email
            userContext.email = user.email

            usersDao.update(userEntity)
            userContext.lastSync = System.currentTimeMillis()
            return true
        } catch (e: ServerException) {
            e.printStackTrace()
            // Only a 401 counts as a lost session. Any other server error keeps the user signed in
            // with the old data.
            return if (e.code == 401) {
                usersDao.deleteById(userEntity!!.id)
                false
            } else true
        } catch (e: Throwable) {
            // Offline use is allowed for six days after the last successful sync
            return if (userEntity == null || userEntity.lastSync!! + 1000 * 86400 * 6 < System.currentTimeMillis()) {
                false
            } else {
                true
            }
        }
    }

    suspend fun hasAnyUser(): Boolean {
        // A null count from the DAO is treated as zero users.
        return (usersDao.count() ?: 0) > 0
    }


    suspend fun confirmRegistration(
        registrationInfo: RegistrationInfo,
        onError: (msg: String) -> Unit
    ): RegistrationInfo {

        // The request is built as a new object, so the caller's registrationInfo is never changed
        // here. That original object is also what the method returns.
        val registrationData = RegistrationInfo()
        val user = User(
            login = registrationInfo.userInfo!!.login!!.let {
                PlainUtils.stripPhoneFormatting(it)
            },
            password = PlainUtils.hashSha256Base64(registrationInfo.userInfo!!.password!!),
            firstName = registrationInfo.userInfo!!.firstName,
            lastName = registrationInfo.userInfo!!.lastName,
            patronymic = registrationInfo.userInfo!!.patronymic
        )

        registrationData.userInfo = user
        registrationData.sessionId = registrationInfo.sessionId
        registrationData.confirmationCode = registrationInfo.confirmationCode
        registrationData.deviceInfo = PlainUtils.getDeviceInfo()

        try {
            profileApi.confirmRegistration(registrationData).await()
        } catch (e: Exception) {
            // Failures are reported through onError and are not rethrown, so the method returns
            // normally either way.
            onError.invoke(appContext.getString(R.string.error_registration_confirm) + ": ${e.message}")
        }
        return registrationInfo
    }

    suspend fun login(
        login: String,
        password: String,
        smsCode: String? = null,
        deviceIdentifier: String = "",
        userContext: UserContext,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit,
        passwordHashed: Boolean = false
    ): Boolean {
        try {
            val authResponse = HttpUtils.safeApiCall {
                profileApi.login(
                    username = login,
                    password = if (passwordHashed) password else
                        PlainUtils.hashSha256Base64(password),
                    clientId = "cashdesk-rest-client",
                    clientSecret = "cashdesk-rest-client",
                    grantType = if (smsCode != null) "mfa"
                    else "password",
                    mfaCode = smsCode,
                    deviceIdentifier = deviceIdentifier
                ).await()
            }!!.data

            userContext.apply {
                userId = authResponse.userId
                this.login = login
                accessToken = "Bearer " + authResponse.accessToken
                refreshToken = "Bearer " + authResponse.refreshToken
                expiration =
                    System.currentTimeMillis() + (authResponse.expiresIn - 60) * 1000
            }

            val user = HttpUtils.safeApiCall {
                profileApi.loadProfile().await()
            }!!.data

            // Every call sends a fresh UUID to registerDevice. The preference and
            // userContext.deviceIdentifier take that UUID only when no identifier is stored yet.
            val deviceId = java.util.UUID.randomUUID().toString()

            val deviceInfo = PlainUtils.getDeviceInfo()
            deviceInfo.deviceIdentifier = deviceId
            if (prefs.getString(StringPref.COURIER_DEVICE_IDENTIFIER) == null) {
                prefs.setString(StringPref.COURIER_DEVICE_IDENTIFIER, deviceId)
                userContext.deviceIdentifier = deviceId
            }

            val deviceData = HttpUtils.safeApiCall {
                profileApi.registerDevice(deviceInfo).await()
            }!!.data

            // The JSON round trip copies the fields of User that have matching names onto a new
            // UserEntity. The device token, raw refresh token and sync time are then set by hand.
            val userEntity = gson.fromJson(
                gson.toJson(
                    user,
                    User::class.java
                ), UserEntity::class.java
            ).apply {
                this.deviceToken = deviceData.deviceToken!!
                this.refreshToken = authResponse.refreshToken
                this.lastSync = System.currentTimeMillis()
            }

            usersDao.insert(userEntity)
            userContext.lastSync = System.currentTimeMillis()

        } catch (e: ServerException) {
            when (e.code) {
                // A 400 means a wrong SMS code if one was sent, and wrong credentials otherwise.
                400 -> {
                    if (smsCode != null) {
                        onError(appContext.getString(R.string.wrong_sms))
                    } else {
                        onError(appContext.getString(R.string.wrong_credentials))
                    }
                }
                401 -> {
                    // A second factor is required: request an SMS code and hand back its session id
                    try {
                        val sessionId = HttpUtils.safeApiCall {
                            profileApi.mfaSmsRequest(login).await()
                        }!!.data
                        // The method still returns false here. The caller is expected to call
                        // login again with the SMS code for this session.
                        onSuccess.invoke(sessionId)
                    } catch (e: Exception) {
                        onError.invoke(e.message.toString())
                    }
                }
                else -> {
                    onError.invoke(e.message.toString())
                }
            }
            return false
        } catch (e: Throwable) {
            onError.invoke(e.message.toString())
            return false
        }
        return true
    }


    suspend fun loginWebServer(
        userContext: UserContext,
        onError: (String) -> Unit
    ): AuthResponse? {
        return try {
            val authResponse: AuthResponse = null ?: throw NullPointerException()

            val user = HttpUtils.safeApiCall {
                profileApi.loadProfile().await()
            }!!.data

            val deviceId = java.util.UUID.randomUUID().toString()

            val deviceInfo = PlainUtils.getDeviceInfo()
            deviceInfo.deviceIdentifier = deviceId
            if (prefs.getString(StringPref.COURIER_DEVICE_IDENTIFIER) == null) {
                prefs.setString(StringPref.COURIER_DEVICE_IDENTIFIER, deviceId)
                userContext.deviceIdentifier = deviceId
            }else{
                // When an identifier is already stored, the context takes the stored one rather
                // than the new UUID.
                userContext.deviceIdentifier = prefs.getString(StringPref.COURIER_DEVICE_IDENTIFIER)
            }

            val deviceData = HttpUtils.safeApiCall {
                profileApi.registerDevice(deviceInfo).await()
            }!!.data
            val oldUser = usersDao.getById(userContext.userId!!)

            val userEntity = gson.fromJson(
                gson.toJson(
                    user,
                    User::class.java
                ), UserEntity::class.java
            ).apply {
                this.deviceToken = deviceData.deviceToken!!
                this.refreshToken = authResponse.refreshToken
                this.lastSync = System.currentTimeMillis()
                // The PIN from any existing row with the same user id carries over to the new row.
                this.pin = oldUser?.pin
            }
            userContext.deviceToken = userEntity.deviceToken
            usersDao.insert(userEntity)
            userContext.lastSync = System.currentTimeMillis()
            authResponse
        } catch (e: Throwable) {
            onError.invoke(e.message.toString())
            null
        }
    }



    suspend fun sendSmsForRegistration(
        registrationInfo: RegistrationInfo,
        onResult: (String) -> Unit
    ): RegistrationInfo {
        try {
            // On success, the session id is written onto the caller's object, which is then
            // returned. onResult is called only when sending fails.
            val sessionId = HttpUtils.safeApiCall {
                profileApi.sendRegistrationSmsCode(
                    PlainUtils.stripPhoneFormatting(registrationInfo.userInfo!!.login!!),
                    "REGISTRATION_SMS_TOKEN_PLACEHOLDER"
                ).await()
            }!!.data
            registrationInfo.sessionId = sessionId
        } catch (e: Exception) {
            onResult.invoke(appContext.getString(R.string.error_registration) + ": ${e.message}")
        }
        return registrationInfo
    }

    /** The users stored on this device, without the demo account. */
    suspend fun loadUsers(demoLogin: String): List<UserEntity> = usersDao.getAllExceptLogin(demoLogin)
}
