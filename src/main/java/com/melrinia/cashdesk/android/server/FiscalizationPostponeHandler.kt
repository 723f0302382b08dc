package com.melrinia.cashdesk.android.server

class FiscalizationPostponeHandler(
    private val controller: ServerController,
    private val postpone: ServerAction.FiscalizationPostpone,
)  {
    suspend fun invokeSuspend() {
        // The UI handler gets the callback to answer; this handler never responds itself.
        controller.uiHandler.handle(postpone.callBack, WebServerViewModelAction.FiscalizationPostpone())
    }

}
