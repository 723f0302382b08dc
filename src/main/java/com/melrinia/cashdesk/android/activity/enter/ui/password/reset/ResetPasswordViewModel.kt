/*
 * Requests the SMS code for the reset. submit checks the phone and calls the profile API in
 * viewModelScope. It posts either the returned session id through codeSent or the failure text
 * through errorMessages, and loading tracks the request.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.reset

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * First step of the password reset: an SMS code is requested for the phone. The server answers
 * with the session id that the code confirmation sends back.
 */
@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    state: SavedStateHandle,
    private val profileApi: ProfileApi
) : ViewModel() {

    val data = ResetPasswordViewData()

    val errorMessages = MutableLiveData<Event<String>>()

    /** Posted with the session id once the code is sent. */
    val codeSent = MutableLiveData<Event<String>>()

    init {
        // A "phone" argument fills in the form; going through the setter also clears any error
        // text held in code.
        state.get<String>("phone")?.let { data.phone = it }
    }

    fun submit(@Suppress("UNUSED_PARAMETER") view: View) {
        // An empty phone puts the error into code and sends nothing; loading stays untouched.
        if (data.phone.isEmpty()) {
            data.code = appContext.getString(R.string.field_empty_error)
            return
        }
        // Set before the coroutine starts, so the binding shows loading at once; the finally block
        // clears it after success and failure alike.
        data.loading = true
        viewModelScope.launch {
            try {
                val sessionId = HttpUtils.safeApiCall {
                    profileApi.getConfirmationSmsCode(
                        PlainUtils.stripPhoneFormatting(data.phone),
                        "YOUR_CLIENT_KEY"
                    ).await()
                }.getOrThrow()
                codeSent.postValue(Event(sessionId))
            } catch (ex: Exception) {
                // A null exception message becomes the text "null" here, because toString is
                // called on the nullable value.
                errorMessages.postValue(Event(ex.message.toString()))
            } finally {
                data.loading = false
            }
        }
    }
}
