/*
 * Pairs with UpdateCalretecSuccessCallback: a failure posts only an error message, while success
 * posts false to flagEvents.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event


/**
 * Routes the failure text to errorMessage.
 */
internal class UpdateCalretecErrorCallback(private val viewModel: CalretecViewModel) : Function1<String, Unit> {
  override fun invoke(s: String) {
    viewModel.`errorMessage`.postValue(Event(s))
  }
}
