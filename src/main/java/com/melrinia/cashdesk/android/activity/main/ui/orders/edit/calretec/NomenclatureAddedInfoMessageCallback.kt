package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event


/**
 * Same as the errorMessage variant, but routes the text to infoMessage.
 */
internal class NomenclatureAddedInfoMessageCallback(private val viewModel: CalretecViewModel) : Function1<String, Unit> {
  override fun invoke(s: String) {
    viewModel.`infoMessage`.postValue(Event(s))
  }
}
