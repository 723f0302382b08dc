package com.melrinia.cashdesk.android.server

private suspend fun ServerController.handleInternetSettingsMode(
    r: ServerAction.InternetSettingsMode,
) {
    // The mode is read on every request, so the response always reflects the current mode.
    val mode = appModeRepository.currentAppMode()
    uiHandler.handle(r.response, WebServerViewModelAction.InternetSettingsMode(mode))
}
