/*
 * Applies one page of blocked-code changes to the blocked-codes table, then stores the page's
 * sequence and the sync time.
 */
package ru.calrera.local_module.usecase

import ru.calrera.local_module.db.LocalModuleDatabase
import ru.calrera.local_module.network.entity.BlockedCisChanges
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository.Companion as Keys

/**
 * Applies a page of blocked-code changes and remembers where the feed stopped.
 */
class SaveBlockedMarksUseCase(private val repository: LocalModuleCheckDatabaseRepository) {
    fun save(rows: List<BlockedCisChanges>, seq: String) {
        // Rows are split by their deleted flag: for rows A and B with B deleted, A is added and B
        // removed.
        repository.database.applyBlocked(
            LocalModuleDatabase.BLOCKED_CIS,
            rows.filter { !it.deleted }.map { it.value },
            rows.filter { it.deleted }.map { it.value },
        )
        // Saved only after the page is applied, so if applying throws, the stored sequence stays
        // at the previous page.
        repository.setValue(Keys.CIS_UPDATED_SQN_KEY, seq)
        // The sync time is stored in milliseconds as decimal text.
        repository.setValue(Keys.LAST_SYNC_TIME_KEY, System.currentTimeMillis().toString())
    }
}
