package com.melrinia.cashdesk.android.server

/**
 * Success goes out only after handleAction returns, tagged with the request uid for matching.
 */
private suspend fun changeModeRequest(
    action: ServerAction.ChangeMode,
    controller: ServerController,
) {
    controller.uiHandler.handleAction(
        WebServerViewModelAction.ChangeAppMode(
            action.type,
            controller.userContext,
            action.uid,
        )
    )
    // Confirm the mode change to the requester
    controller.state.emit(
        ViewModelAction.Success(
            data = Unit,
            uid = action.uid,
        )
    )
}
