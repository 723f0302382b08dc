package com.melrinia.cashdesk.android.web

import android.app.AppOpsManager
import android.os.Process
import android.content.Intent
import android.provider.Settings
import android.widget.Button
import android.widget.EditText
import androidx.preference.PreferenceManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.repository.AppModeRepository
import com.melrinia.cashdesk.android.server.AppMode
import com.melrinia.cashdesk.stubs.devices.BoxedKkm
import com.melrinia.cashdesk.stubs.devices.DeskCardTerminal
import com.melrinia.cashdesk.stubs.devices.EmulatorKkm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import android.app.AlertDialog as PlatformAlertDialog
import androidx.appcompat.app.AlertDialog
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/** The app's modes (cashier, terminal, customer screen). */
@RunWith(RobolectricTestRunner::class)
class ModesJobsTest : AppTest() {

    /**
     * A mode change sent to the local server is stored, opens the terminal mode's screens,
     * and the next start opens in that mode; switching back to cashier returns to the orders.
     */
    @Test
    fun theAppModeSwitchesAndIsKept() {
        val user = cashier()
        // The first run is closed in the test, so that the next start is a fresh one.
        val first = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("userContext", user)).setup()
        val activity = first.get().also { idle() }
        assertEquals("INIT", mode())

        assertEquals(200, request("POST", "/mode", """{"mode":"Terminal"}""").first)
        assertTrue(waitFor { destination(activity) == "terminalModeTIDInputFragment" })
        assertEquals("TERMINAL", mode())

        first.pause().stop().destroy()
        idle()
        val again = startMain(user)
        assertTrue(waitFor { destination(again) == "terminalModeTIDInputFragment" })

