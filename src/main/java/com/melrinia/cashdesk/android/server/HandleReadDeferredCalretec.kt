package com.melrinia.cashdesk.android.server

internal suspend fun ServerController.handleReadDeferredCalretec(
    r: ServerAction.ReadDeferredCalretec,
) {
    // The deferred goods are the ones the request names by id.
    val deferred = nomenclatureRepository.loadCalretecByIds((r.ids as List<*>).map { (it as Number?)?.toLong() })
    serverState.emit(ViewModelAction.Success(deferred, r.uuid as String?))
}
