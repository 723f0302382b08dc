/*
 * After a successful organization reload, posts a true flagEvents event; the update callback posts
 * false instead.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event

internal class ReloadCalretecSuccessCallback(private val viewModel: CalretecViewModel) : Function1<Any, Unit> {
  override fun invoke(it: Any) {
    viewModel.`flagEvents`.postValue(Event(true))
  }
}
