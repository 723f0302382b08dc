/*
 * Asks the UI handler to show the settings screen for the request identified by the action's uuid.
 */
package com.melrinia.cashdesk.android.server

class DisplaySettingsHandler(
    private val controller: ServerController,
    private val settings: ServerAction.DisplaySettings,
) {
    suspend fun invokeSuspend() {
        controller.uiHandler.handleAction(WebServerViewModelAction.ShowSettings(settings.uuid as String))
    }
}
