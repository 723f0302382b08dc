package com.melrinia.cashdesk.android.server

internal suspend fun ServerController.handleUpdateBuyerScreen(
    screen: ServerAction.UpdateBuyerScreen
): Any {
    // Builds a new UpdateBuyerScreen action for the UI handler and returns that handler's result.
    return uiHandler.handle(WebServerViewModelAction.UpdateBuyerScreen())
}
