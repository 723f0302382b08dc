/*
 * Hilt-injected view model with no constructor dependencies that exposes two LiveData streams of
 * Event values, one named for passport checking and one for confirmation.
 */
package com.melrinia.cashdesk.android.dialog.checkPassportDialog

import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckPassportDialogViewModel @Inject constructor(
) : BaseViewModel() {

  val passportCheckEvent = MutableLiveData<Event<Any>>()
  val passportConfirmEvent = MutableLiveData<Event<Any>>()
}
