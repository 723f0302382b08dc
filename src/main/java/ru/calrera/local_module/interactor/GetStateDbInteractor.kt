package ru.calrera.local_module.interactor

import ru.calrera.local_module.datastore.LocalModuleCheckDatabaseStore
import ru.calrera.local_module.models.LocalModuleState
import ru.calrera.local_module.network.entity.DbState
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository.Companion as Keys

/**
 * The local state of one replicated list, found by its database name: ready once a page of it was
 * saved, with the time of that save; not configured (time 0) otherwise.
 */
class GetStateDbInteractor(private val repository: LocalModuleCheckDatabaseRepository) {
    operator fun invoke(dbName: String): DbState {
        val timeKey = when (dbName) {
            "" -> null
            repository.getValue(Keys.DOC_BLOCKED_CIS_DB_NAME_KEY) -> LocalModuleCheckDatabaseStore.BLOCKED_CIS_TIME_KEY
            repository.getValue(Keys.DOC_BLOCKED_GTIN_DB_NAME_KEY) -> LocalModuleCheckDatabaseStore.BLOCKED_GTIN_TIME_KEY
            repository.getValue(Keys.DOC_BLOCKED_SERIES_DB_NAME_KEY) -> LocalModuleCheckDatabaseStore.BLOCKED_SERIES_TIME_KEY
            else -> null
        }
        val updated = timeKey?.let { repository.getValue(it) }?.toLongOrNull()
        return if (updated == null) {
            DbState(LocalModuleState.NOT_CONFIGURED.value, 0L)
        } else {
            DbState(LocalModuleState.READY.value, updated)
        }
    }
}
