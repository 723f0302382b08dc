/*
 * Re-runs SplashViewModel's startup check by querying users other than the fixed device id and
 * posting whether that list is empty.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.splash

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.models.Event
import kotlinx.coroutines.launch

internal fun SplashViewModel.reloadUsers() {
    viewModelScope.launch {
        val deviceId = "70000000000"
        userRepository.usersDao.getAllExceptLogin(deviceId).apply {
            usersEmptyEvent.postValue(Event(this.isEmpty()))
        }
    }
}
