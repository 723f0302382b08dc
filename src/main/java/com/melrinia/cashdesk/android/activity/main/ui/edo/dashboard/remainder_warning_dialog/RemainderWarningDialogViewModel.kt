/*
 * Builds the remainder warning dialog's two texts once, when the view model is created, from the
 * "positive" and "negative" saved-state arguments. Each string is set in the medium font from
 * index 18 to its end and stored in viewData, and the binding is then told which property changed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.components.CustomTypefaceSpan
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class RemainderWarningDialogViewModel @Inject constructor(
    @ApplicationContext context: Context,
    state: SavedStateHandle
) : BaseViewModel() {

  val viewData = RemainderWarningDialogViewData()

  init {
    // Both arguments must be present, or construction fails here with a NullPointerException.
    val positive = state.get<String>("positive")!!
    val negative = state.get<String>("negative")!!

    val spanPositiveText = SpannableString(positive)
    // Index 18 must not exceed the string's length, or setSpan throws. For example, a 25-character
    // text gets indices 18 to 24 in the medium font.
    spanPositiveText.setSpan(
        CustomTypefaceSpan(ResourcesCompat.getFont(context, R.font.medium)!!),
        18,
        positive.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    viewData.positiveText = spanPositiveText
    // binding id of positiveText
    viewData.notifyPropertyChanged(339)

    val spanNegativeText = SpannableString(negative)
    spanNegativeText.setSpan(
        CustomTypefaceSpan(ResourcesCompat.getFont(context, R.font.medium)!!),
        18,
        negative.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    viewData.negativeText = spanNegativeText
    // binding id of negativeText
    viewData.notifyPropertyChanged(284)

    viewData.negativeText = spanNegativeText
    viewData.notifyPropertyChanged(284)
  }

  /**
   * The dialog posts to this mutable source, and observers read eventsView, its read-only view.
   */
  val events = MutableLiveData<Event<Boolean>>()
  val eventsView: LiveData<Event<Boolean>> = events

}
