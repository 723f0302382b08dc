/*
 * Hilt-injected view model for the management screen. It is built on BaseViewModel, and Hilt
 * supplies the application context and the user context.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management

import android.content.Context

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class ManagementViewModel @Inject constructor(
    @ApplicationContext context: Context,
    userContext: UserContext
) : BaseViewModel()
