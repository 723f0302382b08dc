/*
 * A singleton no-argument callback; invoking it runs an empty body and changes nothing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

object PrintReportNoop : () -> Unit {
    override fun invoke() {

    }
}
