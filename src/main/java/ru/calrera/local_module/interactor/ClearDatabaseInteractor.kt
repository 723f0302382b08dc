/*
 * Empties the three blocked tables, then deletes the saved feed positions and the loaded flag,
 * logging the outcome either way. Receipts, logs and other settings stay.
 */
package ru.calrera.local_module.interactor

import ru.calrera.local_module.db.LocalModuleDatabase
import ru.calrera.local_module.exceptions.ErrorCodes
import ru.calrera.local_module.models.LocalModuleResponse
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository.Companion as Keys

/**
 * Empties the replicated lists and forgets where each changes feed stopped, so the next sync
 * loads them whole again. Unsent receipts are kept.
 */
class ClearDatabaseInteractor(
    private val repository: LocalModuleCheckDatabaseRepository,
    private val saveLogInteractor: SaveLogInteractor,
) {
    operator fun invoke(): LocalModuleResponse<Unit> = try {
        val database = repository.database
        // The steps run one by one outside a transaction. If a later step throws, earlier ones
        // stay done and the catch returns INTERNAL_ERROR.
        database.clearTable(LocalModuleDatabase.BLOCKED_CIS)
        database.clearTable(LocalModuleDatabase.BLOCKED_GTIN)
        database.clearTable(LocalModuleDatabase.BLOCKED_SERIES)
        // With the sequence keys gone, the next page request starts with since null, from the
        // beginning. With DB_WAS_LOADING gone, the status reports requiresDownload true.
        listOf(Keys.CIS_UPDATED_SQN_KEY, Keys.GTIN_UPDATED_SQN_KEY, Keys.SERIES_UPDATED_SQN_KEY, Keys.DB_WAS_LOADING)
            .forEach { database.remove(it) }
        saveLogInteractor.log("База очищена")
        LocalModuleResponse(Unit)
    } catch (e: Exception) {
        saveLogInteractor.log("База не очищена: ${e.message}")
        ErrorCodes.INTERNAL_ERROR.asResponse()
    }
}
