package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import androidx.core.content.f

/**
 * Same as the errorMessage variant, but routes the text to messageLiveData.
 */
internal class CalretecViewModelProcessNomenclatureDataNomenclatureAdded2(private val viewModel: CalretecViewModel) : Function1<String, Unit> {
  override fun invoke(s: String) {
    f.z(s, viewModel.`messageLiveData`)
  }
}
