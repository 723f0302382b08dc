/*
 * Declares an empty object with no members.
 */
package com.melrinia.cashdesk.android.utils

object IntentUtils
