/*
 * Refreshes the reports screen's bound state. It notifies data-binding property changes and loads
 * the current organization's terminals. Then it posts an init event and an event carrying whether
 * a session is open. Terminals must be loaded before viewData.selected is set.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.PlainUtils

suspend fun ReportsViewModel.loadData() {
    // Binding IDs are passed as raw numbers, in this fixed order.
    viewData.notifyPropertyChanged(551)
    if (PlainUtils.isWebserverOrders()) {
        valvotraRepository.isValvotraPluginConnected()
    }
    viewData.notifyPropertyChanged(337)
    val currentOrganization = userContext.getCurrentOrganization()!!
    terminals = devicesRepository.loadTerminals(currentOrganization)
    // selected is true only if the organization has at least one terminal. closeShiftProceed reads
    // this flag to decide whether to close terminal shifts.
    viewData.selected = terminals.isNotEmpty()
    viewData.notifyPropertyChanged(BR.selected)
    // Terminal type checks; their results are not stored
    terminals.any { TerminalUtils.isSberbankUsb(it.artifactId) || TerminalUtils.isGaltatraRpc(it.artifactId) || TerminalUtils.isSmartSky(it.artifactId) }
    viewData.notifyPropertyChanged(498)
    terminals.any { TerminalUtils.isSberbankUsb(it.artifactId) || TerminalUtils.isGaltatraRpc(it.artifactId) || TerminalUtils.isSmartSky(it.artifactId) }
    viewData.notifyPropertyChanged(263)
    terminals.any { TerminalUtils.isSberbankSbp(it.artifactId) || TerminalUtils.isGaltatraRpc(it.artifactId) || TerminalUtils.isSmartSky(it.artifactId) || TerminalUtils.isPbf(it.artifactId) }
    viewData.notifyPropertyChanged(575)
    initEvent.postValue(Event(Any()))
    // The payload is the isSessionOpen result.
    progressEvent.postValue(Event(receiptSessionsRepository.isSessionOpen()))
}
