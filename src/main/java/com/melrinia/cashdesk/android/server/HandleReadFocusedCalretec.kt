package com.melrinia.cashdesk.android.server

private suspend fun ServerController.handleReadFocusedCalretec(
    r: ServerAction.ReadFocusedCalretec,
) {
    // Focused items are looked up by organization id, not by trade object.
    val orgId = userContext.requiredOrgId()
    val focused = nomenclatureRepository.findFocused(orgId)
    r.response(ViewModelAction.Success(focused))
}
