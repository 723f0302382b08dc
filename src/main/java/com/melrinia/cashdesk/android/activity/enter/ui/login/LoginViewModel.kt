/*
 * Drives the login screen. It checks the login, password and phone fields held in loginData, shows
 * field errors through data-binding notifications, and then signs in through profileRepository. On
 * success it loads organizations for the user id taken from userContext and posts the result on
 * events, which the view reads through eventsView. Stored users are loaded once at start; if the
 * entered login matches one of them, the user must confirm in a dialog before the sign-in goes
 * ahead.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.login

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.UsersDao
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.DialogData
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ProfileRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt supplies every constructor argument. The context is the application context, and it is used
 * here only to resolve string resources.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
        private val userContext: UserContext,
        private val organizationRepository: OrganizationRepository,
        private val profileRepository: ProfileRepository,
        private val usersDao: UsersDao,
        @ApplicationContext val context: Context,
) : BaseViewModel() {

    @JvmField
    val loginData = LoginViewData()
    private val events = MutableLiveData<Event<Any>>()
    /**
     * eventsView is the same object as events, so its observers receive every Event posted after a
     * successful sign-in.
     */
    val eventsView = events
    private val dialogs = MutableLiveData<Any>()
    private val messages = MutableLiveData<Any>()
    /**
     * This is assigned in the init coroutine, and login() reads it.
     */
    private lateinit var users: List<UserEntity>

    init {
        viewModelScope.launch {
            // Loads every stored user except the one whose login is "70000000000", the same login
            // that demo() signs in with.
            users = profileRepository.usersDao.getAllExceptLogin("70000000000")

            if (users.isEmpty()) {
            }
            // numbers passed to notifyPropertyChanged are data binding field ids
            loginData.notifyPropertyChanged(152)
        }
    }

    fun onResetPassword(v: View) {
        if (loginData.login.contains("@")) {
            errorMessage.postValue(Event(context.getString(R.string.reset_password_for_email_login)))
        } else {
            val action = LoginFragmentDirections.ActionLoginFragmentToResetPasswordFragment(loginData.login)
            v.findNavController().navigate(action)
        }
    }

    fun updatePin(pin: String?) {
        viewModelScope.launch {
            // A null pin is ignored. Otherwise the pin is stored for the user id derived from
            // userContext.
            pin?.let {
                usersDao.updatePin(LoginUtils.getUserId(userContext), pin)
            }
        }
    }

    fun login() {
        val validLogin: Boolean
        var valid = true

        // A login type of 0 marks a login that is not recognised.
        validLogin = LoginUtils.getLoginType(loginData.login) != 0
        if (!validLogin) {
            loginData.loginError = context.getString(R.string.field_not_correct)
            loginData.notifyPropertyChanged(261)
            valid = false
        }

        if (loginData.password.isEmpty()) {
            loginData.passwordError = context.getString(R.string.field_empty_error)
            loginData.notifyPropertyChanged(309)
            valid = false
        }

        // When the phone field is shown and empty, login stops here, after any login or password
        // errors above have been set.
        if (loginData.showPassword && loginData.phone.isEmpty()) {
            loginData.phoneError = context.getString(R.string.field_empty_error)
            loginData.notifyPropertyChanged(502)
            return
        }

        if (!valid) {
            return
        }

        // The match uses the normalized login. A hit opens a confirmation dialog whose "No" action
        // does nothing, so the sign-in only continues on "Yes".
        val loginIsEmail = users.find { it.login == PlainUtils.normalizePhone(loginData.login) }

        if (loginIsEmail != null) {
            val dialogData = DialogData(
                    context.getString(R.string.error_phone_already_registered),
                    context.getString(R.string.dialog_delete_user_profile_title),
                    context.getString(R.string.yes),
                    context.getString(R.string.no),
                    {
                        // passwordInvalid is set to true before the request, and continueLogin
                        // sets it back to false on both success and failure.
                        loginData.passwordInvalid = true
                        loginData.notifyPropertyChanged(365)

                        continueLogin()
                    },
                    {}
            )

            this@LoginViewModel.dialogData.postValue(Event(dialogData))
        }
        else {
            loginData.passwordInvalid = true
            loginData.notifyPropertyChanged(365)

            continueLogin()
        }
    }

    private fun continueLogin() {
        viewModelScope.launch {
            // The first callback shows the extra field and stores the received text in
            // loginData.errorMessage; that text is passed back on the next attempt together with
            // phone. The second callback posts its text to errorMessage.
            val result = profileRepository.login(
                    PlainUtils.normalizePhone(loginData.login),
                    loginData.password,
                    loginData.errorMessage,
                    loginData.phone,
                    userContext,
                    {
                        loginData.showPassword = true
                        loginData.notifyPropertyChanged(499)
                        loginData.errorMessage = it
                    },
                    { errorMessage.postValue(Event(it)) }
            )

            // On failure, nothing is loaded and no event is posted.
            if (!result) {
                loginData.passwordInvalid = false
                loginData.notifyPropertyChanged(365)
                return@launch
            }

            // Organizations finish loading before the event is posted, so observers see the result
            // only after the load.
            organizationRepository.loadOrganizations(LoginUtils.getUserId(userContext))
            events.postValue(Event(result))

            loginData.passwordInvalid = false
            loginData.notifyPropertyChanged(365)
        }
    }

    fun demo() {
        viewModelScope.launch {
            // Same flow as continueLogin, but with fixed credentials, no stored message, an empty
            // phone and a callback that does nothing.
            val result = profileRepository.login(
                    PlainUtils.normalizePhone("70000000000"),
                    "DEMO_PASSWORD",
                    null,
                    "",
                    userContext,
                    {},
                    { errorMessage.postValue(Event(it)) }
            )

            if (!result) {
                loginData.passwordInvalid = false
                loginData.notifyPropertyChanged(365)
                return@launch
            }

            organizationRepository.loadOrganizations(LoginUtils.getUserId(userContext))
            events.postValue(Event(result))

            loginData.passwordInvalid = false
            loginData.notifyPropertyChanged(365)
        }
    }

    private fun onWriteUs(): () -> Unit = {}
}
