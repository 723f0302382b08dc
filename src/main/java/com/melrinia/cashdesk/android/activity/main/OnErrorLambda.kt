/*
 * Emits an Error action on the view model's serverState, passing errorDetails as the action's uuid
 * field.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.server.ViewModelAction

internal class OnErrorLambda(
    private val viewModel: MainViewModel,
    private val errorMessage: String,
    private val errorDetails: String
) {
    suspend operator fun invoke() {
        viewModel.serverState.emit(ViewModelAction.Error(message = errorMessage, uuid = errorDetails))
    }
}
