/*
 * Hilt-provided view model that receives saved state and the user context but stores neither,
 * adding nothing to BaseViewModel.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo

import androidx.lifecycle.SavedStateHandle

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class EdoViewModel @Inject constructor(
    state: SavedStateHandle,
    userContext: UserContext
): BaseViewModel()
