package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AgingWarningDialogViewModel @Inject constructor(

) : BaseViewModel() {

  /**
   * Mutable source stays private and is exposed read-only below, so only this view model can post
   * events.
   */
  private val warningEvents = MutableLiveData<Event<Boolean>>()
  val warningEventsView: LiveData<Event<Boolean>> = warningEvents


}
