/*
 * Wraps a buyer-screen update, with its uuid, body stream and optional content type, in a UI
 * action and returns the UI handler's result.
 */
package com.melrinia.cashdesk.android.server

import java.io.InputStream

internal suspend fun ServerController.handleUpdateBuyerScreen(
    screen: ServerAction.UpdateBuyerScreen
): Any {
    return uiHandler.handleAction(
        WebServerViewModelAction.UpdateBuyerScreen(screen.uuid as String, screen.inputStream as InputStream, screen.contentType as String?)
    )
}
