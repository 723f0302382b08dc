/*
 * Callback that, each time it is invoked, posts a fresh update event to the main view model.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.models.Event

internal class ConnectCourierKkmCallback(
  private val viewModel: MainViewModel
) : () -> Unit {

  override fun invoke() {
    viewModel.updateEvent.postValue(Event(Any()))
  }
}
