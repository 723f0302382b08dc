/*
 * Forwards each scanned string to the toast event, but only while that event has active observers.
 */
package com.melrinia.cashdesk.android.activity.main


internal class ConnectDefaultScannerCallback(
  private val viewModel: MainViewModel
) : (String) -> Unit {

  override fun invoke(result: String) {
    if (viewModel.toastEvent.hasActiveObservers()) {
      viewModel.toastEvent.postValue(result)
    }
  }
}
