package com.melrinia.cashdesk.android.shell

import android.content.ComponentName
import android.content.Intent
import androidx.startup.InitializationProvider
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.repository.MsposRepository
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.ScannerService
import com.melrinia.cashdesk.stubs.devices.MsposFiscalCore
import com.multisoft.drivers.fiscalcore.IFiscalCore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** The services the app starts and binds. */
@RunWith(RobolectricTestRunner::class)
class ServicesJobsTest : AppTest() {

    /** The device services are started with MainActivity, and the manifest declares each one. */
    @Test
    fun theDeviceServicesStartWithTheMainScreen() {
        startMain()
        val started = generateSequence { shadowOf(app).nextStartedService }.mapNotNull { it.component?.className }.toSet()
        for (type in listOf(KkmService::class.java, ScannerService::class.java)) {
            assertTrue(type.name in started)
            assertNotNull(app.packageManager.resolveService(Intent(app, type), 0))
        }
    }

    /**
     * On an MSPOS terminal the main screen binds the fiscal core's built-in scanner, whose
     * codes the app then reads; while the app is in the background the core is unbound, and it is
     * bound again when the app returns.
     */
    @Test
    fun theMsposScannerIsBoundWhileTheAppIsInTheForeground() {
        ShadowBuild.setModel("MSPOS-T 9830")
        // the process lifecycle, as the system's start of the app's providers sets it up
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.melrinia.cashdesk.mobile.orders.androidx-startup")
        val core = MsposFiscalCore()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(IFiscalCore::class.java.name).setPackage(MsposFiscalCore.PACKAGE),
            ComponentName(MsposFiscalCore.PACKAGE, "FiscalCoreService"), core)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("userContext", cashier())).setup()
        try {
            val mspos = MainActivity.msposRepository!!
            assertTrue(waitFor { mspos.scanner != null && bound() == 1 })
            core.scan("4600000000011")
            assertEquals("4600000000011", runBlocking { mspos.scanCode() })

            main.pause().stop()
            assertTrue(waitFor { mspos.scanner == null && bound() == 0 })
            main.start().resume()
            assertTrue(waitFor { mspos.scanner != null && bound() == 1 })
        } finally {
            main.pause().stop().destroy()
        }
    }

    /** The app's bindings to the MSPOS fiscal core. */
    private fun bound() = shadowOf(app).boundServiceConnections.count { it.javaClass.name.startsWith(MsposRepository::class.java.name) }
}
