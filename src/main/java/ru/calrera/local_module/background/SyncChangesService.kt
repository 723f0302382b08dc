/*
 * Runs a data sync as a scheduled job off the main thread. onStartJob takes the file path from the
 * job extras and starts a worker thread. That thread refreshes replication state, checks whether a
 * load is already running in this process, and otherwise starts a database load. Collaborators
 * come lazily from the LocalModuleChestnyZnak container, so `file` must be set before any of them
 * is first touched. The loading flag in DataLoadStateDataStore and the loadInProgress field are
 * shared by the worker thread, the load callbacks and onStopJob, which uses them to decide whether
 * to clear the flag before rescheduling.
 */
package ru.calrera.local_module.background

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import java.io.File
import java.util.Calendar
import ru.calrera.local_module.DataLoadStateDataStore
import ru.calrera.local_module.LocalModuleChestnyZnak
import ru.calrera.local_module.interactor.DatabaseLoaderInteractor
import ru.calrera.local_module.interactor.SaveConfigurationInteractor
import ru.calrera.local_module.interactor.SaveLogInteractor
import ru.calrera.local_module.interactor.SyncServiceInteractor
import ru.calrera.local_module.interactor.UpdateReplicationStateInteractor
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository

internal class SyncChangesService : JobService() {
    /**
     * Set from the job extras on each start, and null when the extras have no "file_path". Each
     * lazy property below receives whatever value this field held when that property was first
     * read; later changes do not reach it.
     */
    private var file: File? = null

    @Volatile
    private var loadInProgress = false

    private val localModuleChestnyZnakDatabaseRepository: LocalModuleCheckDatabaseRepository by lazy {
        saveLogInteractor.log("file is ${file?.absolutePath}")
        LocalModuleChestnyZnak.getInstance(applicationContext, file)
            .diContainer
            .get<LocalModuleCheckDatabaseRepository>()
    }

    private val databaseLoaderInteractor: DatabaseLoaderInteractor by lazy {
        LocalModuleChestnyZnak.getInstance(
            applicationContext,
            file
        )
            .diContainer
            .get<DatabaseLoaderInteractor>()
    }

    private val saveConfigurationInteractor by lazy {
        LocalModuleChestnyZnak.getInstance(applicationContext, file)
            .diContainer
            .get<SaveConfigurationInteractor>()
    }

    private val saveLogInteractor by lazy {
        LocalModuleChestnyZnak.getInstance(applicationContext, file)
            .diContainer
            .get<SaveLogInteractor>()
    }

    private val dataLoadStateDataStore: DataLoadStateDataStore by lazy {
        LocalModuleChestnyZnak.getInstance(
            applicationContext,
            file
        )
            .diContainer
            .get()
    }

    private val syncServiceInteractor: SyncServiceInteractor by lazy {
        LocalModuleChestnyZnak.getInstance(
            applicationContext,
            file
        )
            .diContainer
            .get()
    }

    private val updateReplicationStateInteractor: UpdateReplicationStateInteractor by lazy {
        LocalModuleChestnyZnak.getInstance(
            applicationContext,
            file
        )
            .diContainer
            .get()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        file = params?.extras?.getString("file_path")?.let { File(it) }
        Thread { runStartJob(params) }.also {
            it.start()
        }
        // Returning true tells JobScheduler that the work goes on in the background thread, so
        // every path in runStartJob has to end with jobFinished.
        return true
    }

    private fun runStartJob(params: JobParameters?) {
        try {
            val c = Calendar.getInstance()
            val time = c.time
            saveLogInteractor.log("Обновление состояния бд ${c.get(Calendar.DAY_OF_MONTH)} ${time.hours}:${time.minutes}")
            updateReplicationStateInteractor.updateReplicationState()

            saveLogInteractor.logRepository.saveLog("Стартовал сервис по синхронизации", false)
            // The stored pid separates a load running in this process from a stale flag left by a
            // process that has died. When no pid was saved the value is -1, which can never equal
            // a real process id.
            val pid = dataLoadStateDataStore.context
                .getSharedPreferences("data_load_prefs", Context.MODE_PRIVATE)
                .getInt("load_pid", -1)
            val currentPid = android.os.Process.myPid()
            // A load already running in this process keeps going; the job ends here
            val isLoading = dataLoadStateDataStore.isLoading() && pid == currentPid
            if (isLoading) {
                jobFinished(params, false)
                return
            }
            // This point is also reached when the flag was left set by another process, so the
            // flag is reset before the new load begins.
            dataLoadStateDataStore.setLoading(false)

            // Set before loadData so that if onStopJob arrives mid-load, it leaves the loading
            // flag for the callbacks to clear.
            loadInProgress = true
            databaseLoaderInteractor.loadData(
                onLoadEnd = {
                    loadInProgress = false
                    dataLoadStateDataStore.setLoading(false)
                    jobFinished(params, false)
                },
                onLoadError = {
                    loadInProgress = false
                    dataLoadStateDataStore.setLoading(false)
                    jobFinished(params, false)
                }
            )
        } catch (e: Exception) {
            // Clears the flag so that a later run in this process does not skip its load because
            // of this failed attempt.
            dataLoadStateDataStore.setLoading(false)
            jobFinished(params, false)
            saveLogInteractor.log("Сервис по синхронизации получил ошибку ${e.stackTraceToString()}")
        }
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        saveLogInteractor.logRepository.saveLog("onStopJob: задача синхронизации прервана системой", false)
        saveLogInteractor.log("onStopJob file is ${file?.absolutePath}")
        // While a load is running, its own callbacks clear the flag, so only an idle service
        // resets it here.
        if (!loadInProgress) dataLoadStateDataStore.setLoading(false)
        // Schedules a new sync, and the true return also asks JobScheduler to retry this job.
        syncServiceInteractor.scheduleSyncChanges(file)
        return true
    }
}
