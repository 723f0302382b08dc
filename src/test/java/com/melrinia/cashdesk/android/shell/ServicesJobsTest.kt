package com.melrinia.cashdesk.android.shell

import android.content.Intent
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.ScannerService
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 20: the services the app starts. */
@RunWith(RobolectricTestRunner::class)
class ServicesJobsTest : AppTest() {

    /** Job 130: the device services are started with MainActivity, and the manifest declares each one. */
    @Test
    fun theDeviceServicesStartWithTheMainScreen() {
        startMain()
        val started = generateSequence { shadowOf(app).nextStartedService }.mapNotNull { it.component?.className }.toSet()
        for (type in listOf(KkmService::class.java, ScannerService::class.java)) {
            assertTrue(type.name in started)
            assertNotNull(app.packageManager.resolveService(Intent(app, type), 0))
        }
    }
}
