package com.melrinia.cashdesk.android.web

import com.google.gson.JsonParser
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogOpenShiftBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentReportsBinding
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.FeatureEntity
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.stubs.devices.EmulatorKkm
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import androidx.preference.PreferenceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.Future
import android.util.Log
import org.robolectric.shadows.ShadowLog

/** The other app modes and the local web server. */
@RunWith(RobolectricTestRunner::class)
class WebServerJobsTest : AppTest() {

    /**
     * Once the main screen runs, the local server answers HTTP requests on its port with
     * this device's data (profile, goods by barcode, the organization's features), answers the
     * syncs it runs (workplace, references), keeps a buyer-screen picture pushed to it, hands
     * unknown paths on to the backend, and goes on answering after a request whose handler fails.
     */
    @Test
    fun theLocalServerAnswersRequests() {
        val user = cashier()
        bread(user)
        startMain(user)

        assertEquals(200, request("GET", "/ping").first)
        val profile = request("GET", "/profile")
        assertEquals(200, profile.first)
        assertEquals("cashier@example.com", JsonParser.parseString(profile.second).asJsonObject["login"].asString)
        val goods = JsonParser.parseString(request("GET", "/calretec/barcode/4600000000073").second).asJsonArray
        assertEquals("Bread", goods.single().asJsonObject["name"].asString)
        assertEquals(0, JsonParser.parseString(request("GET", "/calretec/barcode/0000000000000").second).asJsonArray.size())
        runBlocking { database().featuresDao().insertFeature(FeatureEntity(3L, "Size", user.currentOrganization, null, null)) }
        assertEquals("Size", JsonParser.parseString(request("GET", "/features").second).asJsonArray.single().asJsonObject["name"].asString)

        assertEquals(200, request("POST", "/sync/workplace").first)
        assertTrue(backend.store().collection("workplaces").isNotEmpty())
        assertEquals(200 to "true", request("POST", "/sync/refs"))
        Prefs(PreferenceManager.getDefaultSharedPreferences(app)).setString(StringPref.LOCAL_SCREEN_CONTENT_UPDATE_FLAGS, """{"STANDBY_MODE":"true"}""")
        val picture = byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47, 5, 6, 7, 8)
        assertEquals(200, request("POST", "/buyer_screen", picture, "image/png").first)
        assertArrayEquals(picture, File(app.filesDir, "STANDBY_MODE.png").readBytes())

        val proxied = request("GET", "/protected/profiles")
        assertEquals(proxied.second, 200, proxied.first)
        assertTrue(proxied.second.contains("Ivanova"))
        assertTrue(backend.requests().any { it.toString().startsWith("GET /api/protected/profiles") })

