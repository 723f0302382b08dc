/*
 * Starts a database download after checking, in order, that no load is running, the module is
 * configured, and token and inst values are stored. Each failed check logs a message, and all but
 * the already-loading check also call onLoadError. Success and failure reach the caller through
 * the listener registered on LoadDatabase. The finish handler records the sync time, clears the
 * loading flag shared through DataLoadStateDataStore, and on success sets DB_WAS_LOADING, which
 * picks the log message on later calls.
 */
package ru.calrera.local_module.interactor

import ru.calrera.local_module.DataLoadStateDataStore
import ru.calrera.local_module.exceptions.ErrorCodes
import ru.calrera.local_module.models.LocalModuleResponse
import ru.calrera.local_module.models.LocalModuleState
import ru.calrera.local_module.network.LoadDatabase
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository

class DatabaseLoaderInteractor(
    private val localModuleCheckDatabaseRepository: LocalModuleCheckDatabaseRepository,
    private val loadDatabase: LoadDatabase,
    private val dataLoadStateDataStore: DataLoadStateDataStore,
    private val saveLogInteractor: SaveLogInteractor
) {
    fun loadData(onLoadEnd: () -> Unit, onLoadError: () -> Unit) {
        val interval = 10000L

        // Registered before any check, so it stays attached even when a check below returns early.
        loadDatabase.addListener(object : LoadDatabase.Listener {
            override fun onDbLoadEnd() {
                onLoadEnd()
            }

            override fun onDbLoadError() {
                onLoadError()
            }
        })

        val dbStatus = localModuleCheckDatabaseRepository.getState()

        // This path calls neither callback directly.
        if (dataLoadStateDataStore.isLoading()) {
            saveLogInteractor.log("БД уже загружается", false)
            ErrorCodes.DATABASE_IS_LOADING.asResponse()
            return
        }

        if (dbStatus == LocalModuleState.NOT_CONFIGURED) {
            saveLogInteractor.log("Статус БД ${dbStatus.name} при вызове загрузки БД")
            ErrorCodes.NO_INITIALIZATION.asResponse()
            onLoadError()
            return
        }

        // A missing token leaves loadData through the run block's return.
        val token: String = localModuleCheckDatabaseRepository.storage.get("TOKEN_KEY") ?: run {
            saveLogInteractor.log("Нет токена при вызове загрузки БД", false)
            ErrorCodes.NO_TOKEN.asResponse()
            onLoadError()
            return
        }

        if (localModuleCheckDatabaseRepository.storage.get("INST_KEY") == null) {
            saveLogInteractor.log("Нет inst при вызове загрузки БД", false)
            ErrorCodes.NO_INST.asResponse()
            onLoadError()
            return
        }

        // Set before load starts; the sync time is written after success and failure alike.
        loadDatabase.setOnLoadFinished { status, _ ->
            localModuleCheckDatabaseRepository.setValue("LAST_SYNC_TIME_KEY", System.currentTimeMillis().toString())
            dataLoadStateDataStore.setLoading(false)

            if (status) {
                localModuleCheckDatabaseRepository.storage.put("DB_WAS_LOADING", true.toString())
            }
        }

        // A missing value reads as false, and toBoolean is true only for text equal to true
        // ignoring case, so TRUE passes and yes does not.
        if ((localModuleCheckDatabaseRepository.storage.get("DB_WAS_LOADING") ?: "false").toBoolean()) {
            saveLogInteractor.log("База уже была загружена, грузим изменения частями по $interval")
            loadDatabase.load(token)
        } else {
            saveLogInteractor.log("Грузим всю БД частями по $interval")
            loadDatabase.load(token)
        }

        LocalModuleResponse(Unit)
    }
}
