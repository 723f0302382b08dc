/*
 * Hilt-injected view model with no dependencies; its only state is one LiveData of Event values
 * that observers watch for updates.
 */
package com.melrinia.cashdesk.android.dialog.checkPassportDialog

import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InterdictionOfAlcComDialogViewModel @Inject constructor() : BaseViewModel() {
  
  val interdictionEvent = MutableLiveData<Event<Any>>()
}
