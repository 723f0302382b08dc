package com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Last step of the password reset: the new password is typed twice. The phone the reset runs
 * for comes from the "phone" argument; the password then serves the next login.
 */
@HiltViewModel
class NewPasswordViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    state: SavedStateHandle,
    @Suppress("unused") private val profileApi: ProfileApi
) : ViewModel() {

    val data = NewPasswordViewData()

    /** The phone the password was reset for. */
    val phone: String = state.get<String>("phone") ?: ""

    /** Posted once both entries are valid and equal. */
    val passwordSet = MutableLiveData<Event<String>>()

    fun onLoginClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val minLength = appContext.resources.getInteger(R.integer.min_password_length)
        when {
            data.password.isEmpty() ->
                data.passwordError = appContext.getString(R.string.field_empty_error)
            data.password.length < minLength ->
                data.passwordError = appContext.getString(R.string.field_not_correct)
            data.password != data.phone ->
                data.passwordError = appContext.getString(R.string.password_does_not_match)
            else -> passwordSet.postValue(Event(phone))
        }
    }
}
