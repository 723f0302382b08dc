package com.melrinia.cashdesk.android.activity.enter.ui.login

import com.melrinia.cashdesk.android.log.Logger
import android.os.Bundle
import android.util.Patterns
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melrinia.cashdesk.android.context.UserContext

/**
 * Small shared helpers used across the app: text field checks, navigation argument copying,
 * migration SQL, JSON lists and error reporting to callbacks.
 */
object LoginUtils {

    /**
     * Length of a field's text; null counts as empty.
     */
    @JvmStatic
    fun textLength(text: CharSequence?): Int = text?.length ?: 0

    /**
     * Stores value under key in the argument map and tells whether the bundle holds nextKey.
     */
    @JvmStatic
    fun putAndContainsKey(
        value: Any?,
        arguments: MutableMap<Any?, Any?>,
        key: String,
        bundle: Bundle,
        nextKey: String,
    ): Boolean {
        arguments[key] = value
        return bundle.containsKey(nextKey)
    }

    /**
     * Copies the boolean under bundleKey into the argument map under key.
     */
    @JvmStatic
    fun putBooleanFromBundle(bundle: Bundle, bundleKey: String, arguments: MutableMap<Any?, Any?>, key: String) {
        arguments[key] = bundle.getBoolean(bundleKey)
    }

    /**
     * Runs the statements in order.
     */
    @JvmStatic
    fun executeAll(db: SupportSQLiteDatabase, vararg statements: String) {
        for (sql in statements) {
            db.execSQL(sql)
        }
    }

    /**
     * Parses json into the given type; the caller casts the result.
     */
    @JvmStatic
    fun fromJson(type: TypeToken<*>, converter: Gson, json: String?): Any? = converter.fromJson(json, type.type)

    /**
     * The builder's text followed by the exception's message.
     */
    @JvmStatic
    fun appendMessage(e: Throwable, builder: StringBuilder): String = builder.append(e.message).toString()

    /**
     * Passes the prefixed message to the callback.
     */
    @JvmStatic
    fun showErrorMessage(prefix: String, message: String?, onError: (String) -> Unit) {
        onError(prefix + message)
    }

    /**
     * Passes the error's message to the callback.
     */
    @JvmStatic
    fun handleError(e: Throwable, onError: (String) -> Unit) {
        onError(e.message.toString())
    }

    /**
     * Writes the error to the log (explicit marks a line that is always written), then passes its
     * message to the callback.
     */
    @JvmStatic
    fun handleError(e: Throwable, logger: Logger, explicit: Boolean, onError: (String) -> Unit) {
        logger.log("${e.javaClass.simpleName}: ${e.message}", explicit)
        handleError(e, onError)
    }

    /**
     * Kind of login text: 1 a phone number (7, 8 or +7 and ten digits, formatting allowed), 2 an
     * e-mail address, 0 neither.
     */
    @JvmStatic
    fun getLoginType(login: String): Int {
        val text = login.trim()
        val digits = text.replace("[ \\-\\+\\(\\)]".toRegex(), "")
        return when {
            text.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches() -> 2
            digits.length == 11 && digits.all { it.isDigit() } &&
                (digits.startsWith("7") || digits.startsWith("8")) -> 1
            else -> 0
        }
    }

    /**
     * Id of the signed-in user; throws when nobody is signed in.
     */
    @JvmStatic
    fun getUserId(userContext: UserContext): Long = userContext.requiredUserId()

    @JvmStatic
    fun userId(userContext: UserContext): Long = getUserId(userContext)

    @JvmStatic
    fun getCurrentUserId(userContext: UserContext): Long = getUserId(userContext)

    @JvmStatic
    fun getEmployeeId(userContext: UserContext): Long = getUserId(userContext)

    @JvmStatic
    fun getRegStatus(userContext: UserContext): Long = getUserId(userContext)

    @JvmStatic
    fun getToon(userContext: UserContext): Long = getUserId(userContext)

    @JvmStatic
    fun getUserOrganizationId(userContext: UserContext): Long = getUserId(userContext)

    /**
     * Id of the selected organization; throws when none is selected.
     */
    @JvmStatic
    fun getOrganizationId(userContext: UserContext): String = userContext.requiredOrgId()

    @JvmStatic
    fun organizationIdOf(userContext: UserContext): String = getOrganizationId(userContext)

    /**
     * The signed-in user's bearer token, null before login.
     */
    @JvmStatic
    fun getToken(userContext: UserContext): String? = userContext.accessToken
}
