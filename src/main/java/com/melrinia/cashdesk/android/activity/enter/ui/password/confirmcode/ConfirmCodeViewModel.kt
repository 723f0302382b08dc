/*
 * Drives SMS code confirmation. It reads the phone and session id from saved state, checks that a
 * code was entered and sends it to the profile API, and can also ask for the code to be sent
 * again. Results leave only as LiveData events: success carries the server's string, errors carry
 * the exception text, and retry events signal that a code was requested. Only onContinueClick sets
 * inProgress to true, and both requests clear it when they finish.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.bean.reset_password.ConfirmSmsCodeRequest
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ConfirmCodeViewModel @Inject constructor(
    @ApplicationContext val appContext: Context,
    val savedState: SavedStateHandle,
    val profileApi: ProfileApi
) : ViewModel() {

    val viewData = ConfirmCodeViewData()

    val errorMessages = MutableLiveData<Event<String>>()
    /**
     * Each *LiveData property points to the same object as the field above it, so a value posted
     * to one reaches observers of both.
     */
    val errorMessagesLiveData: MutableLiveData<Event<String>> = errorMessages
    val successMessages = MutableLiveData<Event<String>>()
    val successMessagesLiveData: MutableLiveData<Event<String>> = successMessages
    val retryEvents = MutableLiveData<Event<Any>>()
    val retryEventsLiveData: MutableLiveData<Event<Any>> = retryEvents
    val resultEvents = MutableLiveData<Any>()

    init {
        savedState.get<String>("phone")?.let {
            viewData.phone = it
        }
        // A retry event is posted as soon as the view model is created, without any API call.
        retryEventsLiveData.postValue(Event(Any()))
    }

    fun onContinueClick() {
        // An empty code sets codeError and returns before any request is made, and inProgress
        // stays unchanged.
        if (viewData.code.isEmpty()) {
            viewData.codeError = appContext.getString(R.string.field_empty_error)
            return
        }
        viewData.inProgress = true
        viewModelScope.launch {
            try {
                // getOrThrow turns a failed safeApiCall result into an exception, which the catch
                // below posts as an error.
                HttpUtils.safeApiCall {
                    // Formatting is stripped only for the request, and the bound viewData.phone
                    // keeps its displayed form.
                    val phone = PlainUtils.stripPhoneFormatting(viewData.phone)
                    // sessionId is null when the saved state has no "sessionId" entry, and it is
                    // passed on as is.
                    val sessionId: String? = savedState.get<String>("sessionId")
                    val code: String = viewData.code
                    val request = ConfirmSmsCodeRequest(phone, sessionId, code)
                    profileApi.confirmSmsCode(request).await()
                }.let {
                    successMessages.postValue(Event(it.getOrThrow()))
                }
            } catch (ex: Exception) {
                // If the exception has no message, its toString text is posted instead.
                errorMessages.postValue(Event(ex.message ?: ex.toString()))
            } finally {
                // The finally block clears inProgress after both success and failure.
                viewData.inProgress = false
            }
        }
    }

    fun retry() {
        viewModelScope.launch {
            try {
                HttpUtils.safeApiCall {
                    val phone = PlainUtils.stripPhoneFormatting(viewData.phone)
                    profileApi.getConfirmationSmsCode(
                        phone,
                        "YOUR_CLIENT_KEY"
                    ).await()
                }.let {
                    // The value is thrown away, and the call only makes a failure throw before the
                    // retry event is posted.
                    it.getOrThrow()
                    retryEvents.postValue(Event(Any()))
                }
            } catch (ex: Exception) {
                errorMessages.postValue(Event(ex.message ?: ex.toString()))
            } finally {
                viewData.inProgress = false
            }
        }
    }

}
