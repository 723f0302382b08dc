/*
 * Hilt builds this ViewModel with a ProfileRepository. On construction it queries the users DAO
 * for everyone except a fixed device id, then posts an Event holding whether the result was empty.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(val userRepository: ProfileRepository) : ViewModel() {
    val usersEmptyEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Same MutableLiveData instance as usersEmptyEvent, so values reach observers of either
     * property.
     */
    val usersEmpty = usersEmptyEvent

    init {
        viewModelScope.launch {
            val deviceId = "70000000000"
            userRepository.usersDao.getAllExceptLogin(deviceId).apply {
                // postValue hands the flag to the main thread whichever thread the DAO call
                // resumes on.
                usersEmptyEvent.postValue(Event(this.isEmpty()))
            }
        }
    }
}
