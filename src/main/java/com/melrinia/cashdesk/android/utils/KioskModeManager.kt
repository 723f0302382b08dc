/*
 * Holds a private reference to the PlainUtils object and nothing else.
 */
package com.melrinia.cashdesk.android.utils

object KioskModeManager {
    private val plainUtils = PlainUtils
}
