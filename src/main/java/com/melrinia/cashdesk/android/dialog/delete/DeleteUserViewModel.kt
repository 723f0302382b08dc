/*
 * Deletes one user, identified by a saved-state argument, when deleteUser is called, then reports
 * completion through a one-shot event.
 */
package com.melrinia.cashdesk.android.dialog.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.dao.UsersDao
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteUserViewModel @Inject constructor(
    state: SavedStateHandle,
    val usersDao: UsersDao
) : ViewModel() {
    /**
     * Read as Number so that either an Int or a Long argument works. A missing argument throws at
     * construction.
     */
    val userId = state.get<Number>("userId")!!.toLong()

    val deleteResult = MutableLiveData<Event<Boolean>>()
    val deleteResultData: LiveData<Event<Boolean>> = deleteResult

    fun deleteUser() {
        viewModelScope.launch {
            usersDao.deleteById(userId)
            // Posted only after deleteById returns. If it throws, no event is sent.
            deleteResult.postValue(Event(true))
        }
    }
}
