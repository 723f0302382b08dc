/*
 * Hilt-built dialog state for confirming a delete: a button press is reported by setting
 * confirmEvent or cancelEvent to an Event, which every observer of that LiveData then receives.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConfirmDeleteViewModel @Inject constructor(
        state: SavedStateHandle
) : ViewModel() {

	val confirmEvent = MutableLiveData<Event<Any?>>()
	val cancelEvent = MutableLiveData<Event<Any?>>()

}
