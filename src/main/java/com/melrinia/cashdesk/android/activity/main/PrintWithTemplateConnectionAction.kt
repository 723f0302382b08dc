/*
 * Runs one print job on a printer connection, choosing printWithTemplate for three specific plugin
 * artifact ids and plain print for every other printer setting.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity

private class PrintWithTemplateConnectionAction(
    private val entity: PrinterSettingEntity,
    private val document: PrintDocument
): (PrinterInterface) -> Unit {
    override fun invoke(connection: PrinterInterface) {
        // Only these printer plugins print through a template
        val hasTemplateSupport = entity.artifactId == "com.melrinia.cashdesk.desktop.plugin.printer.mspos" ||
                entity.artifactId == "com.melrinia.cashdesk.desktop.plugin.printer.salut" ||
                entity.artifactId == "com.melrinia.cashdesk.desktop.plugin.printer.shtrich"
        // Matching is exact string equality, so any other id, including a differently cased one,
        // falls back to print.
        if (hasTemplateSupport) {
            connection.printWithTemplate(document)
        } else {
            connection.print(document)
        }
    }
}
