package ru.calrera.local_module.interactor

import ru.calrera.local_module.network.NetworkService
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository

/**
 * Holds dependencies only; the plain repository parameter is not kept as a property.
 */
class GetDatabaseSizeInteractor(
    private val networkService: NetworkService,
    repository: LocalModuleCheckDatabaseRepository,
    private val localModuleCheckDatabaseRepository: LocalModuleCheckDatabaseRepository
) {
}
