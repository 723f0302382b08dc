/*
 * An empty singleton object that declares no members.
 */
package com.melrinia.cashdesk.android.utils

object AnimationUtil {
}
