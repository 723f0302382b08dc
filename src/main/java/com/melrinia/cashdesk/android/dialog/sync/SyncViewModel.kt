/*
 * Runs authentication and an optional organization sync as soon as the view model is created, then
 * reports the outcome to the UI. In init, a coroutine on viewModelScope calls
 * ProfileRepository.auth with the user context, may sync organizations, and posts the auth result
 * wrapped in an Event. SyncViewData supplies the static wait message shown meanwhile.
 */
package com.melrinia.cashdesk.android.dialog.sync

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ProfileRepository
import com.melrinia.cashdesk.android.repository.TareOpeningRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SyncViewModel @Inject constructor(
    private val userContext: UserContext,
    private val organizationRepository: OrganizationRepository,
    private val profileRepository: ProfileRepository,
    tareOpeningRepository: TareOpeningRepository
) : ViewModel() {

    val viewData = SyncViewData()
    val result = MutableLiveData<Event<Boolean>>()
    /**
     * The same LiveData instance as result, exposed under a second name, so both see every posted
     * value.
     */
    val syncResult = result

    init {
        viewModelScope.launch {
            val isSync = profileRepository.auth(userContext)
            // The user's organizations are synced only after successful authentication and when
            // the user context reports synced (no organization is chosen yet); their outcome does
            // not change the posted result.
            if (isSync && userContext.synced()) {
                organizationRepository.syncOrganizations(LoginUtils.getUserId(userContext))
            }
            // Posted only after the optional organization sync returns, so observers hear the
            // result once the whole sequence has run; postValue delivers it to the main thread.
            result.postValue(Event(isSync))
        }
    }
}
