/*
 * Downloads changes to the blocked CIS, GTIN and series lists and saves them locally, and also
 * loads the module configuration. Each list method first sends a one-item probe request on the
 * caller's thread to read the total count. It then gives loadInBatches two things: a loader
 * closure bound to the list's document name, and a saver lambda. loadInBatches pages through the
 * changes on a new thread. Paging starts from the sequence stored in the repository and moves on
 * by the key of each batch's last row. Probe failures and empty totals are reported on the
 * caller's thread, and batch results are reported on the worker thread.
 */
package ru.calrera.local_module.interactor

import ru.calrera.local_module.datastore.LocalModuleCheckDatabaseStore
import ru.calrera.local_module.models.LocalModuleResponse
import ru.calrera.local_module.network.entity.BaseBlockedChangesResponse
import ru.calrera.local_module.network.entity.BaseBlockedEntity
import ru.calrera.local_module.network.entity.BlockedCisChanges
import ru.calrera.local_module.network.entity.BlockedGtinChanges
import ru.calrera.local_module.network.entity.BlockedSeriesChanges
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository
import ru.calrera.local_module.usecase.SaveBlockedMarksUseCase

/**
 * Every field is a val. Each load call reads its document name and starting sequence from the
 * repository and writes a fetch timestamp to databaseStore.
 */
