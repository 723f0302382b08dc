package com.melrinia.cashdesk.android.context

import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import java.io.Serializable
import java.math.BigInteger

/**
 * The signed-in user's session: who the user is, which organization and trade object are chosen,
 * the permission mask and the settings of the workplace. One instance lives in the singleton
 * component; it is Serializable so it can travel in navigation arguments.
 */
class UserContext : Serializable {
    var userId: Long? = null
    var login: String? = null
    var accessToken: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var patronymic: String? = null
    var email: String? = null
    var inn: String? = null
    var position: String? = null
    var userRole: String? = null
    var pictureId: Long? = null
    var deviceToken: String? = null
    var deviceIdentifier: String? = null

    /** Time of the last successful profile sync; null until the profile has been synced. */
    var lastSync: Long? = null

    /** Bit mask of granted permissions; bit n stands for the Permission with code n. */
    var permissions: BigInteger = BigInteger.ZERO

    var currentOrganization: String? = null
    var currentTradeOject: String? = null
    var tariffTypes: List<String>? = null

    /** Effective settings (local prefs overlaid with workplace template values), by pref key. */
    val properties: HashMap<String, Any?> = HashMap()

    /** Settings as they came from the workplace template on the server, by pref key. */
    val serverProperties: HashMap<String, Any?> = HashMap()

    /** Name printed as the cashier when no other cashier name is given. */
    val userForCashdesk: String
        get() = fio()

    fun requiredOrgId(): String =
        currentOrganization ?: throw IllegalStateException("No organization is selected")

    fun requiredToId(): String =
        currentTradeOject ?: throw IllegalStateException("No trade object is selected")

    fun requiredUserId(): Long =
        userId ?: throw IllegalStateException("No user is signed in")

    fun hasPermission(permission: Permission): Boolean = permission.hasPermission(permissions)

    /** True when the user may take at least one kind of payment. */
    fun paymentPermitted(): Boolean = hasPermission(Permission.RECEIPTS_CASH_PAYMENT) ||
        hasPermission(Permission.RECEIPTS_CARD_PAYMENT) ||
        hasPermission(Permission.RECEIPTS_PREPAY_PAYMENT) ||
        hasPermission(Permission.RECEIPTS_POSTPAY_PAYMENT) ||
        hasPermission(Permission.RECEIPTS_OTHER_PAYMENT)

    fun synced(): Boolean = lastSync != null

    /** Reads a boolean setting; values are stored as Boolean or as the string "true"/"false". */
    fun getBooleanProperty(pref: BoolPref): Boolean = when (val value = properties[pref.key]) {
        is Boolean -> value
        null -> pref.defaultValue
        else -> value.toString().toBooleanStrictOrNull() ?: pref.defaultValue
    }

    fun getStringProperty(pref: StringPref): String? = properties[pref.key]?.toString() ?: pref.defaultValue

    /** Full name: last name, first name, patronymic, skipping blank parts. */
    fun fio(): String = listOf(lastName, firstName, patronymic)
        .filter { !it.isNullOrBlank() }
        .joinToString(" ") { it!!.trim() }

    /** Last name followed by the initials, e.g. "Ivanov I. I.". */
    fun shortFio(): String = (listOfNotNull(lastName?.trim()?.takeIf { it.isNotEmpty() }) +
        listOf(firstName, patronymic).mapNotNull { part -> part?.trim()?.firstOrNull()?.let { "$it." } })
        .joinToString(" ")

    /** Takes over every value of another context (the session passed in navigation arguments). */
    fun copy(other: UserContext) {
        userId = other.userId
        login = other.login
        accessToken = other.accessToken
        firstName = other.firstName
        lastName = other.lastName
        patronymic = other.patronymic
        email = other.email
        inn = other.inn
        position = other.position
        userRole = other.userRole
        pictureId = other.pictureId
        deviceToken = other.deviceToken
        deviceIdentifier = other.deviceIdentifier
        lastSync = other.lastSync
        permissions = other.permissions
        currentOrganization = other.currentOrganization
        currentTradeOject = other.currentTradeOject
        tariffTypes = other.tariffTypes
        properties.clear()
        properties.putAll(other.properties)
        serverProperties.clear()
        serverProperties.putAll(other.serverProperties)
    }
}
