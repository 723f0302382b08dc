/*
 * A Logger that writes to crpt.log instead of client.log.
 */
package com.melrinia.cashdesk.android.log

import android.content.Context

open class CrptLogger(context: Context) : Logger(context) {
    override val fileName: String = "crpt.log"
}
