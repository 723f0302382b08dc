/*
 * Builds the profile screen's bindable data. On creation it launches a viewModelScope coroutine
 * that fetches the trade object for userContext.requiredToId(), then copies user fields from
 * UserContext into ProfileViewData. Each field is notified right after it is assigned so bound
 * views refresh. Null strings become empty, while pictureId is passed through as is.
 */
package com.melrinia.cashdesk.android.activity.main.ui.profile

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ProfileUserViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val userContext: UserContext,
    private val tradeObjectRepository: TradeObjectRepository
) : BaseViewModel() {

    val profileData = ProfileViewData()

    init {
        viewModelScope.launch {
            val tradeObject = tradeObjectRepository.getTradeObject(userContext.requiredToId())
            // Data binding property ids
            profileData.firstName = userContext.firstName ?: ""
            profileData.notifyPropertyChanged(201)
            profileData.lastName = userContext.lastName ?: ""
            profileData.notifyPropertyChanged(253)
            profileData.pictureId = userContext.pictureId
            profileData.notifyPropertyChanged(327)
            profileData.login = userContext.login ?: ""
            profileData.notifyPropertyChanged(324)
            profileData.patronymic = userContext.patronymic ?: ""
            profileData.notifyPropertyChanged(510)
            profileData.inn = userContext.inn ?: ""
            // Only inn is notified through the generated BR constant; every other field passes a
            // literal id.
            profileData.notifyPropertyChanged(BR.inn)
            profileData.position = userContext.position ?: ""
            profileData.notifyPropertyChanged(338)
            // A null trade object leaves name empty rather than failing, and it is the only field
            // not taken from UserContext.
            profileData.name = tradeObject?.name ?: ""
            profileData.notifyPropertyChanged(529)

        }
    }


}
