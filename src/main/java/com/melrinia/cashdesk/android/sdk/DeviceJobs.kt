package com.melrinia.cashdesk.android.sdk

import com.melrinia.cashdesk.android.core.DeviceDriver
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import java.util.ServiceLoader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared plumbing of the device services: finds a driver plugin by artifact id and names a device
 * for error reports.
 */
internal object DeviceJobs {

    fun <T : DeviceDriver> findDriver(type: Class<T>, artifactId: String?): T? =
        ServiceLoader.load(type).firstOrNull { it.driverInfo().artifactId == artifactId }

    fun describe(setting: DeviceSetting?): String {
        if (setting == null) return ""
        val info = setting.info ?: return setting.artifactId.orEmpty()
        return "${info.vendor} ${info.model.orEmpty()}".trim()
    }

    fun newWorker(): ExecutorService = Executors.newSingleThreadExecutor()
}
