/*
 * Routes a print request. If the register is ready and can print, the document goes to the
 * register service with PrintErrorHandler. Otherwise the view model prints it and reports through
 * PrinterMessageHandler.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.core.beans.PrintDocument

class PrintClickHandler(
    private val activity: MainActivity,
) : Function1<PrintDocument, Unit> {
    override fun invoke(document: PrintDocument) {
        if (activity.isKkmReady && activity.requireKkmService().canPrint()) {
            activity.requireKkmService().execute(PrintAction(document), PrintErrorHandler(activity))
        } else {
            activity.viewModel.print(document, activity, PrinterMessageHandler(activity))
        }
    }
}
