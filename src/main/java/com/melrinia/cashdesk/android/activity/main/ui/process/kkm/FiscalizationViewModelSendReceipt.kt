package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptActionType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.sdk.KkmService

internal suspend fun FiscalizationViewModel.sendReceipt(
    receiptContainer: ReceiptContainerEntity,
    kkmService: KkmService,
    mainViewModel: MainViewModel
) {
    // A fiscal printer loads the template only when it is enabled; other devices always load it
    if (!kkmService.isFp || prefs.getBoolean(BoolPref.USE_RECEIPT_TEMPLATE)) {
        printTemplate = loadReceiptTemplate()
    }

    // This reads the view model's own receiptContainer property, while SendReceiptHandler below is
    // given the receiptContainer parameter.
    val receipt = this@sendReceipt.receiptContainer.receipt
    // The workplace of the organization on this device.
    receipt.workplaceId = workplaceDao.getWorkplacesByOrganizationId(userContext.requiredOrgId()).firstOrNull()?.id
    // Transactions are fetched by container id only when the receipt has none attached.
    if (this@sendReceipt.receiptContainer.receipt.transactions == null) {
        this@sendReceipt.receiptContainer.receipt.transactions =
            transactionsRepository.loadByReceiptId(this@sendReceipt.receiptContainer.id)
    }

    // The registration entry is added to the history only once
    val registration = this@sendReceipt.receiptContainer.receiptHistory
        .firstOrNull { it.actionType == ReceiptActionType.ON_REGISTRATION }
    if (registration == null) {
        val container = this@sendReceipt.receiptContainer
        container.receiptHistory = container.receiptHistory + ReceiptHistory(
            deviceToken = userContext.deviceToken,
            actionType = ReceiptActionType.ON_REGISTRATION,
            date = System.currentTimeMillis(),
            description = "\u0427\u0435\u043a \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d \u043d\u0430 \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044e",
            userName = userContext.fio()
        )
    }

    val localCashierName = onlineOrdersRepository.getLocalCashierName(
        prefs,
        userContext,
        CashierNameHandler(this),
        { errorMessage.postValue(Event(it)) }
    )

    val fiscalMode = kkmService.isFp || kkmService.isEmulator

    // Throws before any session is opened or receipt sent if no current organization is set.
    val organization = organizationRepository.findOrganization(userContext.currentOrganization!!)!!

    // The container takes the open session, and one is opened only when none is; if openSession
    // returns null, internalSession stays null.
    if (this@sendReceipt.receiptContainer.internalSession == null) {
        val session = receiptSessionsRepository.openSession(fiscalMode) {
            // The shift document of a new session uses the local cashier name, falling back to
            // userForCashdesk when it is null.
            shiftDocumentEvents.postValue(
                Event(
                    ReportsViewModel.ShiftDocument(
                        localCashierName ?: userContext.userForCashdesk,
                        organization,
                        tradeObject,
                        it
                    )
                )
            )
        }

        session?.let {
            this@sendReceipt.receiptContainer.internalSession = it.internalSession
        }
    }

    kkmService.execute(
        SendReceiptHandler(
            this,
            receiptContainer,
            kkmService,
            null,
            mainViewModel,
            localCashierName,
            organization
        ),
        SendReceiptErrorHandler(this)
    )
}
