/*
 * Writes one page of blocked-series changes into blocked_series in one transaction. It then stores
 * the page's sequence and the sync time through saveSequence.
 */
package ru.calrera.local_module.interactor

import ru.calrera.local_module.db.LocalModuleDatabase
import ru.calrera.local_module.network.entity.BlockedSeriesChanges
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository.Companion as Keys

/**
 * Applies a page of blocked-series changes and remembers where the feed stopped.
 */
class SaveBlockedSeriesInteractor(private val repository: LocalModuleCheckDatabaseRepository) {
    fun save(rows: List<BlockedSeriesChanges>, seq: String) {
        // Rows are split by deleted: A added and B deleted give added [A] and removed [B].
        repository.database.applyBlocked(
            LocalModuleDatabase.BLOCKED_SERIES,
            rows.filter { !it.deleted }.map { it.value },
            rows.filter { it.deleted }.map { it.value },
        )
        // Runs only after applyBlocked returns. If that throws, the sequence is not advanced and
        // the same page can be requested again.
        repository.saveSequence(Keys.SERIES_UPDATED_SQN_KEY, seq)
    }
}
