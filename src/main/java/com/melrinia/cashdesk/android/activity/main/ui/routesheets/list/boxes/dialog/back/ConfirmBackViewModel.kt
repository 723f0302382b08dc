/*
 * Hilt-built dialog state for confirming going back: the dialog sets confirmEvent or cancelEvent
 * to an Event value, and whoever observes each LiveData reacts to that choice.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConfirmBackViewModel @Inject constructor(
        state: SavedStateHandle
) : ViewModel() {

	val confirmEvent = MutableLiveData<Event<Any?>>()
	val cancelEvent = MutableLiveData<Event<Any?>>()

}
