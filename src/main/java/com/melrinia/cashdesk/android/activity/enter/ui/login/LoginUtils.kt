package com.melrinia.cashdesk.android.activity.enter.ui.login

import android.os.Bundle
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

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
}
