/*
 * Builds a device setting for the named plugin artifact pointing at localhost:8088 with fixed
 * login values. The debug entry copies the isDebug boolean resource as the text "true" or "false".
 */
package com.melrinia.cashdesk.android.utils

import android.content.Context
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.DeviceSetting

object KkmUtils {

    @JvmStatic
    fun createKkmSetting(context: Context): DeviceSetting {
        return DeviceSetting(
            artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.meschera_V2",
            settings = mutableMapOf(
                "host" to "localhost",
                "port" to "8088",
                "login" to "su",
                "password" to "99",
                "debug" to context.resources.getBoolean(R.bool.isDebug).toString()
            )
        )
    }
}
