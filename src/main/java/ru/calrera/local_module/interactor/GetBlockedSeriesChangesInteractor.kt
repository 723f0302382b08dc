/*
 * Fetches one page of the blocked-series changes feed through loadChangesPage and maps each change
 * to a BlockedSeriesChanges. Errors come back in the LocalModuleResponse unchanged.
 */
package ru.calrera.local_module.interactor

import ru.calrera.local_module.models.LocalModuleResponse
import ru.calrera.local_module.network.NetworkService
import ru.calrera.local_module.network.entity.BlockedSeriesChanges
import ru.calrera.local_module.network.entity.BlockedChangesPage
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository

/**
 * Loads one page of the changes of the blocked-series list.
 */
class GetBlockedSeriesChangesInteractor(
    private val networkService: NetworkService,
    private val repository: LocalModuleCheckDatabaseRepository,
) {
    fun load(docName: String, token: String, since: String?, limit: Long): LocalModuleResponse<BlockedChangesPage<BlockedSeriesChanges>> =
        loadChangesPage(networkService, repository, docName, token, since, limit) {
            // seq becomes key and id becomes value. A null deleted counts as false, so a change
            // without the flag is treated as an addition.
            BlockedSeriesChanges(key = it.seq, value = it.id, deleted = it.deleted == true)
        }
}
