/*
 * Runs the automatic shift-close check. When the auto-close preference is on, it gathers the
 * cashier name, the open receipt session, the organization and that session's receipts. With a
 * session, it hands them to the KKM service through connect and error callbacks. Then, if the
 * session is still unclosed and its close time has come, it launches a shift print coroutine in
 * the view model's scope.
 */
package com.melrinia.cashdesk.android.activity.main

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.sdk.KkmService
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class CheckShiftCoroutine(
  private val viewModel: MainViewModel,
  private val kkmService: KkmService
) {

  suspend fun run() {
    // With auto close off, nothing is read from the repositories and the KKM service is never
    // called.
    if (!viewModel.userContext.getBooleanProperty(BoolPref.AUTO_SHIFT_CLOSE)) {
      return
    }
    val cashierName = viewModel.onlineOrdersRepository
      .getLocalCashierName(
        viewModel.prefs, viewModel.userContext,
        { viewModel.errorMessage.postValue(Event(it)) },
        { viewModel.toastEvent.postValue(it) })
    val session = viewModel.receiptSessionsRepository.getCurrentOpenedSession()
    val organization = viewModel.organizationRepository
      .getOrganization(viewModel.userContext.currentOrganization!!)
    // Captured by the shift-close callback below; stays null on this path
    var tradeObject: TradeObjectEntity? = null
    // With no open session, the null-safe toString passes the text "null" as the session id.
    val containers = viewModel.receiptsRepository.getSessionReceipts(
      session?.internalSession.toString(), viewModel.userContext.currentOrganization!!
    )
    if (session != null) {
      kkmService.execute(
        ShiftConnectedCallback(viewModel, organization, session, cashierName, containers),
        ShiftErrorCallback(viewModel)
      )
    }
    // The first argument is true only for a session that exists and has no close time yet.
    viewModel.runIfShiftCloseTimeReached(
      session != null && session.closed == null, session?.open
    ) {
      viewModel.viewModelScope.launch {
        ShiftPrintCoroutine(
          viewModel,
          kkmService, cashierName, organization, Ref.ObjectRef<TradeObjectEntity?>().apply { element = tradeObject },
          containers
        )()
      }
    }
  }
}
