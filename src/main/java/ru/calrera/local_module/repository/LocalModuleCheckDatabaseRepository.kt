/*
 * Reads and writes the module's key/value settings through the companion's key names and reads
 * table counts and replication records from LocalModuleDatabase. Values are stored as strings: the
 * server urls as one newline-separated string, the state as an enum's value, and times and
 * sequences as text. Replication records are written by saveToReplication and read back as
 * ReplicationStatus per database name.
 */
package ru.calrera.local_module.repository

import ru.calrera.local_module.datastore.LocalModuleCheckDatabaseStore
import ru.calrera.local_module.db.LocalModuleDatabase
import ru.calrera.local_module.db.models.ReplicationState
import ru.calrera.local_module.models.LocalModuleDatabaseSize
import ru.calrera.local_module.models.LocalModuleState
import ru.calrera.local_module.models.ReplicationStatus

/**
 * Access to the module's database for the interactors: settings, server urls, state, the sizes
 * of the replicated lists, replication state and the sold receipts.
 */
class LocalModuleCheckDatabaseRepository(
    val database: LocalModuleDatabase,
    val store: LocalModuleCheckDatabaseStore,
) {
    /** The key/value settings of the module. */
    val storage: LocalModuleDatabase
        get() = database

    /**
     * These six getters return the raw stored strings, or null when the key was never written;
     * SaveBlockedMarksUseCase writes the sequence read by getCisUpdatedSqn.
     */
    val getDocBlockedCisDbName: String? get() = database.get(DOC_BLOCKED_CIS_DB_NAME_KEY)
    val getDocBlockedGtinDbName: String? get() = database.get(DOC_BLOCKED_GTIN_DB_NAME_KEY)
    val getDocBlockedSeriesDbName: String? get() = database.get(DOC_BLOCKED_SERIES_DB_NAME_KEY)
    val getCisUpdatedSqn: String? get() = database.get(CIS_UPDATED_SQN_KEY)
    val getGtinUpdatedSqn: String? get() = database.get(GTIN_UPDATED_SQN_KEY)
    val getSeriesUpdatedSqn: String? get() = database.get(SERIES_UPDATED_SQN_KEY)

    fun getValue(key: String): String? = database.get(key)

    fun setValue(key: String, value: String?) = database.put(key, value)

    /** The replication server urls saved at registration, in the order the server gave them. */
    fun getUrls(): List<String> = database.get(URLS_KEY)?.split("\n")?.filter { it.isNotBlank() }.orEmpty()

    /**
     * Same list as getUrls: the stored value is split on newlines with blank entries dropped, so
     * "a\n\nb" gives [a, b], and a missing key gives an empty list.
     */
    fun getServerUrls(): List<String> = getUrls()

    /**
     * Matches the stored string against each state's value, so "ready" gives READY, while "READY",
     * any unknown text or a missing key gives NOT_CONFIGURED.
     */
    fun getState(): LocalModuleState =
        database.get(STATE_KEY)?.let { s -> LocalModuleState.values().firstOrNull { it.value == s } }
            ?: LocalModuleState.NOT_CONFIGURED

    /**
     * The first four sizes are row counts of the module's tables; cisDb is instead the length of
     * the database file.
     */
    fun getDatabaseSize(): LocalModuleDatabaseSize = LocalModuleDatabaseSize(
        blockedCisDb = database.count(LocalModuleDatabase.BLOCKED_CIS),
        blockedGtinDb = database.count(LocalModuleDatabase.BLOCKED_GTIN),
        blockedSeriesDb = database.count(LocalModuleDatabase.BLOCKED_SERIES),
        soldCisDb = database.count(LocalModuleDatabase.RECEIPTS),
        cisDb = database.file.length(),
    )

    /**
     * States whose database name is empty are skipped, so no record is written under an empty
     * name.
     */
    fun saveToReplication(states: List<ReplicationState>) {
        states.filter { it.database.isNotEmpty() }.forEach {
            database.saveReplication(it.database, it.size, it.state, it.difference)
        }
    }

    /** Documents held locally and the lag (ms) of one replicated list; null before its first load. */
    fun getReplicationState(name: String): ReplicationStatus? =
        database.getReplication(name)?.let { (size, _, difference) ->
            ReplicationStatus(localDocCount = size, serverDocCount = size, timeLag = difference)
        }

    /**
     * Only databases with a stored replication record appear; a name whose record is missing is
     * dropped from the map, not mapped to null.
     */
    fun getReplicationStatuses(): Map<String, ReplicationStatus> =
        database.replicatedDatabases().mapNotNull { name -> getReplicationState(name)?.let { name to it } }.toMap()

    fun removeReceipts(ids: List<String>) = database.removeReceipts(ids)

    /**
     * The settings key names; each constant's value equals its own name, so a stored row is found
     * by that exact string.
     */
    companion object {
        const val TOKEN_KEY = "TOKEN_KEY"
        const val HOST_KEY = "HOST_KEY"
        const val INST_KEY = "INST_KEY"
        const val STATE_KEY = "STATE_KEY"
        const val URLS_KEY = "URLS_KEY"
        const val CREDENTIALS_KEY = "CREDENTIALS_KEY"
        const val CL_KEY = "CL_KEY"
        const val KPP_KEY = "KPP_KEY"
        const val FIAS_KEY = "FIAS_KEY"
        const val TN_KEY = "TN_KEY"
        const val LAST_SYNC_TIME_KEY = "LAST_SYNC_TIME_KEY"
        const val DB_WAS_LOADING = "DB_WAS_LOADING"
        const val OPERATION_MODE_KEY = "OPERATION_MODE_KEY"
        const val DOC_SEND_STATS_KEY = "DOC_SEND_STATS_KEY"
        const val DOC_BLOCKED_CIS_DB_NAME_KEY = "DOC_BLOCKED_CIS_DB_NAME_KEY"
        const val DOC_BLOCKED_GTIN_DB_NAME_KEY = "DOC_BLOCKED_GTIN_DB_NAME_KEY"
        const val DOC_BLOCKED_SERIES_DB_NAME_KEY = "DOC_BLOCKED_SERIES_DB_NAME_KEY"
        // The sequence each blocked-list feed has reached; the CIS one is written after each
        // applied page.
        const val CIS_UPDATED_SQN_KEY = "CIS_UPDATED_SQN_KEY"
        const val GTIN_UPDATED_SQN_KEY = "GTIN_UPDATED_SQN_KEY"
        const val SERIES_UPDATED_SQN_KEY = "SERIES_UPDATED_SQN_KEY"
    }
}
