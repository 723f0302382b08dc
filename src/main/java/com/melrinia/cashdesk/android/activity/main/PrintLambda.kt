/*
 * Acts as a (PrinterInterface) -> Unit function that prints the one captured document on whichever
 * connection it receives.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.printer.PrinterInterface

internal class PrintLambda(
    private val document: PrintDocument
) : (PrinterInterface) -> Unit {
    override fun invoke(connection: PrinterInterface) {
        connection.print(document)
    }
}
