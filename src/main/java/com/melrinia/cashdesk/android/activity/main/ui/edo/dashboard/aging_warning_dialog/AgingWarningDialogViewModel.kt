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
   * The dialog's binding posts to the mutable source; observers read the view below.
   */
  val warningEvents = MutableLiveData<Event<Boolean>>()
  val warningEventsView: LiveData<Event<Boolean>> = warningEvents


}
