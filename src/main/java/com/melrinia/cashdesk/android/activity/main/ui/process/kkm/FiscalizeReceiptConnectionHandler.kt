/*
 * Declares a private function that takes a KkmInterface connection together with its
 * DeviceSetting.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface

private fun handleConnection(connection: KkmInterface, kkmSetting: DeviceSetting) {
    TODO()
}
