/*
 * Posts a false flagEvents event on success, so observers can tell it apart from the reload
 * callback's true.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event

internal class UpdateCalretecSuccessCallback(private val viewModel: CalretecViewModel) : Function1<Any, Unit> {
  override fun invoke(it: Any) {
    viewModel.`flagEvents`.postValue(Event(false))
  }
}
