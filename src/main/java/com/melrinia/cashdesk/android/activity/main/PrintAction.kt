/*
 * Wraps one document in an action that prints it on a given register connection. The device
 * setting argument is not used.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.kkm.KkmInterface

class PrintAction(
    private val document: PrintDocument,
) : Function2<KkmInterface, DeviceSetting, Unit> {
    override fun invoke(connection: KkmInterface, kkmSetting: DeviceSetting) {
        connection.print(document)
    }
}
