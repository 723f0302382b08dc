/*
 * Backs the PIN screen and drives PinViewData for the bound layout. The "pin" value in the saved
 * state decides whether the user checks an existing PIN or chooses a new one. On creation it loads
 * the current user in a coroutine to show the cashier's name, and it sets the starting hint.
 * clearPin resets the entered text, the hint and the flags, forgets the entered digits and works
 * the hint out again through updateHint.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.pin

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PinViewModel @Inject constructor(
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val profileRepository: ProfileRepository,
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    val pinData = PinViewData()

    /**
     * This is read once from the saved state under the key "pin". updateHint uses it to choose
     * between the prompt to enter a PIN and the prompt to choose one.
     */
    val initialPin = state.get<String>("pin")
    var enteredPin: String? = null

    /**
     * The PIN to check against; null while the user chooses a new one.
     */
    val savedPin: String? get() = initialPin

    /**
     * The first entry of a newly chosen PIN, kept until it is typed again.
     */
    var firstPin: String? = null

    /**
     * Posted with the PIN once it is checked or chosen twice alike.
     */
    val pinEntered = MutableLiveData<Event<String>>()

    val context: Context get() = appContext

    private val _messages = MutableLiveData<Event<String>>()
    val messages: LiveData<Event<String>> = _messages

    private var currentUser: UserEntity? = null

    init {
        // The lookup runs asynchronously, so cashierName stays empty until it finishes. If no user
        // is found for the id, the name stays empty.
        viewModelScope.launch {
            currentUser = profileRepository.usersDao.getById(LoginUtils.getUserId(userContext))
            currentUser?.run {
                pinData.cashierName = "$firstName $lastName"
            }
        }
        // This runs at once, without waiting for the lookup, because the hint depends only on
        // initialPin and pinDigits.
        updateHint()
    }

    fun clearPin(@Suppress("UNUSED_PARAMETER") v: View) {
        pinData.pinText = ""
        pinData.hint = ""
        pinData.pinMasked = false
        pinData.notifyPropertyChanged(203)
        pinData.errorShown = false
        pinData.notifyPropertyChanged(451)
        pinData.loading = false
        pinData.notifyPropertyChanged(523)
        pinData.keyboardHidden = false
        pinData.notifyPropertyChanged(207)
        pinData.buttonEnabled = false
        pinData.notifyPropertyChanged(426)
        pinData.dotsVisible = false
        pinData.notifyPropertyChanged(424)
        pinData.deleteVisible = false
        pinData.notifyPropertyChanged(427)
        pinData.confirmVisible = false
        pinData.notifyPropertyChanged(428)
        pinData.hintVisible = false
        pinData.notifyPropertyChanged(425)

        enteredPin = null
        // Clearing pinText above does not empty pinDigits, so the hint comes back only if
        // pinDigits is already empty. For example, with pinDigits "12" the hint stays "".
        updateHint()
    }

    /**
     * Keeps the digits typed so far.
     */
    fun onDigitEntered() {
        enteredPin = pinData.pinText
    }

    fun updateHint() {
        if (pinData.pinDigits.isEmpty()) {
            if (initialPin != null)
                pinData.hint = appContext.getString(R.string.enter_pin)
            else
                pinData.hint = appContext.getString(R.string.choose_pin)
        }
    }
}
