/*
 * Emits the focused root calretec entries of the session organization as a success for the request
 * uuid.
 */
package com.melrinia.cashdesk.android.server

internal suspend fun ServerController.handleReadFocusedCalretec(
    r: ServerAction.ReadFocusedCalretec,
) {
    val orgId = userContext.requiredOrgId()
    val focused = nomenclatureRepository.calretecDao.listFocusedRoots(orgId, false)
    serverState.emit(ViewModelAction.Success(focused, r.uuid as String?))
}