class LoadDatabaseChangesInteractor(
    private val repository: LocalModuleCheckDatabaseRepository,
    private val databaseStore: LocalModuleCheckDatabaseStore,
    private val saveBlockedMarksUseCase: SaveBlockedMarksUseCase,
    private val saveBlockedGtinInteractor: SaveBlockedGtinInteractor,
    private val saveBlockedSeriesInteractor: SaveBlockedSeriesInteractor,
    private val getBlockedCisChangesInteractor: GetBlockedCisChangesInteractor,
    private val getBlockedGtinChangesInteractor: GetBlockedGtinChangesInteractor,
    private val getBlockedSeriesChangesInteractor: GetBlockedSeriesChangesInteractor,
    private val saveLogInteractor: SaveLogInteractor,
    private val getConfigInteractor: GetConfigInteractor
) {

    /**
     * Loads the module's configuration (the names of the blocked lists), before their changes.
     */
    fun loadConfigDb(
        token: String,
        onLoadEnd: () -> Unit = {},
        onLoadError: (error: Exception) -> Unit,
    ) {
        // Runs synchronously, so onLoadEnd or onLoadError is called before this method returns.
        val response = getConfigInteractor.load(token)
        if (response.isSuccess) {
            saveLogInteractor.saveLog("Загрузили конфигурацию")
            onLoadEnd()
        } else {
            val failure = response.failureOrNull()
            // A null failure makes both code and message print as "null".
            onLoadError(IllegalStateException("Конфигурация не загружена: ${failure?.code} ${failure?.message}"))
        }
    }

    fun loadCisChangesDb(
        token: String,
        onLoadEnd: () -> Unit = {},
        onLoadError: (error: Exception) -> Unit,
    ) {
        // Как загружать данные:
        // 1. Запрашиваем _changes с limit = 1, чтобы узнать total.
        // 2. Загружаем total + 1 записей пачками, смещаясь по ключу последней загруженной записи.

        val limit = 10_000L
        // A missing document name becomes an empty string. A missing stored sequence becomes "0",
        // which is used as the starting key of the first batch.
        val docName = repository.getDocBlockedCisDbName ?: ""
        val seq = repository.getCisUpdatedSqn ?: "0"

        // The probe passes a null start key and a limit of 1 only to read total. The items it
        // returns are never saved.
        val response = getBlockedCisChangesInteractor.load(
            docName,
            token,
            null,
            1L
        )
        val (totalCisCount, lastSqn) = if (response.isSuccess) {
            // One is added to total, so a total of 25000 means 25001 rows to fetch. A null total
            // gives 0, which makes loadInBatches end at once. A failed response yields -1, and
            // that is the value the check below treats as an error.
            val count = (response.getOrNull()?.total ?: -1L) + 1
            count to (response.getOrNull()?.items?.lastOrNull()?.key ?: "")
        } else {
            -1L to ""
        }

        // при ошибке вызов завершается
        if (totalCisCount == -1L) {
            // A failed probe reports the error through onLoadError and returns.
            saveLogInteractor.logger.write("Получили ошибку при загрузке марок", directSaveState = false)
            onLoadError(IllegalStateException("Марки не загружены: ${response.failureOrNull()?.code} ${response.failureOrNull()?.message}"))
            return
        }

        // Logs the stored sequence that batching starts from, not the key returned by the probe.
        saveLogInteractor.saveLog("Грузим изменения totalCisCount: $totalCisCount lastSeq: $seq")

        // Returns as soon as the worker thread starts. From then on, onLoadEnd and onLoadError run
        // on that thread.
        loadInBatches(
            token,
            totalCisCount,
            limit,
            seq,
            onLoadEnd,
            onLoadError,
            loadCisChangesData(docName)
        ) { rows, rows_counter, seq ->
            @Suppress("UNCHECKED_CAST")
            saveBlockedMarksUseCase.save(rows as List<BlockedCisChanges>, seq ?: "0")
            // The epoch-millisecond timestamp is rewritten after every saved batch, not once at
            // the end.
            databaseStore.putBlockedCisTimeLah(System.currentTimeMillis().toString())
        }
    }

    fun loadGtinChangesDb(
        token: String,
        onTotalCountRetrieved: (Long) -> Unit = {},
        onLoadEnd: () -> Unit = {},
        onLoadError: (error: Exception) -> Unit,
    ) {
        val limit = 10_000L
        // Uses the same fallbacks as the CIS list: an empty document name and a starting sequence
        // of "0".
        val docName = repository.getDocBlockedGtinDbName ?: ""
        val seq = repository.getGtinUpdatedSqn ?: "0"

        val response = getBlockedGtinChangesInteractor.load(
            docName,
            token,
            null,
            1L
        )
        val (totalCount, lastId) = if (response.isSuccess) {
            ((response.getOrNull()?.total ?: -1L) + 1) to (response.getOrNull()?.items?.lastOrNull()?.key ?: "")
        } else {
            -1L to ""
        }

        // при ошибке вызов завершается
        if (totalCount == -1L) {
            saveLogInteractor.logger.write("Получили ошибку при загрузке gtin", directSaveState = false)
            onLoadError(IllegalStateException("Gtin не загружены: ${response.failureOrNull()?.code} ${response.failureOrNull()?.message}"))
            return
        }

        // Unlike the CIS path, the GTIN and series paths pass the total (already increased by one)
        // to onTotalCountRetrieved. This happens on the caller's thread, before any batch is
        // requested.
        saveLogInteractor.saveLog("Грузим изменения gtin $totalCount: $seq")

        // это хак для вывода всего количества данных
        onTotalCountRetrieved(totalCount)

        loadInBatches(
            token,
            totalCount,
            limit,
            seq,
            onLoadEnd,
            onLoadError,
            loadGtinChangesData(docName)
        ) { rows, rows_counter, seq ->
            @Suppress("UNCHECKED_CAST")
            saveBlockedGtinInteractor.save(rows as List<BlockedGtinChanges>, seq ?: "0")
            // Updated after each GTIN batch, just like the CIS timestamp.
            databaseStore.putBlockedGtinTimeLah(System.currentTimeMillis().toString())
        }
    }

    /**
     * Follows the same probe, total-callback and batch sequence as the GTIN path, using the series
     * document and interactors.
     */
    fun loadSeriesChangesDb(
        token: String,
        onTotalCountRetrieved: (Long) -> Unit = {},
        onLoadEnd: () -> Unit = {},
        onLoadError: (error: Exception) -> Unit,
    ) {
        val limit = 10_000L
        val docName = repository.getDocBlockedSeriesDbName ?: ""
        val seq = repository.getSeriesUpdatedSqn ?: "0"

        val response = getBlockedSeriesChangesInteractor.load(
            docName,
            token,
            null,
            1L
        )
        val (totalSeriesCount, lastCode) = if (response.isSuccess) {
            ((response.getOrNull()?.total ?: -1L) + 1) to (response.getOrNull()?.items?.lastOrNull()?.key ?: "")
        } else {
            -1L to ""
        }

        // при ошибке вызов завершается
        if (totalSeriesCount == -1L) {
            saveLogInteractor.logger.write("Получили ошибку при загрузке series", directSaveState = false)
            onLoadError(IllegalStateException("Series не загружены: ${response.failureOrNull()?.code} ${response.failureOrNull()?.message}"))
            return
        }

        saveLogInteractor.saveLog("Грузим изменения series $totalSeriesCount: $seq")

        // это хак для вывода всего количества данных
        onTotalCountRetrieved(totalSeriesCount)

        loadInBatches(
            token,
            totalSeriesCount,
            limit,
            seq,
            onLoadEnd,
            onLoadError,
            loadSeriesChangesData(docName)
        ) { rows, rows_counter, seq ->
            @Suppress("UNCHECKED_CAST")
            saveBlockedSeriesInteractor.save(rows as List<BlockedSeriesChanges>, seq ?: "0")
            databaseStore.putBlockedSeriesTimeLah(System.currentTimeMillis().toString())
        }
    }

    /**
     * Fixes docName inside a closure so that loadInBatches can page any list through one (token,
     * startKey, limit) signature.
     */
    private fun loadCisChangesData(
        docName: String,
    ): (accessToken: String, nextSeq: String?, finalLimit: Long) -> LocalModuleResponse<out BaseBlockedChangesResponse> = {
            accessToken, nextSeq, finalLimit ->
        getBlockedCisChangesInteractor.load(
            docName,
            accessToken,
            nextSeq,
            finalLimit,
        )
    }

    private fun loadGtinChangesData(
        docName: String,
    ): (accessToken: String, nextSeq: String?, finalLimit: Long) -> LocalModuleResponse<out BaseBlockedChangesResponse> = {
            accessToken, nextSeq, finalLimit ->
        getBlockedGtinChangesInteractor.load(
            docName,
            accessToken,
            nextSeq,
            finalLimit,
        )
    }

    private fun loadSeriesChangesData(
        docName: String,
    ): (accessToken: String, nextSeq: String?, finalLimit: Long) -> LocalModuleResponse<out BaseBlockedChangesResponse> = {
            accessToken, nextSeq, finalLimit ->
        getBlockedSeriesChangesInteractor.load(
            docName,
            accessToken,
            nextSeq,
            finalLimit,
        )
    }

    // это универсальная вспомогательная функция будет работать как для марок гтинов и серий
    private fun loadInBatches(
        token: String,
        totalCount: Long,
        limitOrNull: Long?,
        seq: String?,
        onLoadEnd: () -> Unit,
        onLoadError: (error: Exception) -> Unit,
        load: (String, String?, Long) -> LocalModuleResponse<out BaseBlockedChangesResponse>,
        saveRows: (List<BaseBlockedEntity>, Long, String?) -> Unit,
    ) {

        // A zero or negative total finishes synchronously on the caller's thread, and no thread is
        // started.
        if (totalCount <= 0) {
            onLoadEnd()
            return
        }

        val batchSize = limitOrNull ?: 10_000L
        // For example, a total of 25001 with a batch size of 10000 gives (25001 + 9999) / 10000 =
        // 3 batches.
        val batchCounter = ((totalCount + batchSize - 1) / batchSize).toInt() // округление вверх

        // почему обычный цикл, а не List.generate
        // pagination параметры (seq) для каждого пакета зависят от seq предыдущего
        var currentStartKey = seq
        // Counts the rows actually received, not the rows requested, so the size of the final
        // request follows real progress.
        var count = 0L
        // The whole loop runs on this single new thread, and only that thread changes
        // currentStartKey and count.
        Thread {
            for (i in 0 until batchCounter) {
                // With a total of 25001, the third pass has count 20000, so currentLimit is 30000,
                // which exceeds the total, and 5001 rows are requested.
                val currentLimit = count + batchSize
                val finalLimit =
                    if (currentLimit > totalCount) {
                        totalCount - count
                    } else {
                        batchSize
                    }

                try {
                    // Each request starts from the previous batch's last key, or from the stored
                    // sequence on the first pass.
                    val response = load(token, currentStartKey, finalLimit)
                    // A failed response throws, so the loop stops and onLoadError is called, not
                    // onLoadEnd.
                    val rows = if (response.isSuccess) {
                        response.getOrNull()?.rows() ?: emptyList()
                    } else {
                        val failure = response.failureOrNull()
                        throw IllegalStateException("Пачка не загружена: ${failure?.code} ${failure?.message}")
                    }
                    // пустая пачка завершает загрузку
                    if (rows.isEmpty()) {
                        // Stops the loop and falls through to onLoadEnd, so the server running out
                        // of rows early still counts as success.
                        break
                    }
                    count += rows.size
                    // The same key becomes the start of the next request and is passed to saveRows
                    // along with this batch.
                    currentStartKey = rows.last().rowKey()
                    // An exception thrown while saving is caught below just like a load failure.
                    saveRows(rows, count, currentStartKey)
                } catch (e: Exception) {
                    // Any exception ends the loop without calling onLoadEnd. Nothing here rolls
                    // back batches that were already saved.
                    onLoadError(e)
                    return@Thread
                }
            }

            // Reached after batchCounter passes or after an empty batch. If the server returns
            // fewer rows than requested, count can still be below totalCount at this point.
            onLoadEnd()
        }.start()
    }
}
