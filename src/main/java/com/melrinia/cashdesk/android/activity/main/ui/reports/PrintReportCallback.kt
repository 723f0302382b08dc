/*
 * Prints the given report text on the KKM connection it receives, first storing that connection's
 * logo in the fragment's operation state. Afterwards it clears the busy flag and posts a success
 * message.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import base.Event

class PrintReportCallback(
    private val fragment: ReportsFragment,
    private val text: String
) : kotlin.jvm.functions.Function2<KkmInterface, DeviceSetting, kotlin.Unit> {
    override fun invoke(connection: KkmInterface, kkmSetting: DeviceSetting) {
        fragment.state.operationState.setLogo(connection.logo())
        connection.print(PrintDocument(text))
        // These last two steps run only after print returns; if print throws, busy stays set and
        // no success message is posted.
        fragment.state.busy.set(false)
        fragment.state.successMessage.postValue(Event(fragment.getString(R.string.operation_done)))
    }
}