        // A request whose handler fails (no boxed KKM's organization is stored) is logged, and the server answers on.
        send("POST", "/trade_object", """{"tradeObjectId":"${user.currentTradeOject}"}""".toByteArray(), "application/json")
        assertTrue(waitFor { ShadowLog.getLogsForTag("ServerController").any { it.type == Log.ERROR } })
        // With no trade object left selected, a goods request is answered with its error.
        assertEquals(500 to """{"error":"No trade object is selected"}""", request("GET", "/calretec"))
        assertEquals(200, request("GET", "/ping").first)
        assertEquals("Bread", JsonParser.parseString(request("GET", "/calretec/id/7").second).asJsonObject["name"].asString)
    }

    /**
     * A cash desk that selects the organization through the local server gets the buyer
     * screen's standby picture downloaded from the backend and kept under its screen type.
     */
    @Test
    fun theBuyerScreenContentIsDownloadedAndKept() {
        val user = cashier()
        val picture = byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47, 1, 2, 3, 4)
        backend.store().putBuyerScreen(user.currentOrganization, "STANDBY_MODE", "image/png", picture)
        startMain(user)

        val answer = request("POST", "/organization", """{"organizationId":"${user.currentOrganization}","tradeObjectId":"${user.currentTradeOject}"}""")
        assertEquals(200, answer.first)
        assertTrue(backend.requests().any { it.toString().startsWith("GET /api/protected/web_server/buyer_screen") })
        assertArrayEquals(picture, File(app.filesDir, "STANDBY_MODE.png").readBytes())
    }

    /** An organization the signed-in account is no member of, chosen by a cash desk, is shown failed on the device and not answered as chosen. */
    @Test
    fun anOrganizationWithoutTheMemberIsNotAnsweredAsChosen() {
        val activity = startMain(cashier())
        val answer = send("POST", "/organization", """{"organizationId":"other","tradeObjectId":"other"}""".toByteArray(), "application/json")
        assertTrue(waitFor { activity.viewModel.errorMessage.value?.content?.startsWith("Ошибка загрузки профиля") == true })
        assertTrue(!answer.isDone)
    }

    /**
     * A receipt of two goods paid in cash that a buyer screen posts is stored (its sum
     * shown), then fiscalized by its id for the given cashier: the KKM registers one document with
     * its lines and payment and the answer carries its fiscal data; its print and its goods' mark
     * check are answered too.
     */
    @Test
    fun aPostedReceiptIsFiscalizedOnTheKkm() {
        val activity = startWithKkm()
        val posted = request("POST", "/receipt", RECEIPT)
        assertEquals(posted.second, 200, posted.first)
        assertTrue(waitFor { texts(activity).contains(activity.getString(R.string.web_server_receipt_sum, "205,50 ₽")) })
        val id = JsonParser.parseString(posted.second).asJsonObject["id"].asLong
        assertEquals(2, runBlocking { database().receiptsDao().findReceiptById(id) }!!.receipt.items.size)

        val before = EmulatorKkm.counters.receipts.size
        val answer = request("POST", "/fiscalization", """{"receiptId":$id,"cashier":{"name":"Петрова"}}""")
        assertEquals(answer.second, 200, answer.first)
        assertEquals(EmulatorKkm.FN_NUMBER, JsonParser.parseString(answer.second).asJsonObject["fiscalInfo"].asJsonObject["fn"].asString)
        val registered = EmulatorKkm.counters.receipts.drop(before).single()
        assertEquals(listOf("Молоко" to "89.90", "Хлеб" to "115.60"), registered.items.map { it.name to it.totalAmount.toPlainString() })
        assertEquals(0, BigDecimal("205.50").compareTo(registered.payments[PaymentType.CASH]))
        assertEquals("Петрова", registered.cashier!!.name)
        assertTrue(runBlocking { database().receiptsDao().findReceiptById(id) }!!.fiscalizationInfo != null)

        val uid = JsonParser.parseString(posted.second).asJsonObject["uid"].asString
        EmulatorKkm.paper.lines.clear()
        assertEquals(200, request("POST", "/print", RECEIPT.replace("web-1", uid)).first)
        assertTrue(EmulatorKkm.paper.lines.any { it.contains("Молоко") })
        val marks = request("POST", "/marks/check", """[{"name":"Молоко","rawCode":"0104600000000017215abc"}]""")
        assertEquals("VALID", JsonParser.parseString(marks.second).asJsonArray[0].asJsonObject["markCodeStatus"].asString)
    }

    /** A receipt fiscalized through the local server is counted in the open shift's statistics. */
    @Test
    fun aReceiptFiscalizedThroughTheServerIsInTheShiftsStatistics() {
        val user = cashier()
        bread(user)
        val activity = startWithKkm(user)
        drawer(activity, R.id.reportsFragment)
        binding<FragmentReportsBinding>(activity).openShiftButton.press()
        assertTrue(waitFor { destination(activity) == "openShiftDialog" })
        binding<DialogOpenShiftBinding>(activity).actionButton.press()
        assertTrue(waitFor { destination(activity) == "reportsFragment" && binding<FragmentReportsBinding>(activity).closeShiftButton.isShown })
        val posted = JsonParser.parseString(request("POST", "/receipt", RECEIPT.replace("{\"name\":\"Хлеб\"", "{\"nomenclatureId\":7,\"name\":\"Хлеб\"")).second).asJsonObject
        assertEquals(200, request("POST", "/fiscalization", """{"receiptId":${posted["id"]}}""").first)
        binding<FragmentReportsBinding>(activity).documentsButton.press()
        assertTrue(waitFor { destination(activity) == "statisticsFragment" })
        assertTrue(texts(activity).toString(), waitFor { texts(activity).contains("Корневая группа ${PriceFormat.format(BigDecimal("115.60"))}") })
    }

    /**
     * A fiscalized receipt that the cash desk cancels is returned on the KKM; a receipt
     * posted after it is the current one, which DELETE /receipt removes.
     */
    @Test
    fun aCancelledReceiptIsReturnedOnTheKkm() {
        startWithKkm()
        val posted = JsonParser.parseString(request("POST", "/receipt", RECEIPT).second).asJsonObject
        assertEquals(200, request("POST", "/fiscalization", """{"receiptId":${posted["id"]}}""").first)
        val cancelled = request("POST", "/receipt/cancel", RECEIPT.replace("web-1", posted["uid"].asString))
        assertEquals(cancelled.second, 200, cancelled.first)
        val returned = EmulatorKkm.counters.receipts.last()
        assertEquals(ReceiptType.SALE_RETURN, returned.type)
        assertEquals(0, BigDecimal("205.50").compareTo(returned.payments[PaymentType.CASH]))

        val current = JsonParser.parseString(request("POST", "/receipt", RECEIPT).second).asJsonObject["id"].asLong
        assertEquals(200 to "$current", request("DELETE", "/receipt"))
        assertEquals(null, runBlocking { database().receiptsDao().findReceiptById(current) })
    }

    /**
     * A receipt id this device doesn't know is answered with an error; the cash desk's
     * reports and settings requests open those screens and are answered.
     */
    @Test
    fun anUnknownReceiptIsAnsweredAnError() {
        val activity = startWithKkm()
        assertEquals(500 to """{"error":"Чек 999 не найден"}""", request("POST", "/fiscalization", """{"receiptId":999}"""))
        assertEquals(200, request("POST", "/reports", "{}").first)
        assertTrue(waitFor { destination(activity) == "reportsFragment" })
        assertEquals(200, request("GET", "/settings").first)
        assertTrue(waitFor { destination(activity) == "settingsFragment" })
    }

    /** One request to the local server, sent off the main thread while the app's looper runs. */
    private fun request(method: String, path: String, body: String? = null): Pair<Int, String> =
        request(method, path, body?.toByteArray(), "application/json")

    private fun request(method: String, path: String, body: ByteArray?, type: String): Pair<Int, String> {
        val answer = send(method, path, body, type)
        waitFor { answer.isDone }
        return answer.get()
    }

    private fun send(method: String, path: String, body: ByteArray?, type: String): Future<Pair<Int, String>> {
        val port = app.resources.getInteger(R.integer.web_server_port)
        return Executors.newSingleThreadExecutor().submit<Pair<Int, String>> {
            val connection = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
            connection.requestMethod = method
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", type)
                connection.outputStream.use { it.write(body) }
            }
            val code = connection.responseCode
            code to ((if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText() ?: "")
        }
    }

    /** The cashier's organization has the emulator KKM, connected once the main screen runs. */
    private fun startWithKkm(user: UserContext = cashier()): MainActivity {
        runBlocking {
            database().kkmSettingsDao().insert(KkmSettingEntity(1L, EmulatorKkm.ARTIFACT_ID, true, user.currentOrganization, emptyMap(),
                DeviceVendorInfo(EmulatorKkm.VENDOR, "ККМ", "device", 1L), lastCheck = System.currentTimeMillis()))
        }
        return startMain(user).also { activity -> assertTrue(waitFor { activity.requireKkmService().isConnected }) }
    }

    /** Bread (id 7, 45,00) in the cashier's catalogue. */
    private fun bread(user: UserContext) = runBlocking {
        database().calretecDao().insert(
            NomenclatureEntity(
                7L, user.currentOrganization, "4600000000073", null, "Bread", null, null, 796L, null, BigDecimal("45.00"), null,
                false, false, PaymentSubject.PRODUCT, false, null, MarkType.UNKNOWN, null, null, null, null,
                false, 0, null, null, null, null, null, false, true, null, false, null, null, null
            )
        )
    }

    private companion object {
        /** Two goods paid in cash, 205,50. */
        const val RECEIPT = """{"uuid":"web-1","receipt":{"type":"SALE","total":205.50,"payments":{"CASH":205.50},"items":[
            {"name":"Молоко","price":89.90,"quantity":1},{"name":"Хлеб","price":57.80,"quantity":2}]}}"""
    }
}
