/*
 * Drives the registration confirmation screen. It reads the registration info and a pin flag from
 * saved state, submits the entered code, and then logs the user in with the stored credentials. It
 * can also resend the SMS or save a pin for the current user. Results reach the UI as one-shot
 * Event values posted to LiveData, while loading changes reach the form through data binding
 * notifications.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.UsersDao
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ProfileRepository
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RegistrationConfirmViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val userContext: UserContext,
    organizationRepository: OrganizationRepository,
    private val profileRepository: ProfileRepository,
    private val usersDao: UsersDao,
    state: SavedStateHandle
) : ViewModel() {

    val confirmData = RegistrationConfirmData()
    /**
     * Both keys must be present in the saved state, or creating the view model throws.
     */
    val registrationInfo: RegistrationInfo = state["registrationInfo"]!!
    val withPin: Boolean = state["withPin"]!!
    val errors = MutableLiveData<Event<String>>()

    val successLiveData = MutableLiveData<Event<Any>>()
    val retryLiveData = MutableLiveData<Event<Any>>()
    val loginLiveData = MutableLiveData<Event<Any>>()
    init {
        // Posts one retry event at creation; a successful resend posts the same kind of event.
        retryLiveData.postValue(Event(Any()))
        // Throws if the registration info has no user info or no login.
        confirmData.login = registrationInfo.userInfo!!.login!!
        confirmData.notifyPropertyChanged(324)

    }

    fun confirm(view: View) {
        // An empty code stops here, before any coroutine starts.
        if (!confirmData.validate(context)) return
        viewModelScope.launch {
            // This mutates the shared registrationInfo, so later resend calls carry the same code.
            profileRepository.confirmRegistration(registrationInfo.apply {
                confirmationCode = confirmData.confirmationCode
            }, { errors.postValue(Event(it)) })

            // The confirmation result is not checked; going on to log in depends only on the code
            // still being non-empty.
            if (confirmData.validate(context)) {
                // Loading is shown before the nested login coroutine starts and is cleared after
                // login returns.
                confirmData.loading = true
                confirmData.notifyPropertyChanged(BR.loading)
                viewModelScope.launch {
                    // Logs in with the normalized phone and the stored password, with an empty
                    // success callback.
                    val loginResult = profileRepository.login(
                        PlainUtils.normalizePhone(registrationInfo.userInfo!!.login!!),
                        registrationInfo.userInfo!!.password!!,
                        null,
                        "",
                        userContext,
                        {
                        },
                        { errors.postValue(Event(it)) })
                    // Only a true result emits a login event.
                    if (loginResult) loginLiveData.postValue(Event(loginResult))
                    confirmData.loading = false
                    confirmData.notifyPropertyChanged(BR.loading)
                }
            }
        }
    }

    fun retry(view: View) {
        viewModelScope.launch {
            profileRepository.sendSmsForRegistration(registrationInfo, { errors.postValue(Event(it)) })
            // The resend counts as successful only when the same registrationInfo object now has a
            // non-empty sessionId.
            if (!registrationInfo.sessionId.isNullOrEmpty()) {
                retryLiveData.postValue(Event(Any()))
            }
        }
    }

    fun updatePin(pin: String?) {
        viewModelScope.launch {
            // A null pin is ignored; otherwise the pin is stored under the user id from
            // LoginUtils.
            if (pin != null) {
                usersDao.updatePin(
                    LoginUtils.userId(userContext),
                    pin
                )
            }
        }
    }

}