        assertEquals(200, request("POST", "/mode", """{"mode":"Cashier"}""").first)
        assertTrue(waitFor { destination(again) == "onlineOrdersFragment" })
        assertEquals("CASHIER", mode())
    }

    /**
     * In terminal-only mode the cashier enters the terminal id, then a sum; the terminal
     * takes the payment, the result shows, and cancelling reverts it on the terminal.
     */
    @Test
    fun theTerminalModeTakesAndCancelsAPayment() {
        val user = cashier()
        AppModeRepository(Prefs(PreferenceManager.getDefaultSharedPreferences(app)), database().alfaBoxedKkmDao()).setAppMode(AppMode.Terminal)
        val activity = startMain(user)
        assertTrue(waitFor { destination(activity) == "terminalModeTIDInputFragment" })
        top(activity).requireView().requireViewById<EditText>(R.id.tidEditText).setText("12345678")
        top(activity).requireView().requireViewById<Button>(R.id.saveButton).press()

        assertTrue(waitFor { destination(activity) == "terminalModeSumInputFragment" && top(activity).view != null })
        val terminal = runBlocking { database().terminalSettingsDao().getAll() }.single { it.artifactId == DeskCardTerminal.ARTIFACT_ID }
        assertEquals("12345678", terminal.settings!!["TERMINAL_ID"])
        assertTrue(texts(activity).any { it.contains("12345678") })
        val before = DeskCardTerminal.operations.size
        top(activity).requireView().requireViewById<EditText>(R.id.sumEditText).setText("150")
        top(activity).requireView().requireViewById<Button>(R.id.payButton).press()

        assertTrue(waitFor { destination(activity) == "terminalModePaymentResultDialog" })
        val paid = DeskCardTerminal.operations.drop(before).single()
        assertEquals(0, BigDecimal("150.00").compareTo(paid.amount))
        assertTrue(!paid.refund)
        val result = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.terminal_mode_payment_success), result.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())

        result.getButton(PlatformAlertDialog.BUTTON_NEUTRAL).press()
        assertTrue(waitFor { destination(activity) == "terminalModeCancelPaymentDialog" })
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(PlatformAlertDialog.BUTTON_POSITIVE).press()
        assertTrue(waitFor { DeskCardTerminal.operations.size == before + 2 })
        val reverted = DeskCardTerminal.operations.last()
        assertTrue(reverted.refund)
        assertEquals(0, BigDecimal("150.00").compareTo(reverted.amount))
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.terminal_mode_payment_cancelled) })
    }

    /** Without a terminal id, back on the TID input leaves the terminal mode instead of opening it again. */
    @Test
    fun theTerminalModeIsLeftByBackWithoutATerminalId() {
        AppModeRepository(Prefs(PreferenceManager.getDefaultSharedPreferences(app)), database().alfaBoxedKkmDao()).setAppMode(AppMode.Terminal)
        val activity = startMain(cashier())
        assertTrue(waitFor { destination(activity) == "terminalModeTIDInputFragment" })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { activity.isFinishing })
    }

    /**
     * Switched to the customer screen, the device asks
     * for leave to write the system settings, then shows its address and waits; the cash desk
     * connects by choosing the organization on it, and the screen says so; then it has the device
     * check its KKM's connection and registration, and register it once the backend knows it.
     */
    @Test
    fun theCustomerScreenStartsUpAndRegistersItsKkm() {
        val user = cashier()
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("userContext", user)).setup()
        val activity = main.get().also { idle() }
        assertEquals(200, request("POST", "/mode", """{"mode":"Customer"}""").first)
        assertTrue(waitFor { destination(activity) == "manageWriteSettingsTutorialFragment" && top(activity).view != null })
        assertEquals("CUSTOMER", mode())

        top(activity).requireView().requireViewById<Button>(R.id.allowButton).press()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // The user allows it in the system's settings screen and comes back.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        main.pause().resume()
        assertTrue(waitFor { destination(activity) == "connectionWaitingFragment" && top(activity).view != null })
        assertTrue(texts(activity).contains(activity.getString(R.string.web_server_address, "127.0.0.1", 18090)))

        val answer = request("POST", "/organization", """{"organizationId":"${user.currentOrganization}","tradeObjectId":"${user.currentTradeOject}"}""")
        assertEquals(200, answer.first)
        assertTrue(waitFor { texts(activity).contains(activity.getString(R.string.web_server_cashier_connected)) })

        // The cash desk has the device check and register its boxed KKM: it is reached at the
        // address of its setting and looked up on the backend by its factory number. Not yet
        // registered there, the registration step names the factory number and nothing is kept.
        assertEquals(202, request("POST", "/kkm/connect").first)
        assertTrue(waitFor { destination(activity) == "kkmRegistrationFragment" && top(activity).view != null })
        assertEquals("localhost:8088", BoxedKkm.address)
        assertTrue(texts(activity).contains(activity.getString(R.string.web_server_kkm_not_registered, BoxedKkm.FACTORY_NUMBER)))
        assertTrue(runBlocking { database().kkmSettingsDao().getAll() }.none { it.isWebServerMainKkm })

        // Registered on the backend, the check runs again and the KKM is kept as the web
        // server's main KKM under the backend's id.
        val registered = JsonObject().apply {
            addProperty("organizationId", user.currentOrganization)
            addProperty("kkmNumber", BoxedKkm.FACTORY_NUMBER)
            addProperty("tid", "10000001")
        }
        val kkmId = backend.store().put("kkms", registered).toLong()
        top(activity).requireView().requireViewById<Button>(R.id.retryButton).press()
        assertTrue(waitFor { texts(activity).contains(activity.getString(R.string.web_server_kkm_registered, BoxedKkm.FACTORY_NUMBER)) })
        assertEquals("kkmRegistrationFragment", destination(activity))
        val kkm = runBlocking { database().kkmSettingsDao().getAll() }.single { it.isWebServerMainKkm }
        assertEquals(kkmId to BoxedKkm.ARTIFACT_ID, kkm.id to kkm.artifactId)
        assertEquals(user.currentOrganization to BoxedKkm.FACTORY_NUMBER, kkm.organizationId to kkm.info?.sn)
        assertTrue(backend.requests().any { it.toString().startsWith("GET /api/protected/web_server/kkms/${BoxedKkm.FACTORY_NUMBER}/registration") })
        val prefs = Prefs(PreferenceManager.getDefaultSharedPreferences(app))
        assertTrue(waitFor { prefs.getString(StringPref.LOCAL_FACTORY_NUMBER) == BoxedKkm.FACTORY_NUMBER })
        assertEquals(EmulatorKkm.FN_NUMBER, prefs.getString(StringPref.LOCAL_FN))
        main.pause().stop().destroy()
    }

    private fun mode(): String = JsonParser.parseString(request("GET", "/mode").second).asJsonObject["type"].asString

    /** One request to the local server, sent off the main thread while the app's looper runs. */
    private fun request(method: String, path: String, body: String? = null): Pair<Int, String> {
        val port = app.resources.getInteger(R.integer.web_server_port)
        val answer = Executors.newSingleThreadExecutor().submit<Pair<Int, String>> {
            val connection = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
            connection.requestMethod = method
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            val code = connection.responseCode
            code to ((if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText() ?: "")
        }
        waitFor { answer.isDone }
        return answer.get()
    }
}
