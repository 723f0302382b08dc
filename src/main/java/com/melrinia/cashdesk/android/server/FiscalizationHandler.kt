package com.melrinia.cashdesk.android.server

class FiscalizationHandler(
    private val controller: ServerController,
    private val fiscalization: ServerAction.Fiscalization,
) {
    suspend fun invokeSuspend() {
        // The UI handler gets the callback to answer; this handler never responds itself.
        controller.uiHandler.handle(fiscalization.callBack, WebServerViewModelAction.Fiscalization())
    }

}
