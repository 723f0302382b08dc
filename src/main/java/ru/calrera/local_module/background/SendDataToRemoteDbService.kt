/*
 * A JobService that, on each run, checks stored settings and credentials, sends statistics,
 * uploads stored receipts and deletes the ones the server returns. onStartJob reads an optional
 * file path from the job extras, hands the work to a single background thread and reports the job
 * as still running. Every collaborator is resolved lazily from the LocalModuleChestnyZnak DI
 * container obtained with that file, so the path has to be set before any of them is first read.
 * Each path through runSendJob ends with jobFinished without a reschedule, while onStopJob asks
 * for one.
 */
package ru.calrera.local_module.background

import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log
import java.io.File
import java.util.Calendar
import java.util.concurrent.Executors
import ru.calrera.local_module.LocalModuleChestnyZnak
import ru.calrera.local_module.interactor.RemoveReceiptsInteractor
import ru.calrera.local_module.interactor.SaveLogInteractor
import ru.calrera.local_module.interactor.SendDataToRemoteDbInteractor
import ru.calrera.local_module.interactor.SendStatisticInteractor
import ru.calrera.local_module.interactor.SyncServiceInteractor
import ru.calrera.local_module.network.entity.NewReceiptResponse
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository

/**
 * Сервис отправки статистики и квитанций из локальной БД на сервер
 */
internal class SendDataToRemoteDbService : JobService() {
    /**
     * Each lazy property below passes whatever this holds at the moment that property is first
     * read, not any value set later.
     */
    private var file: File? = null

    private val sendDataToRemoteDbInteractor by lazy {
        LocalModuleChestnyZnak.getInstance(applicationContext, file).diContainer.get(
            SendDataToRemoteDbInteractor::class
        )
    }

    private val removeReceiptsInteractor by lazy {
        LocalModuleChestnyZnak.getInstance(applicationContext, file).diContainer.get(
            RemoveReceiptsInteractor::class
        )
    }

    private val localModuleChestnyZnakDatabaseRepository by lazy {
        LocalModuleChestnyZnak.getInstance(applicationContext, file).diContainer.get(
            LocalModuleCheckDatabaseRepository::class
        )
    }

    private val saveLogInteractor by lazy {
        LocalModuleChestnyZnak.getInstance(applicationContext, file).diContainer.get(
            SaveLogInteractor::class
        )
    }

    private val syncServiceInteractor by lazy {
        LocalModuleChestnyZnak.getInstance(applicationContext, file).diContainer.get(
            SyncServiceInteractor::class
        )
    }

    private val sendStatisticInteractor by lazy {
        LocalModuleChestnyZnak.getInstance(applicationContext, file).diContainer.get(
            SendStatisticInteractor::class
        )
    }

    /**
     * One worker thread means a second job on this service instance waits until the first
     * finishes, and all work stays off the main thread.
     */
    private val executorService = Executors.newSingleThreadExecutor()

    override fun onStartJob(params: JobParameters?): Boolean {
        // Set before the task is queued so the lazy lookups inside runSendJob see the path.
        file = params?.extras?.getString("file_path")?.let { File(it) }
        executorService.execute { runSendJob(params) }
        // True means the work continues asynchronously, which obliges runSendJob to call
        // jobFinished on every exit.
        return true
    }

    override fun onDestroy() {
        executorService.shutdown()
        super.onDestroy()
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        Log.d(
            "SendDataToRemoteDb",
            "onStopJob: задача прервана системой"
        )
        // May be the first access to this interactor; the worker thread is not interrupted here
        // and keeps running.
        syncServiceInteractor.onJobStopped(
            file
        )
        // True asks the system to reschedule the stopped job.
        return true
    }

    private fun runSendJob(params: JobParameters?) {
        try {
            val time = Calendar.getInstance().time
            saveLogInteractor.saveLog(
                "Стартовал сервис по отправке данных ${time.date} ${time.hours}:${time.minutes}"
            )

            // toBoolean yields true only for "true" in any letter case, so "TRUE" passes while
            // "yes" or a missing key stops the run.
            val isSendStats =
                localModuleChestnyZnakDatabaseRepository.database.getString("DOC_SEND_STATS_KEY")
                    ?.toBoolean()
            if (isSendStats == null || isSendStats.not()) {
                saveLogInteractor.logRepository.saveLog(
                    "Сервис по отправке данных завершил работу (sendStats false)",
                    false
                )
                jobFinished(params, false)
                return
            }

            // Guards run in a fixed order (stats flag, token, URLs, credentials); the first one
            // missing logs its reason and ends the job.
            val token = localModuleChestnyZnakDatabaseRepository.database.getString("TOKEN_KEY")
            if (token == null) {
                saveLogInteractor.logRepository.saveLog(
                    "Сервис по отправке данных завершил работу (нет токена)",
                    false
                )
                jobFinished(params, false)
                return
            }
            // Only the first stored URL entry is used; an empty list counts as missing.
            val urls = localModuleChestnyZnakDatabaseRepository.getUrls().firstOrNull()
            if (urls == null) {
                saveLogInteractor.logRepository.saveLog(
                    "Сервис по отправке данных завершил работу (нет ссылок)",
                    false
                )
                jobFinished(params, false)
                return
            }
            val credentials = localModuleChestnyZnakDatabaseRepository.database.getString("CREDENTIALS_KEY")
            if (credentials == null) {
                saveLogInteractor.logRepository.saveLog(
                    "Сервис по отправке данных завершил работу (нет авторизации)",
                    false
                )
                jobFinished(params, false)
                return
            }
            saveLogInteractor.logRepository.saveLog(
                "Отправление статистики на сервер", false
            )
            // отправка статистики на сервер
            sendStatisticInteractor.sendStatistics()
            // A null receipt list ends the job without the completion log entry.
            val receipts = localModuleChestnyZnakDatabaseRepository.database.getReceipts()
            if (receipts != null) {
                saveLogInteractor.saveLog(
                    "Отправление квитанций на сервер ${receipts.joinToString()}"
                )

                val result = sendDataToRemoteDbInteractor.uploadReceipts(
                    token,
                    urls,
                    receipts,
                    credentials
                )

                if (result.isSuccess) {
                    // Only the IDs in the server response are removed, so if three receipts are
                    // sent and two IDs come back, the third stays stored for a later run.
                    @Suppress("UNCHECKED_CAST")
                    val receiptIdList = result.getOrNull() as List<NewReceiptResponse>?
                    receiptIdList?.map { it.receiptId }?.let {
                        removeReceiptsInteractor.removeReceipts(it)
                    }
                    saveLogInteractor.logRepository.saveLog(
                        "Сервис по отправке данных закончил работу", false
                    )
                    jobFinished(params, false)
                } else {
                    // On failure nothing is removed, so the same receipts are sent again on the
                    // next run.
                    saveLogInteractor.logRepository.saveLog(
                        "Сервис по отправке данных получил ошибку локального модуля", false
                    )
                    jobFinished(params, false)
                }
            } else {
                jobFinished(params, false)
            }
        } catch (e: Exception) {
            // Any exception from the steps above, including from the lazy lookups, is logged with
            // its stack trace, and the job still ends without a reschedule.
            saveLogInteractor.saveLog(
                "Сервис по отправке на сервер закончил работу с ошибкой ${e.stackTraceToString()}"
            )
            jobFinished(params, false)
        }
    }
}
