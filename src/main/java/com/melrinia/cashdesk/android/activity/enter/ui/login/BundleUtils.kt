package com.melrinia.cashdesk.android.activity.enter.ui.login

import android.os.Bundle

/** Copying of navigation arguments from a Bundle into an Args class's argument map. */
object BundleUtils {

    /** Puts the Bundle's boolean [key] into [arguments] under [argumentName]. */
    @JvmStatic
    fun putBooleanArgument(bundle: Bundle, key: String, arguments: HashMap<Any?, Any?>, argumentName: String) {
        arguments[argumentName] = bundle.getBoolean(key)
    }

    /** Puts [value] into [arguments] under [argumentName]; tells whether the Bundle holds [nextKey]. */
    @JvmStatic
    fun putLongAndHasBoolean(value: Long, arguments: HashMap<Any?, Any?>, argumentName: String, bundle: Bundle, nextKey: String): Boolean {
        arguments[argumentName] = value
        return bundle.containsKey(nextKey)
    }
}
