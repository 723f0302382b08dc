package ru.calrera.local_module.interactor

import ru.calrera.local_module.exceptions.ErrorCodes
import ru.calrera.local_module.models.LocalModuleResponse
import ru.calrera.local_module.network.NetworkService
import ru.calrera.local_module.network.RequestsCounter
import ru.calrera.local_module.network.entity.BaseBlockedEntity
import ru.calrera.local_module.network.entity.BlockedChangesPage
import ru.calrera.local_module.network.entity.ChangesResponse
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository.Companion as Keys

/**
 * Reads one page of the changes feed of a replicated list from the first server url: limit
 * changes after the sequence since (from the start when null). total is the number of changes
 * still pending after this page.
 */
internal fun <E : BaseBlockedEntity> loadChangesPage(
    networkService: NetworkService,
    repository: LocalModuleCheckDatabaseRepository,
    docName: String,
    token: String,
    since: String?,
    limit: Long,
    toEntity: (ChangesResponse.Change) -> E,
): LocalModuleResponse<BlockedChangesPage<E>> {
    val host = repository.getServerUrls().firstOrNull() ?: return ErrorCodes.NO_INITIALIZATION.asResponse()
    if (docName.isEmpty()) return ErrorCodes.NO_INITIALIZATION.asResponse()
    return try {
        RequestsCounter.add()
        val response = networkService.getChanges("$host/$docName/_changes", token, since, limit).execute()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            LocalModuleResponse(BlockedChangesPage(body.pending, body.results.orEmpty().map(toEntity)))
        } else {
            LocalModuleResponse.error(response.code(), ErrorCodes.API_ERROR.message)
        }
    } catch (e: Exception) {
        LocalModuleResponse.error(ErrorCodes.INTERNAL_ERROR.code, e.message ?: ErrorCodes.INTERNAL_ERROR.message)
    }
}

/** Keeps where the changes feed of one list stopped. */
internal fun LocalModuleCheckDatabaseRepository.saveSequence(key: String, seq: String) {
    setValue(key, seq)
    setValue(Keys.LAST_SYNC_TIME_KEY, System.currentTimeMillis().toString())
}
