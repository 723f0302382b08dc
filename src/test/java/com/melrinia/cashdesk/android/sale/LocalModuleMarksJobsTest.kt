/*
 * Runs the offline mark check on a Salut register against a local marking module served in the
 * test, with no request to the backend's check endpoint. Setup comes first: the module server with
 * a known API key and one blocked GTIN, then the organization's token, a Salut KKM setting and an
 * open sale receipt holding the marked item. The app is started so it registers with the module
 * and schedules a replication job. That job is run by hand before the receipt is paid, so the
 * blocked list exists on the device when the check runs.
 */
package com.melrinia.cashdesk.android.sale

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptsRetailBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentRetailOismCheckBinding
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.stubs.devices.SalutKkm
import com.melrinia.cashdesk.stubs.marking.MarkingApiServer
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import ru.calrera.local_module.background.SyncChangesService

/** Offline: the marks checked on the marking local module. */
@RunWith(RobolectricTestRunner::class)
class LocalModuleMarksJobsTest : AppTest() {

    /**
     * Set inside the test before receipt() reads it; receipt() fails if called earlier.
     */
    private lateinit var user: UserContext

    /**
     * On a Salut register the receipt's marks are checked offline: on the local module the app
     * registered at its start, from the blocked lists it replicated. A mark whose GTIN is blocked
     * is kept blocked on its item, and the check screen asks for a decision.
     */
    @Test
    fun aSalutDeskChecksTheMarksOnTheLocalModule() {
        // The port comes from the app's own local module URL resource, so the app's requests reach
        // this server.
        val api = MarkingApiServer.start(Uri.parse(app.getString(R.string.cz_local_module_api_url)).port)
        try {
            // The key matches the token written into the organization's CRPT property below; the
            // module expects it on the app's requests.
            api.addApiKey("cz-token", false)
            // Blocks the GTIN that the mark below carries, so replication copies a blocked entry
            // that this mark matches.
            api.change(MarkingApiServer.BLOCKED_GTIN_DB, "04600000000042", false)
            user = cashier()
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
            val mark = "0104600000000042215ABCDEFGHIJKL\u001D93EE06"
            runBlocking {
                // This CRPT property holds only the token, so nothing points the app at an online
                // marking system.
                database().organizationPropertiesDao().insert(OrganizationPropertyEntity(0, user.currentOrganization!!, "CRPT", """{"token":"cz-token"}"""))
                // A Salut setting with FFD 1.2 and a fresh lastCheck; the later wait for isSalut()
                // depends on this row.
                database().kkmSettingsDao().insert(KkmSettingEntity(1L, SalutKkm.ARTIFACT_ID, true, user.currentOrganization, mapOf("ffdVersion" to "V_1_2"),
                    DeviceVendorInfo(SalutKkm.VENDOR, "ККМ", "device", 1L), lastCheck = System.currentTimeMillis()))
                val item = ReceiptItem(uid = "shoes", name = "Shoes", price = BigDecimal("2500.00"), total = BigDecimal("2500.00"),
                    rawCode = mark, markType = MarkType.SHOES)
                // An open receipt with one item, so receipt() finds exactly one container.
                database().receiptsDao().insertReceipt(ReceiptContainerEntity(cashierToken = "token", cashierFio = "Anna Ivanova",
                    status = ReceiptStatus.OPEN, organizationId = user.currentOrganization, tradeObjectId = user.currentTradeOject,
                    receipt = Receipt(type = ReceiptType.SALE, items = listOf(item), total = BigDecimal("2500.00"))))
            }
            val activity = startMain(user)
            // registered at the start; its replication job runs as the system runs it when due
            assertTrue(waitFor { api.instances().isNotEmpty() && jobs().any { it.service.className == SyncChangesService::class.java.name } })
            // The same replication job the wait above found among the pending jobs.
            val job = jobs().first { it.service.className == SyncChangesService::class.java.name }
            val sync = Robolectric.buildService(SyncChangesService::class.java).create().get()
            // The parameters carry the pending job's id and extras, so the service runs as if the
            // scheduler had started it.
            sync.onStartJob(JobParameters(null, null, job.id, job.extras, Bundle(), null, 0, false, false, false, null, null, null))
            // The check must not start before replication finishes, or the blocked list would
            // still be empty.
            assertTrue(waitFor { shadowOf(sync).isJobFinished })

            drawer(activity, R.id.receiptsRetailFragment)
            assertTrue(waitFor { activity.isKkmReady && activity.requireKkmService().isSalut() && runCatching { binding<FragmentReceiptsRetailBinding>(activity) }.isSuccess })
            binding<FragmentReceiptsRetailBinding>(activity).actionButton.press()
            assertTrue(waitFor { destination(activity) == "retailOismCheckFragment" && receipt().receipt.marksValidated })
            val answer = receipt().receipt.items.single().markCzResult!!.info!!
            // The block comes from the local module's answer, not from an online check.
            assertTrue(answer.localModuleResult!!.codes!!.single().isBlocked)
            assertTrue(!answer.reqId.isNullOrEmpty())
            // No request reached the backend's check endpoint, so the whole check ran on the
            // module.
            assertTrue(backend.requests().none { it.path.contains("codes/check") })
            assertTrue(waitFor { runCatching { binding<FragmentRetailOismCheckBinding>(activity).mRetailOismCheckViewModel?.viewData?.primaryVisibility == View.VISIBLE }.getOrDefault(false) })
        } finally {
            // Stopped in finally, so a failed assertion still frees the port for later tests.
            api.stop()
        }
    }

    /**
     * Jobs the app scheduled through JobScheduler that have not run yet.
     */
    private fun jobs() = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs

    /**
     * single() throws on zero or several containers; the test inserts exactly one.
     */
    private fun receipt(): ReceiptContainerEntity = runBlocking {
        database().receiptsDao().findReceiptsByOrganization(user.currentOrganization!!)
    }.single()
}
