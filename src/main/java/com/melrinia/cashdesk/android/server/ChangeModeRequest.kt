/*
 * Turns a mode-change server action into a ChangeAppMode UI action that carries the controller's
 * user context, then confirms it with a Success that has the same uuid.
 */
package com.melrinia.cashdesk.android.server

private suspend fun changeModeRequest(
    action: ServerAction.ChangeMode,
    controller: ServerController,
) {
    // Success is emitted only after handleAction returns, so an exception here skips the
    // confirmation; a mode that is not an AppMode fails the cast.
    controller.uiHandler.handleAction(
        WebServerViewModelAction.ChangeAppMode(
            action.mode as AppMode,
            controller.userContext,
            action.uuid as String?,
        )
    )
    // Confirm the mode change to the requester
    controller.serverState.emit(
        ViewModelAction.Success(
            data = Unit,
            uuid = action.uuid as String?,
        )
    )
}
