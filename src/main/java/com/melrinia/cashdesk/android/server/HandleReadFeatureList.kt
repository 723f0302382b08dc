package com.melrinia.cashdesk.android.server

internal suspend fun ServerController.handleReadFeatureList(
    r: ServerAction.ReadFeatureList,
) {
    // Features of the session's organization are returned, without filtering by trade object.
    val features = nomenclatureRepository.findFeatures()
    serverState.emit(ViewModelAction.Success(features, r.uuid as String?))
}
