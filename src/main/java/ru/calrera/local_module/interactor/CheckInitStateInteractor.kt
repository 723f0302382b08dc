package ru.calrera.local_module.interactor

import ru.calrera.local_module.DataLoadStateDataStore
import ru.calrera.local_module.exceptions.ErrorCodes
import ru.calrera.local_module.models.LocalModuleResponse

/**
 * Checks that registration may start: the API key is not blank and no load of the lists is
 * running.
 */
class CheckInitStateInteractor(private val dataLoadStateDataStore: DataLoadStateDataStore) {
    operator fun invoke(xApiKey: String): LocalModuleResponse<Unit> = when {
        xApiKey.isBlank() -> ErrorCodes.EMPTY_TOKEN.asResponse()
        dataLoadStateDataStore.isLoading() -> ErrorCodes.DATABASE_IS_LOADING.asResponse()
        else -> LocalModuleResponse(Unit)
    }
}
