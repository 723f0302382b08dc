/*
 * Builds a callback that prints the given document on the supplied connection, then marks the view
 * model ready.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.kkm.KkmInterface

/**
 * If print throws, the view model is not marked ready.
 */
internal fun printAfterConnection(document: PrintDocument, model: FiscalizationViewModel): (KkmInterface, DeviceSetting) -> Unit = { connection: KkmInterface, setting: DeviceSetting ->
    connection.print(document)
    FiscalizationViewModel.markReady(model)
}
