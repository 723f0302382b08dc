package com.melrinia.cashdesk.android.activity.main.ui.reports

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Opens a shift: if [KkmService] is FP or EMULATOR and a session is already open, reports it and stops.
 * If current KKM state shift is not open and device is not EMULATOR or FP, opens shift on KKM,
 * then opens the receipt session in the background.
 * */
suspend fun ReportsViewModel.openShiftProceed(
    kkmService: KkmService,
    mainViewModel: MainViewModel,
) {
    viewData.bitmap = null
    loading.set(true)
    // FP and emulator devices stop here if a receipt session is already open, showing the close-shift
    // button and loading cleared.
    if (kkmService.isFp()
        || kkmService.isEmulator()
    ) {
        if (receiptSessionsRepository.isSessionOpen()) {
            infoMessage.postValue(Event(context.getString(R.string.error_shift_opened)))
            viewData.visible = true
            loading.set(false)
            return
        }
    }
    // Holds the KKM state read inside the execute callback so the launched coroutine can read the
    // shift number from it later.
    val ref = Ref.ObjectRef<KkmCurrentState>()
    val cashierName = onlineOrdersRepository.getLocalCashierName(prefs, userContext, {
        errorMessage.postValue(Event(it))
    }, { infoMessage.postValue(Event(it)) })
    kkmService.execute({ kkmInterface, deviceSetting ->
        viewData.bitmap = kkmInterface.logo()
        ref.element = kkmInterface.collectKkmState()
        // Only real KKM devices open a shift on the hardware. FP and emulator devices rely on the
        // receipt session alone.
        if (!ref.element!!.shiftOpen) {
            if (!kkmService.isEmulator()
                && !kkmService.isFp()
            ) {
                kkmInterface.shift(
                    Cashier(
                        cashierName ?: userContext.getUserForCashdesk(),
                        userContext.getInn()
                    ),
                    openShift = true,
                    autoEncashment = userContext.getBooleanProperty(BoolPref.AUTO_ENCASHMENT),
                    printReports = "1" == prefs.getString(StringPref.PRINT_SHIFT_REPORTS),
                )
                // The alarm uses the shift open time read back after opening, or the current time
                // when the state has none.
                if (userContext.getBooleanProperty(BoolPref.SESSION_CLOSE_ALARM)) {
                    mainViewModel.scheduleSessionCloseAlarm(
                        kkmInterface.collectKkmState().lastOpenShift ?: System.currentTimeMillis(),
                    )
                }
            }
        }
        // Cancelling the previous job keeps at most one background session-open running.
        job?.cancel()
        job = viewModelScope.launch {
            val tradeObjectEntity = Ref.ObjectRef<TradeObjectEntity>()
            val organization = organizationRepository.getOrganization(userContext.getCurrentOrganization()!!)
            if (kkmService.isFp()
                || kkmService.isEmulator()
            ) {
                // FP and emulator devices open a session without a shift number and skip syncing.
                receiptSessionsRepository.openSession(null, ReportsViewModelOpenSessionErrorCallback(this@openShiftProceed)).also {
                    if (it != null) shiftDocumentEvent.postValue(
                        Event(
                            ReportsViewModel.ShiftDocument(
                                cashierName ?: userContext.getUserForCashdesk(),
                                organization,
                                tradeObjectEntity.element,
                                it
                            )
                        )
                    )
                }
                return@launch
            }
            // Real devices sync sessions first, then open a session with the KKM's shift number;
            // the opened session is posted as the shift document.
            receiptSessionsRepository.syncSessions()
            val shiftNumber = ref.element?.shiftNumber
            receiptSessionsRepository.openSession(shiftNumber, ReportsViewModelOpenShiftProceedErrorCallback(this@openShiftProceed))
                ?.let(ReportsViewModelOpenShiftProceedCallback(this@openShiftProceed, cashierName, organization, tradeObjectEntity.element))
        }
        // This runs without waiting for the launched job, so "done" is shown before the session is
        // opened.
        viewData.visible = true
        loading.set(false)
        infoMessage.postValue(Event(context.getString(R.string.operation_done)))
    }, { e, s ->
        logger.log("\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0437\u0430\u043f\u0440\u043e\u0441\u0435 \u043e\u0442\u043a\u0440\u044b\u0442\u0438\u044f \u0441\u043c\u0435\u043d\u044b: $s", true)
        logger.log(e.stackTraceToString(), true)
        errorMessage.postValue(
            Event(
                e.message ?: context.getString(R.string.open_shift_error)
            )
        )
        // On failure only loading is reset. The shift buttons are left unchanged.
        loading.set(false)
    })
}
