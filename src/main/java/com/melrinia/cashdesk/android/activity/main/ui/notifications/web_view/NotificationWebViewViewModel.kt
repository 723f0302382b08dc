/*
 * Declares a Hilt-provided ViewModel whose injected constructor takes a UserContext and which
 * defines no members of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications.web_view

import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.context.UserContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NotificationWebViewViewModel @Inject constructor(
    userContext: UserContext
) : ViewModel(){
}
