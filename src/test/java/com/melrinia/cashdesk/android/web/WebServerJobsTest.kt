package com.melrinia.cashdesk.android.web

import com.google.gson.JsonParser
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.enums.MarkType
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

/** Issue 19: the other app modes and the local web server. */
@RunWith(RobolectricTestRunner::class)
class WebServerJobsTest : AppTest() {

    /**
     * Job 126: once the main screen runs, the local server answers HTTP requests on its port with
     * this device's data (profile, goods by barcode), answers the syncs it runs (workplace,
     * references), keeps a buyer-screen picture pushed to it, hands unknown paths on to the
     * backend, and goes on answering after a request whose handler fails.
     */
    @Test
    fun theLocalServerAnswersRequests() {
        val user = cashier()
        runBlocking {
            database().calretecDao().insert(
                NomenclatureEntity(
                    7L, user.currentOrganization, "4600000000073", null, "Bread", null, null, 796L, null, BigDecimal("45.00"), null,
                    false, false, PaymentSubject.PRODUCT, false, null, MarkType.UNKNOWN, null, null, null, null,
                    false, 0, null, null, null, null, null, false, true, null, false, null, null, null
                )
            )
        }
        startMain(user)

        assertEquals(200, request("GET", "/ping").first)
        val profile = request("GET", "/profile")
        assertEquals(200, profile.first)
        assertEquals("cashier@example.com", JsonParser.parseString(profile.second).asJsonObject["login"].asString)
        val goods = JsonParser.parseString(request("GET", "/calretec/barcode/4600000000073").second).asJsonArray
        assertEquals("Bread", goods.single().asJsonObject["name"].asString)
        assertEquals(0, JsonParser.parseString(request("GET", "/calretec/barcode/0000000000000").second).asJsonArray.size())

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
        assertEquals(200, request("GET", "/ping").first)
        assertEquals("Bread", JsonParser.parseString(request("GET", "/calretec/id/7").second).asJsonObject["name"].asString)
    }

    /**
     * Job 127: a cash desk that selects the organization through the local server gets the buyer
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
}
