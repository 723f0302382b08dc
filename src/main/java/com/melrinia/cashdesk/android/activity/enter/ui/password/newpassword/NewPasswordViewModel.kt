package com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword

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
import com.melrinia.cashdesk.client.bean.ChangePassRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Last step of the password reset: the new password is typed twice and sent to the server under
 * the SMS session whose code was confirmed ("phone" and "sessionId" arguments); the password
 * then serves the next login.
 */
@HiltViewModel
class NewPasswordViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    state: SavedStateHandle,
    private val profileApi: ProfileApi
) : ViewModel() {

    val data = NewPasswordViewData()

    /** The phone the password was reset for. */
    val phone: String = state.get<String>("phone") ?: ""

    /** The SMS session whose code was confirmed. */
    val sessionId: String? = state.get<String>("sessionId")

    /** Posted once both entries are valid and equal and the server has taken the password. */
    val passwordSet = MutableLiveData<Event<String>>()

    val errorMessages = MutableLiveData<Event<String>>()

    fun onLoginClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val minLength = appContext.resources.getInteger(R.integer.min_password_length)
        when {
            data.password.isEmpty() ->
                data.passwordError = appContext.getString(R.string.field_empty_error)
            data.password.length < minLength ->
                data.passwordError = appContext.getString(R.string.field_not_correct)
            data.password != data.phone ->
                data.passwordError = appContext.getString(R.string.password_does_not_match)
            else -> viewModelScope.launch {
                data.loading = true
                try {
                    HttpUtils.safeApiCall {
                        val request = ChangePassRequest(PlainUtils.stripPhoneFormatting(phone), sessionId, PlainUtils.hashSha256Base64(data.password))
                        profileApi.changePassword(request).await()
                    }.checkSuccess()
                    passwordSet.postValue(Event(phone))
                } catch (ex: Exception) {
                    errorMessages.postValue(Event(ex.message.toString()))
                } finally {
                    data.loading = false
                }
            }
        }
    }
}
