package com.melrinia.cashdesk.android.server

class DisplayReportsHandler(
    private val controller: ServerController,
    private val reports: ServerAction.DisplayReports,
) {
    suspend fun invokeSuspend() {
        // The UI handler gets the callback to answer; this handler never responds itself.
        controller.uiHandler.handle(reports.callBack, WebServerViewModelAction.ShowReports())
    }
}
