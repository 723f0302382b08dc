package ru.calrera.local_module.interactor

import ru.calrera.local_module.models.LocalModuleDatabaseSize
import ru.calrera.local_module.network.NetworkService
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository

/**
 * Reports the sizes of the module's database; the plain repository parameter is not kept as a
 * property.
 */
class GetDatabaseSizeInteractor(
    private val networkService: NetworkService,
    repository: LocalModuleCheckDatabaseRepository,
    private val localModuleCheckDatabaseRepository: LocalModuleCheckDatabaseRepository
) {
    operator fun invoke(): LocalModuleDatabaseSize = localModuleCheckDatabaseRepository.getDatabaseSize()
}
