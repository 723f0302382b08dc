/*
 * Answers whether the nspk_sbp terminal plugin is available by emitting a boolean success on the
 * server state for the request uuid.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.core.utils.BuildUtils

internal suspend fun ServerController.handleIsSbpAvailable(
    r: ServerAction.IsSbpAvailable,
) {
    // Terminals are only loaded on K9 devices
    val isSbpAvailable = BuildUtils.isK9() && devicesRepository.loadWebserverTerminals()
        .any { it.artifactId == "com.melrinia.cashdesk.desktop.plugin.terminal.nspk_sbp" }
    // Off K9 devices the && short-circuits, so no terminals are loaded and false is emitted.
    serverState.emit(ViewModelAction.Success(isSbpAvailable, r.uuid as String?))
}
