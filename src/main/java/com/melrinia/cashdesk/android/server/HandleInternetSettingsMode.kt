/*
 * Reads the current app mode and passes it, with the request uuid, to the UI handler instead of
 * the server state.
 */
package com.melrinia.cashdesk.android.server

internal suspend fun ServerController.handleInternetSettingsMode(
    r: ServerAction.InternetSettingsMode,
) {
    val mode = appModeRepository.getAppMode()
    uiHandler.handleAction(WebServerViewModelAction.InternetSettingsMode(r.uuid as String, mode))
}
