/*
 * Drives the registration form. register checks the fields of RegistrationViewData, writes an
 * error text into each field that fails and stops if any check failed. When all checks pass, it
 * marks the form as submitting and looks up a local user by the normalized phone. If that user
 * exists, the attempt ends with a success event. Otherwise the form is sent to request a
 * registration SMS, and the app moves to the confirmation screen if a session id is set. Errors,
 * navigation and success reach the UI as one-shot Event values.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.UsersDao
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ProfileRepository
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.User
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.hideKeyboardFromView
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RegistrationViewModel @Inject constructor(
    @Suppress("UNUSED_PARAMETER") userContext: UserContext,
    organizationRepository: OrganizationRepository,
    private val profileRepository: ProfileRepository,
    private val usersDao: UsersDao,
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    val registrationData = RegistrationViewData()

    private val _errors = MutableLiveData<Event<String>>()
    val errors: LiveData<Event<String>> = _errors

    private val _navigation = MutableLiveData<Event<Any>>()
    val navigation: LiveData<Event<Any>> = _navigation

    private val _success = MutableLiveData<Event<Any>>()
    val success: LiveData<Event<Any>> = _success

    /** The registration form is left for the login screen. */
    fun onSignedIn(v: View) {
        _navigation.value = Event(Any())
    }

    fun register(v: View) {

        val res = appContext.resources
        val minPasswLength = res.getInteger(R.integer.min_password_length)
        val minInnLength = res.getInteger(R.integer.min_inn_length)
        val maxInnLength = res.getInteger(R.integer.max_inn_length)

        // Every check runs even after one fails, so all faulty fields show their errors at once.
        // ok records whether any check failed.
        var ok = true

        if (LoginUtils.textLength(registrationData.phone) == 0) {
            registrationData.phoneError = appContext.getString(R.string.field_empty_error)
            registrationData.notifyPropertyChanged(261)
            ok = false
        }
        // This check runs after the empty check. If the phone is also invalid, it overwrites the
        // error text, so the later message is the one shown.
        if (PlainUtils.isInvalidPhone(registrationData.phone)) {
            registrationData.phoneError = appContext.getString(R.string.error_incorrect_phone_number)
            registrationData.notifyPropertyChanged(261)
            ok = false
        }


        if (registrationData.password.isEmpty()) {
            registrationData.passwordError = appContext.getString(R.string.field_empty_error)
            ok = false
        } else {

            val validChars = "abcdefghijklmnopqrstuvwxyz"
            // Only digits and the lowercase letters a to z pass. The first other character, such
            // as an uppercase "A" or a space, sets the error and stops the scan.
            for (ch in registrationData.password.toCharArray()) {
                if (ch.isDigit() || validChars.contains(ch.toString())) {
                } else {
                    registrationData.passwordError = appContext.getString(R.string.error_password_incorrect_content)
                    ok = false
                    break
                }
            }

            // The length check runs even after a bad character was found, and it then replaces
            // that message. For example, if the minimum were 6, "ab!" would end with the length
            // error.
            if (registrationData.password.toCharArray().size < minPasswLength) {
                registrationData.passwordError = appContext.getString(R.string.error_incorrect_length_min)
                ok = false
            }
        }
        if (!registrationData.agreementAccepted) {
            registrationData.agreementError = appContext.getString(R.string.agreement_required)
            registrationData.notifyPropertyChanged(105)
            ok = false
        }

        if (LoginUtils.textLength(registrationData.firstName) == 0) {
            registrationData.firstNameError = appContext.getString(R.string.field_empty_error)
            registrationData.notifyPropertyChanged(202)
            ok = false
        }

        if (LoginUtils.textLength(registrationData.lastName) == 0) {
            registrationData.lastNameError = appContext.getString(R.string.field_empty_error)
            registrationData.notifyPropertyChanged(254)
            ok = false
        }

        // An empty INN is allowed. A non-empty INN must have exactly the minimum or exactly the
        // maximum length.
        if (LoginUtils.textLength(registrationData.inn) != 0 ) {
            if (LoginUtils.textLength(registrationData.inn) < minInnLength) {
                registrationData.innError = appContext.getString(R.string.field_short_error, minInnLength)
                registrationData.notifyPropertyChanged(BR.innError)
                ok = false
            }
            // A too-short INN also fails this check, so the range message replaces the
            // short-length one. With limits of 10 and 12, an INN of 11 characters fails only here,
            // and one of 5 fails both checks.
            if (LoginUtils.textLength(registrationData.inn) != minInnLength && LoginUtils.textLength(registrationData.inn) != maxInnLength) {
                registrationData.innError = appContext.getString(R.string.error_incorrect_length_strictly_range, minInnLength, maxInnLength)
                registrationData.notifyPropertyChanged(BR.innError)
                ok = false
            }
        }

        if (!ok) {
            return
        }

        // The coroutine below clears submitting again on both of its paths: the early return for
        // an existing user and the end after the request.
        registrationData.submitting = true
        registrationData.notifyPropertyChanged(365)

        viewModelScope.launch {
            // The lookup uses the normalized phone, but the User built below gets the phone
            // exactly as it was typed.
            val user = profileRepository.usersDao.getByLogin(PlainUtils.normalizePhone(registrationData.phone))
            if (user != null) {
                _success.postValue(Event(Any()))
                registrationData.submitting = false
                registrationData.notifyPropertyChanged(365)
                return@launch
            }

            v.hideKeyboardFromView()

            val regInfo = RegistrationInfo(
                userInfo = User(
                    login = registrationData.phone,
                    firstName = registrationData.firstName,
                    lastName = registrationData.lastName,
                    middleName = registrationData.middleName,
                    password = registrationData.password,
                    inn = registrationData.inn
                )
            )

            // Failures are reported through the onResult callback, which posts their text to
            // errors. postValue can be called from any thread.
            profileRepository.sendSmsForRegistration(regInfo, onResult = { _errors.postValue(Event(it)) })

            // The session id is read from the same regInfo object that was passed to the
            // repository. Navigation therefore happens only if that call left a non-empty id on
            // it, and withPin goes along as a navigation argument.
            if (regInfo.sessionId != null && regInfo.sessionId!!.isNotEmpty()) {
                v.findNavController().navigate(
                    RegistrationFragmentDirections.ActionLoginFragmentToRegistrationConfirmFragment(regInfo, registrationData.withPin))
            }

            // This is reached whether or not the screen navigated, so the submitting state ends in
            // both cases.
            registrationData.submitting = false
            registrationData.notifyPropertyChanged(365)
        }
    }
}
