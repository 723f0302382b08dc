/*
 * Signals a deletion by posting true to a LiveData event from a coroutine. It has no other state
 * and does not delete anything itself.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteNomenclatureViewModel @Inject constructor(state: SavedStateHandle) : ViewModel() {

    val deleteEvents: MutableLiveData<Event<Boolean>> = MutableLiveData()

    fun delete() {
        viewModelScope.launch {
            deleteEvents.postValue(Event(true))
        }
    }

    /**
     * Points to the same LiveData object as deleteEvents, so each delete() call reaches observers
     * of both names.
     */
    val deletedEvents: MutableLiveData<Event<Boolean>> = deleteEvents
}
