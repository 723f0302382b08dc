/*
 * Refreshes the replication record for the blocked CIS, GTIN and series databases. Each database
 * name is read from the repository, its state is looked up and the database sizes are fetched.
 * From these it builds three ReplicationState entries that are saved together, and the result is
 * logged.
 */
package ru.calrera.local_module.interactor

import ru.calrera.local_module.db.models.ReplicationState
import ru.calrera.local_module.models.LocalModuleDatabaseSize
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository

class UpdateReplicationStateInteractor(
    private val getStateDbInteractor: GetStateDbInteractor,
    private val databaseRepository: LocalModuleCheckDatabaseRepository,
    private val saveLogInteractor: SaveLogInteractor,
) {
    fun updateReplicationState() {
        try {
            // A missing key becomes an empty name, which is still passed to the state lookup and
            // saved.
            val blockedDoc = databaseRepository.getValue("DOC_BLOCKED_CIS_DB_NAME_KEY") ?: ""
            val blockedDocState = getStateDbInteractor.invoke(blockedDoc)
            val blockedGtinValue = databaseRepository.getValue("DOC_BLOCKED_GTIN_DB_NAME_KEY") ?: ""
            val blockedGtinState = getStateDbInteractor.invoke(blockedGtinValue)
            val blockedSeriesValue = databaseRepository.getValue("DOC_BLOCKED_SERIES_DB_NAME_KEY") ?: ""
            val blockedSeriesState = getStateDbInteractor.invoke(blockedSeriesValue)
            // A failed size query is logged and replaced by all-null sizes, so each state below is
            // saved with size 0 rather than aborting.
            val dbSize = try {
                databaseRepository.getDatabaseSize()
            } catch (e: Exception) {
                saveLogInteractor.invoke("Ошибка при получении параметра dbSize ${e.stackTraceToString()}")
                LocalModuleDatabaseSize(null, null, null, null, null)
            }
            // The age is the current time minus the state's unixTs, for example 10000 minus 4000
            // gives 6000.
            val blockedDocDifference = System.currentTimeMillis() - blockedDocState.unixTs
            val blockedGtinDifference = System.currentTimeMillis() - blockedGtinState.unixTs
            val blockedSeriesDifference = System.currentTimeMillis() - blockedSeriesState.unixTs
            val docState = ReplicationState(
                database = blockedDoc,
                size = dbSize.blockedCisDb ?: 0L,
                state = blockedDocState.state,
                difference = blockedDocDifference
            )
            val gtinState = ReplicationState(
                database = blockedGtinValue,
                size = dbSize.blockedGtinDb ?: 0L,
                state = blockedGtinState.state,
                difference = blockedGtinDifference
            )
            val seriesState = ReplicationState(
                database = blockedSeriesValue,
                size = dbSize.blockedSeriesDb ?: 0L,
                state = blockedSeriesState.state,
                difference = blockedSeriesDifference
            )
            // The entries are saved in the order CIS, GTIN, series.
            val replicationStates = listOf(docState, gtinState, seriesState)
            databaseRepository.saveToReplication(replicationStates)
            saveLogInteractor("Обновление состояния бд успешно завершено", false)
        } catch (e: Exception) {
            // Any failure before or during saving skips the save entirely, is logged and is not
            // rethrown.
            saveLogInteractor("Обновление состояния бд прервано с ошибкой: $e")
        }
    }
}
