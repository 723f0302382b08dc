/*
 * Registers the module's three periodic background jobs with Android's JobScheduler and cancels
 * them by id. Each scheduling method builds a persisted JobInfo for its service, stores the given
 * file's absolute path in the extras under FILE_PATH, schedules the job and logs the result. Any
 * Exception raised while doing so is only logged. Because JobScheduler replaces a scheduled job
 * with the same id, calling a method again, as onJobStopped does for data sending, re-registers
 * that job with fresh extras instead of adding a second one.
 */
package ru.calrera.local_module.interactor

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import java.io.File
import ru.calrera.local_module.background.SendDataToRemoteDbService
import ru.calrera.local_module.background.SyncChangesService
import ru.calrera.local_module.background.SyncLogService

class SyncServiceInteractor(
    private val context: Context,
    private val saveLogInteractor: SaveLogInteractor
) {

    fun scheduleDataSending(file: File?) {
        try {
            val componentName = ComponentName(context, SendDataToRemoteDbService::class.java)
            // Runs SendDataToRemoteDbService every 3,600,000 ms (one hour) on any network; a
            // failed run retries after 10,000 ms under backoff policy 0, which is
            // JobInfo.BACKOFF_POLICY_LINEAR. setPersisted(true) keeps the job across reboots and
            // needs the RECEIVE_BOOT_COMPLETED permission, otherwise schedule throws and the catch
            // only logs it.
            val jobInfo = JobInfo.Builder(1111, componentName)
                .setPeriodic(3600000)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setBackoffCriteria(10000, 0)
                .setPersisted(true)
                .setRequiresCharging(false)
            // A null file stores a null string under FILE_PATH.
            val extras = PersistableBundle().apply {
                putString(FILE_PATH, file?.absolutePath) // запись пути в Bundle
            }
            jobInfo.setExtras(extras)

            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.schedule(jobInfo.build())
            saveLogInteractor.saveLog("Запланирован сервис по отправке данных")
        } catch (e: Exception) {
            saveLogInteractor.saveLog("Не запланирован сервис по отправке данных ${e.stackTraceToString()}")
        }
    }

    fun scheduleSyncChanges(file: File?) {
        try {
            val componentName = ComponentName(context, SyncChangesService::class.java)
            // Same settings as data sending, but under id 3333 for SyncChangesService.
            val jobInfo = JobInfo.Builder(3333, componentName)
                .setPeriodic(3600000)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setBackoffCriteria(10000, 0)
                .setPersisted(true)
                .setRequiresCharging(false)
            val extras = PersistableBundle().apply {
                putString(FILE_PATH, file?.absolutePath) // запись пути в Bundle
            }
            jobInfo.setExtras(extras)

            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.schedule(jobInfo.build())
            saveLogInteractor.saveLog("Запланирован сервис по синхронизации")
        } catch (e: Exception) {
            saveLogInteractor.saveLog("Не запланирован сервис по синхронизации ${e.stackTraceToString()}")
        }
    }

    fun scheduleLogCleanup(file: File?) {
        try {
            val componentName = ComponentName(context, SyncLogService::class.java)
            // The period is 24 * 3,600,000 = 86,400,000 ms, one day, which still fits in an Int.
            val jobInfo = JobInfo.Builder(2222, componentName)
                .setPeriodic(24 * 3600000)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setBackoffCriteria(10000, 0)
                .setPersisted(true)
                .setRequiresCharging(false)
            val extras = PersistableBundle().apply {
                putString(FILE_PATH, file?.absolutePath) // запись пути в Bundle
            }
            jobInfo.setExtras(extras)

            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.schedule(jobInfo.build())
            saveLogInteractor.saveLog("Запланирован сервис по очистке логов")
        } catch (e: Exception) {
            saveLogInteractor.saveLog("Не запланирован сервис по очистке логов ${e.stackTraceToString()}")
        }
    }

    fun cancelJob(jobId: Int) {
        // Unlike the scheduling methods, this call has no try/catch, so an exception from the
        // service lookup or from cancel reaches the caller.
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        jobScheduler.cancel(jobId)
    }

    /** Cancels one of the module's jobs (1111 data sending, 2222 log clean-up, 3333 sync). */
    fun cancelSyncService(jobId: Int) = cancelJob(jobId)

    /** The system stopped the data-sending job: it is scheduled again. */
    fun onJobStopped(file: File?) = scheduleDataSending(file)

    companion object {
        // Extras key under which every job carries the file path.
        const val FILE_PATH = "file_path"
    }
}
