package com.melrinia.cashdesk.android.utils

import android.content.Context
import android.content.pm.PackageManager

/** Questions about other applications on the device. */
object PackageUtils {
    /** Whether an application with this package name is installed. */
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
