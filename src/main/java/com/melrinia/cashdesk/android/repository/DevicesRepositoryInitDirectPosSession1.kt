/*
 * Callback that starts a session on whatever terminal it is handed.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface

internal object DevicesRepositoryInitDirectPosSession1 : Function1<TerminalInterface, Unit> {
    override fun invoke(p1: TerminalInterface) {
        p1.initSession()
    }
}
