/*
 * Coroutine wrapper whose run just passes its KKM service to the view model's courier-connect
 * method.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.sdk.KkmService

internal class ConnectDefaultKkmCoroutine(
  private val viewModel: MainViewModel,
  private val kkmService: KkmService
) {

  suspend fun run() {
    viewModel.connectCourierKkm(kkmService)
  }
}
