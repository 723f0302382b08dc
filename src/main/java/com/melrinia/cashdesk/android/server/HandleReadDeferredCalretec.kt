package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.utils.toData

internal suspend fun ServerController.handleReadDeferredCalretec(
    r: ServerAction.ReadDeferredCalretec,
) {
    // Deferred items are limited to the current trade object and converted with toData.
    val deferred = nomenclatureRepository.findDeferred(userContext.currentTradeOject).map { it.toData() }
    r.response(ViewModelAction.Success(deferred))
}
