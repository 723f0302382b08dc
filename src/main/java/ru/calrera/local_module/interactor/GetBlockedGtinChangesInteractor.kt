/*
 * Fetches one page of the blocked-gtin changes feed through loadChangesPage and maps each change
 * to a BlockedGtinChanges. Errors come back in the LocalModuleResponse unchanged.
 */
package ru.calrera.local_module.interactor

import ru.calrera.local_module.models.LocalModuleResponse
import ru.calrera.local_module.network.NetworkService
import ru.calrera.local_module.network.entity.BlockedGtinChanges
import ru.calrera.local_module.network.entity.BlockedChangesPage
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository

/**
 * Loads one page of the changes of the blocked-gtin list.
 */
class GetBlockedGtinChangesInteractor(
    private val networkService: NetworkService,
    private val repository: LocalModuleCheckDatabaseRepository,
) {
    fun load(docName: String, token: String, since: String?, limit: Long): LocalModuleResponse<BlockedChangesPage<BlockedGtinChanges>> =
        loadChangesPage(networkService, repository, docName, token, since, limit) {
            // seq becomes key and id becomes value. A null deleted counts as false, so a change
            // without the flag is treated as an addition.
            BlockedGtinChanges(key = it.seq, value = it.id, deleted = it.deleted == true)
        }
}
