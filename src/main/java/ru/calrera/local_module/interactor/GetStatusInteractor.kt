package ru.calrera.local_module.interactor

import ru.calrera.local_module.models.LocalModuleStatus
import ru.calrera.local_module.models.OperationMode
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository.Companion as Keys

/**
 * The module's status: last sync time, instance, state, operation mode, the replication state of
 * each list and whether the lists still have to be downloaded.
 */
class GetStatusInteractor(private val repository: LocalModuleCheckDatabaseRepository) {
    operator fun invoke(): LocalModuleStatus = LocalModuleStatus(
        lastSync = repository.getValue(Keys.LAST_SYNC_TIME_KEY)?.toLongOrNull() ?: 0L,
        version = VERSION,
        inst = repository.getValue(Keys.INST_KEY).orEmpty(),
        name = NAME,
        status = repository.getState(),
        operationMode = repository.getValue(Keys.OPERATION_MODE_KEY)
            ?.let { mode -> OperationMode.values().firstOrNull { it.value == mode } }
            ?: OperationMode.ACTIVE,
        replicationStatus = repository.getReplicationStatuses(),
        requiresDownload = repository.getValue(Keys.DB_WAS_LOADING) != true.toString(),
    )

    companion object {
        const val VERSION = "1"
        const val NAME = "local_module"
    }
}
