/*
 * Hilt view model for the EDO web view screen, built from a saved state handle and the user
 * context, and adding nothing beyond BaseViewModel.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.web_view

import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EdoWebViewViewModel @Inject constructor(
    state: SavedStateHandle,
    userContext: UserContext,
) : BaseViewModel()
