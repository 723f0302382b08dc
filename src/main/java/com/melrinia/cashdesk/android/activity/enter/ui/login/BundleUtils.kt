package com.melrinia.cashdesk.android.activity.enter.ui.login

import android.os.Bundle

/** Copying of navigation arguments from a Bundle into an Args class's argument map. */
object BundleUtils {

    /** Puts the Bundle's boolean [key] into [arguments] under [argumentName]. */
    @JvmStatic
    fun putBooleanArgument(bundle: Bundle, key: String, arguments: HashMap<Any?, Any?>, argumentName: String) {
        arguments[argumentName] = bundle.getBoolean(key)
    }
}
