/*
 * Picks one default DeviceSetting for the current build flavor, skipping it when the repository
 * reports that flavor's device as already added. Checks run top to bottom and the first match
 * returns, so if several BuildUtils checks were true, the earlier block decides.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.utils.BuildUtils

/**
 * Returns the default setting of the device built into the current build
 * when that device is not added yet, or null when there is nothing to add.
 */
internal suspend fun MainViewModel.getAutoPosDeviceSettings(): DeviceSetting? {
    // The Mspos branch tests isSunmiAdded and supplies an empty settings map.
    if (BuildUtils.isMspos() && !devicesRepository.isSunmiAdded()) return DeviceSetting(
        artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.mspos",
        settings = emptyMap()
    )

    if (BuildUtils.isAzurPos() && !devicesRepository.isAzurPosAdded()) return DeviceSetting(
        artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.srra",
        settings = mapOf(
            "model" to "AzurPOS",
            "CONNECTION_TYPE" to "TCP/IP",
            "ADMIN_PASSWORD" to "30",
            "PROTOCOL_VERSION" to "v1",
            "TIMEOUT" to "50000",
            "IPADDRESS" to "127.0.0.1",
            "IPPORT" to "12345",

            )
    )

    // AzurPos and Shtrich share the artifact and connection values; only the AzurPos map adds a
    // model entry.
    if (BuildUtils.isShtrich() && !devicesRepository.isShtrichAdded()) return DeviceSetting(
        artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.srra",
        settings = mapOf(
            "CONNECTION_TYPE" to "TCP/IP",
            "ADMIN_PASSWORD" to "30",
            "PROTOCOL_VERSION" to "v1",
            "TIMEOUT" to "50000",
            "IPADDRESS" to "127.0.0.1",
            "IPPORT" to "12345",
        ).toMutableMap())

    // Unlike Armax, Paymob returns the meschera setting without asking the repository, so it is
    // offered even when already added.
    if (BuildUtils.isPaymob()) return mescheraDeviceSetting()

    if (BuildUtils.isArmax() && !devicesRepository.isMescheraAdded()) return mescheraDeviceSetting()

    // Salut is skipped when either a Salut device or fiscal processing is already added.
    if (BuildUtils.isSalut() && !devicesRepository.isSalutAdded() &&
        !devicesRepository.isFiscalProcessingAdded())
        return DeviceSetting(
            artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.salut",
            settings = mapOf(
                "url" to "http://127.0.0.1:8080"
            )
        )
    if (BuildUtils.isMercSmartPos()) {
        if (!devicesRepository.isIncotexAdded()) return DeviceSetting(
            artifactId = "com.melrinia.cashdesk.desktop.plugin.printer.incotex",
            settings = emptyMap()
        )
    }
    // Null when no flavor matched or its device is already present.
    return null
}

private fun mescheraDeviceSetting() =
    DeviceSetting(
        artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.meschera_V2",
        settings = mapOf(
            "host" to "localhost",
            "port" to "8088",
            "login" to "su",
            "password" to "99",
            "isPrint" to "true"
        )
                )
