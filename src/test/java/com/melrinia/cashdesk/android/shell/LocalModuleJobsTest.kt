package com.melrinia.cashdesk.android.shell

import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import com.melrinia.cashdesk.stubs.marking.MarkingApiServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.calrera.local_module.LocalModuleChestnyZnak
import ru.calrera.local_module.background.SendDataToRemoteDbService
import ru.calrera.local_module.background.SyncChangesService
import ru.calrera.local_module.background.SyncLogService
import ru.calrera.local_module.network.LoadDatabase
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The marking local module's background jobs (replicate, send statistics, clear logs). */
@RunWith(RobolectricTestRunner::class)
class LocalModuleJobsTest : AppTest() {

    /**
     * The main screen's start registers the app's CzLocalModule at the marking API stand-in with
     * the organization's marking API key; registration schedules the three jobs, which the system
     * then runs: the blocked-code lists are replicated into the module's database, the statistics
     * and the sold marks' receipts reach the server, and logs older than two days are cleared. A
     * replication whose configuration request is refused ends, failed, after its lists are loaded.
     */
    @Test
    fun registeredModuleReplicatesSendsStatisticsAndClearsLogs() {
        val api = MarkingApiServer.start(Uri.parse(app.getString(R.string.cz_local_module_api_url)).port)
        try {
            api.addApiKey("api-key-1", true)
            api.change(MarkingApiServer.BLOCKED_CIS_DB, "0104600000000001215abcde", false)
            api.change(MarkingApiServer.BLOCKED_CIS_DB, "0104600000000002215fghij", false)
            api.change(MarkingApiServer.BLOCKED_GTIN_DB, "04600000000003", false)
            api.change(MarkingApiServer.BLOCKED_SERIES_DB, "0104600000000005", false)
            val user = cashier()
            runBlocking {
                database().organizationPropertiesDao().insert(OrganizationPropertyEntity(0, user.currentOrganization!!, "CRPT", """{"token":"api-key-1"}"""))
            }
            val activity = startMain(user)
            val module = ViewModelProvider(activity)[MainViewModel::class.java].czLocalModule

            assertTrue(waitFor { api.instances().isNotEmpty() })
            assertEquals("api-key-1", api.instances().single()["apiKey"].asString)
            assertTrue(waitFor { (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.any { it.service.className == SyncLogService::class.java.name } })
            val jobs = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
                .associateBy { it.service.className }

            // replication of the blocked lists
            val sync = run(SyncChangesService::class.java, jobs.getValue(SyncChangesService::class.java.name))
            assertTrue(waitFor { shadowOf(sync).isJobFinished })
            val size = runBlocking { module.getDatabaseSize() }!!
            assertEquals(2L, size.blockedCisDb)
            assertEquals(1L, size.blockedGtinDb)
            // a mark of a blocked series (the code up to its "21" serial) is blocked
            assertTrue(runBlocking { module.checkMark("0104600000000005215qwert\u001D93abcd") }!!.codes.single().isBlocked)

            // statistics and the receipt of a sold mark
            runBlocking { module.sellMark("0104600000000009215zzzzz") }
            val send = run(SendDataToRemoteDbService::class.java, jobs.getValue(SendDataToRemoteDbService::class.java.name))
            assertTrue(waitFor { shadowOf(send).isJobFinished })
            assertNotNull(api.statistics().single()["dbSyncLag"])
            assertEquals(listOf("0104600000000009215zzzzz"), api.receipts().values.single()["codes"].asJsonArray.map { it.asString })
            val db = File(File(app.getExternalFilesDir(null), "courierApp/local_cz_module"), "local_module.db")
            SQLiteDatabase.openDatabase(db.path, null, SQLiteDatabase.OPEN_READWRITE).use {
                assertEquals(0L, android.database.DatabaseUtils.queryNumEntries(it, "receipts"))
                // a log left from five days ago
                it.execSQL("INSERT INTO logs (ts, message) VALUES (?, ?)",
                    arrayOf(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5), "old"))
            }

            // clearing old logs
            val logs = run(SyncLogService::class.java, jobs.getValue(SyncLogService::class.java.name))
            assertTrue(waitFor { shadowOf(logs).isJobFinished })
            SQLiteDatabase.openDatabase(db.path, null, SQLiteDatabase.OPEN_READONLY).use {
                assertEquals(0L, android.database.DatabaseUtils.queryNumEntries(it, "logs", "message = ?", arrayOf("old")))
                assertTrue(android.database.DatabaseUtils.queryNumEntries(it, "logs") > 0)
            }

            // with no receipts left to send, the send job still ends
            val again = run(SendDataToRemoteDbService::class.java, jobs.getValue(SendDataToRemoteDbService::class.java.name))
            assertTrue(waitFor { shadowOf(again).isJobFinished })

            // a replication whose configuration request is refused reports its failure once the
            // lists' loads have ended, not while they still run
            val di = LocalModuleChestnyZnak.getInstance(app, null).diContainer
            di.get<LocalModuleCheckDatabaseRepository>().setValue(LocalModuleCheckDatabaseRepository.CREDENTIALS_KEY, "revoked")
            api.change(MarkingApiServer.BLOCKED_CIS_DB, "0104600000000006215klmno", false)
            val ended = LinkedBlockingQueue<Pair<Boolean, Long?>>()
            di.get<LoadDatabase>().addListener { loaded, _ ->
                ended.add(loaded to di.get<LocalModuleCheckDatabaseRepository>().getDatabaseSize().blockedCisDb)
            }
            val refused = run(SyncChangesService::class.java, jobs.getValue(SyncChangesService::class.java.name))
            assertTrue(waitFor { shadowOf(refused).isJobFinished })
            assertEquals(false to 3L, ended.poll(20, TimeUnit.SECONDS))
        } finally {
            api.stop()
        }
    }

    /** Starts the job's service and hands it its job, as the system does when the job is due. */
    private fun <S : android.app.job.JobService> run(type: Class<S>, job: JobInfo): S {
        val service = Robolectric.buildService(type).create().get()
        val params = JobParameters(null, null, job.id, job.extras, Bundle(), null, 0, false, false, false, null, null, null)
        service.onStartJob(params)
        return service
    }
}
