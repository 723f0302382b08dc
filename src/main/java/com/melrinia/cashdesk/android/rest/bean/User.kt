package com.melrinia.cashdesk.android.rest.bean

/** The signed-in user's profile (protected/profiles); also the user part of a registration. */
data class User(
    var id: Long? = null,
    var login: String? = null,
    var password: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var patronymic: String? = null,
    var middleName: String? = null,
    var inn: String? = null,
    var email: String? = null,
    var pictureId: Long? = null
) : java.io.Serializable
