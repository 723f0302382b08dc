/*
 * Clears old logs as a scheduled job. onStartJob stores the file path from the extras and queues
 * the work on a single-thread executor. The worker deletes log entries before a cutoff of midnight
 * two days ago, then finishes the job without asking for a retry. If the system stops the job,
 * onStopJob logs that and schedules another cleanup, and onDestroy shuts the executor down. The
 * lazy collaborators take `file` as it stands at their first access, so onStartJob sets it before
 * queuing the work.
 */
package ru.calrera.local_module.background

import android.app.job.JobParameters
import android.app.job.JobService
import java.io.File
import java.util.Calendar
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import ru.calrera.local_module.LocalModuleChestnyZnak
import ru.calrera.local_module.interactor.SaveLogInteractor
import ru.calrera.local_module.interactor.SyncServiceInteractor
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository

internal class SyncLogService : JobService() {
    private var file: File? = null

    private val localModuleChestnyZnakDatabaseRepository: LocalModuleCheckDatabaseRepository by lazy {
        LocalModuleChestnyZnak.getInstance(applicationContext, file)
            .diContainer
            .get()
    }

    private val saveLogInteractor: SaveLogInteractor by lazy {
        LocalModuleChestnyZnak.getInstance(applicationContext, file).diContainer.get()
    }

    private val syncServiceInteractor: SyncServiceInteractor by lazy {
        LocalModuleChestnyZnak.getInstance(applicationContext, file).diContainer.get()
    }

    /**
     * One worker thread per service instance, so cleanup runs queue one after another instead of
     * overlapping.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onStartJob(params: JobParameters?): Boolean {
        file = params?.extras?.getString("file_path")?.let { File(it) }
        executorService.execute { runClearLogsJob(params) }
        // True keeps the job alive until runClearLogsJob calls jobFinished.
        return true
    }

    private fun runClearLogsJob(params: JobParameters?) {
        try {
            val c = Calendar.getInstance()
            val time = c.time
            saveLogInteractor.log("Стартовал сервис по очистке логов ${c.get(Calendar.DAY_OF_MONTH)} ${time.hours}:${time.minutes}")

            val twoDaysAgo = getLogClearTime()

            localModuleChestnyZnakDatabaseRepository.store.deleteLogsBefore(twoDaysAgo)
            saveLogInteractor.logRepository.saveLog("Сервис по очистке логов закончил работу", false)

            jobFinished(params, false)
        } catch (e: Exception) {
            saveLogInteractor.log("Сервис по очистке логов закончил работу с ошибкой ${e.stackTraceToString()}")
            // An error still ends the job without a retry; the next cleanup waits for the regular
            // schedule.
            jobFinished(params, false)
        }
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        saveLogInteractor.logRepository.saveLog("onStopJob: задача очистки логов прервана системой", false)
        saveLogInteractor.log("onStopJob file is ${file?.absolutePath}")
        // Schedules another cleanup, and the true return also asks JobScheduler to retry this one.
        syncServiceInteractor.scheduleLogCleanup(file)
        return true
    }

    override fun onDestroy() {
        executorService.shutdown()
        super.onDestroy()
    }

    // Start of today minus two days
    private fun getLogClearTime(): Long {
        // Example: called at 15:30 on the 10th, it zeroes the time to 00:00 on the 10th, then
        // subtracts 172,800,000 ms to give 00:00 on the 8th. The subtraction is a fixed span of
        // milliseconds, not two calendar days.
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time.time - TimeUnit.DAYS.toMillis(2)
    }
}
