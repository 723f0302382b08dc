package com.melrinia.cashdesk.android.rest.bean

/** Body of registration/confirm: the new user, the SMS session and the code typed in. */
class RegistrationInfo(
    var userInfo: User? = null,
    var sessionId: String? = null,
    var confirmationCode: String? = null,
    var deviceInfo: DeviceInfo? = null
) : java.io.Serializable
