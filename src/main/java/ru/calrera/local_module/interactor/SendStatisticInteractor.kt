/*
 * Gathers request counters and replication lag for three blocked-document databases and posts them
 * as one Statistic to the statistics database of the first configured server. Database names and
 * credentials come from repository storage keys, lags from the repository's replication state and
 * counters from RequestsCounter. Any Exception, network failures included, is caught and logged,
 * so callers learn the outcome only from the log.
 */
package ru.calrera.local_module.interactor

import ru.calrera.local_module.network.NetworkService
import ru.calrera.local_module.network.RequestsCounter
import ru.calrera.local_module.network.entity.Db
import ru.calrera.local_module.network.entity.Requests
import ru.calrera.local_module.network.entity.Statistic
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository

class SendStatisticInteractor (
    private val networkService: NetworkService,
    private val repository: LocalModuleCheckDatabaseRepository,
    private val saveLogInteractor: SaveLogInteractor
) {
    fun sendStatistics() {
        try {
            // A missing name falls back to an empty string, which is still passed to
            // getReplicationState instead of skipping the lookup.
            val cisDbName = repository.storage.getValue("DOC_BLOCKED_CIS_DB_NAME_KEY") ?: ""
            val gtinDbName = repository.storage.getValue("DOC_BLOCKED_GTIN_DB_NAME_KEY") ?: ""
            val seriesDbName = repository.storage.getValue("DOC_BLOCKED_SERIES_DB_NAME_KEY") ?: ""
            // Each lag is wrapped in Db.Table only when a replication state with a timeLag exists,
            // otherwise the field stays null; the CIS database feeds missingReceiptsLag, GTIN
            // feeds missingOrdersLag and series feeds missingExpansionsLag.
            val missingReceiptsLagNet =
                repository.getReplicationState(cisDbName)?.timeLag?.let { missingReceiptsLag ->
                    Db.Table(
                        Db.Table.TimeLag(
                            missingReceiptsLag.toLong()
                        )
                    )
                }
            val missingOrdersLagNet =
                repository.getReplicationState(gtinDbName)?.timeLag?.let { missingReceiptsLag ->
                    Db.Table(
                        Db.Table.TimeLag(
                            missingReceiptsLag.toLong()
                        )
                    )
                }
            val missingExpansionsLagNet =
                repository.getReplicationState(seriesDbName)?.timeLag?.let { missingReceiptsLag ->
                    Db.Table(
                        Db.Table.TimeLag(
                            missingReceiptsLag.toLong()
                        )
                    )
                }

            // Each counter is read once with get() and is not reset here.
            val statistic = Statistic(
                request = Requests(
                    mapleDbRequests = Requests.Request(RequestsCounter.mapleDbRequests.get()),
                    mapleApiRequests = Requests.Request(RequestsCounter.mapleApiRequests.get()),
                    kontur1cMobileRequests = Requests.Request(RequestsCounter.kontur1cMobileRequests.get()),
                    kontur1cApiRequests = Requests.Request(RequestsCounter.kontur1cApiRequests.get()),
                ),
                dbSyncLag = Db(
                    missingExpansionsLag = missingExpansionsLagNet,
                    missingOrdersLag = missingOrdersLagNet,
                    missingReceiptsLag = missingReceiptsLagNet,
                )
            )

            // With no server URLs the host is empty and the request goes to "/statistics_db".
            val host = repository.getServerUrls().firstOrNull().orEmpty()
            val syncUrl = "$host/statistics_db"
            // The stored credentials are sent after the "Basic " prefix, and execute() blocks
            // until the server answers.
            val response = networkService.sendStatistic(
                url = syncUrl,
                authorization = "Basic ${repository.storage.getValue("CREDENTIALS_KEY")}",
                body = statistic
            ).execute()

            if (response.isSuccessful) {
                saveLogInteractor.saveLog("Статистика успешно отправлена")
            } else {
                // The error body is logged as text, or "unknown error" is logged when there is no
                // body.
                saveLogInteractor.saveLog("Отправление статистики прервано с ошибкой:   ${response.errorBody()?.string() ?: "unknown error"}")
            }

        } catch (e: Exception) {
            saveLogInteractor.saveLog("Отправление статистики прервано с ошибкой:   $e")
        }
    }
}
