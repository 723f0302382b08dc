/*
 * Callback that runs once a session opens. It posts a ShiftDocument built from the cashier,
 * organization and trade object captured at construction, plus the new session.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.models.Event

class ReportsViewModelOpenShiftProceedCallback(val model: ReportsViewModel, val cashier: String?, val organization: OrganizationEntity, val tradeObject: TradeObjectEntity?): (ReceiptSessionEntity) -> Unit  {
    override fun invoke(session: ReceiptSessionEntity) {
        // A null cashier falls back to the cashdesk user. No receipts are passed, unlike the close
        // path.
        model.shiftDocumentEvent.postValue(Event(ReportsViewModel.ShiftDocument(cashier
            ?: model.userContext.getUserForCashdesk(), organization, tradeObject, session)))
    }
}
