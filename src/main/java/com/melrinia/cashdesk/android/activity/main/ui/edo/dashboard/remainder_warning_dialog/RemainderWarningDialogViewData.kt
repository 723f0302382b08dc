/*
 * Holds the dialog's positive and negative styled texts; its setters don't notify, so whoever
 * assigns them must call notifyPropertyChanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog

import android.text.SpannableString
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class RemainderWarningDialogViewData : BaseObservable() {

  @get:Bindable
  var positiveText: SpannableString = SpannableString("")
  @get:Bindable
  var negativeText: SpannableString = SpannableString("")
}
