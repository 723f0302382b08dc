package com.melrinia.cashdesk.android.activity.main

import androidx.core.content.f
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.sdk.KkmService
import kotlinx.coroutines.launch

internal class CheckShiftCoroutine(
  private val viewModel: MainViewModel,
  private val kkmService: KkmService
) {

  suspend fun run() {
    // When automatic shift close is off, nothing below runs, not even the shift check.
    if (!viewModel.userContext.getBooleanProperty(BoolPref.AUTO_SHIFT_CLOSE)) {
      return
    }
    val cashierName = viewModel.onlineOrdersRepository
      .getLocalCashierName(
        viewModel.prefs, viewModel.userContext,
        { f.z(it, viewModel.cashierNameStorage) },
        { f.z(it, viewModel.cashierNameFallback) })
    val session = viewModel.receiptSessionsRepository.getCurrentOpenedSession()
    val organization = viewModel.organizationRepository
      .getOrganization(viewModel.userContext.currentOrganization!!)
    // Captured by the shift-close callback below; stays null on this path
    var object_: TradeObjectEntity? = null
    val containers = viewModel.receiptsRepository.containerDao.getContainers(
      session?.internalSession.toString(), viewModel.userContext.currentOrganization!!
    )
    kkmService.execute(
      {
        MainViewModel.checkShift(
          viewModel, organization, session, cashierName, containers
        )
      },
      { MainViewModel.checkShiftError(viewModel) }
    )
    MainViewModel.runIfShiftCloseTimeReached(
      viewModel,
      session != null && session.closed == null, session?.open
    ) {
      // Runs on viewModelScope, so it is cancelled when the view model is cleared.
      viewModel.viewModelScope.launch {
        MainViewModel.checkShiftContainers(
          viewModel,
          kkmService, cashierName, organization, object_, containers
        )
      }
    }
  }
}
