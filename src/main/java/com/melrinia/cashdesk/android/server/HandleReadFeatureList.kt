package com.melrinia.cashdesk.android.server

internal suspend fun ServerController.handleReadFeatureList(
    r: ServerAction.ReadFeatureList,
) {
    // Features are returned as loaded, without filtering by organization or trade object.
    val features = nomenclatureRepository.findFeatures()
    r.response(ViewModelAction.Success(features))
}
