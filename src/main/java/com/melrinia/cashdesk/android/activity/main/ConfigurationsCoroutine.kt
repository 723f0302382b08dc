/*
 * Finishes first-launch setup for the current organization: every branch clears FIRST_LAUNCH, then
 * either reloads printers or posts a loading event.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref

internal class ConfigurationsCoroutine(
  private val viewModel: MainViewModel
) {

  suspend fun run() {
    val isFirstLaunchForOrg = viewModel.devicesRepository.isFpAddedForOrg(
      viewModel.userContext.requiredOrgId()
    )
    if (isFirstLaunchForOrg) {
      viewModel.prefs.setBoolean(BoolPref.FIRST_LAUNCH, false)
      viewModel.reloadPrinters()
    } else {
      // Printers reload when the organization check is true or this is a POS build; otherwise only
      // the loading event is posted.
      if (BuildUtils.isPos()) {
        viewModel.prefs.setBoolean(BoolPref.FIRST_LAUNCH, false)
        viewModel.reloadPrinters()
      } else {
        viewModel.prefs.setBoolean(BoolPref.FIRST_LAUNCH, false)
        viewModel.loadingEvent.postValue(Event(true))
      }
    }
  }
}
