/*
 * Emits a Success action on serverState with Unit as data; the response string is carried only as
 * the action's uuid.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.server.ViewModelAction

internal class OnSuccesResponseLambda(
    private val viewModel: MainViewModel,
    private val response: String
) {
    suspend operator fun invoke() {
        viewModel.serverState.emit(
            ViewModelAction.Success(
                data = Unit,
                uuid = response
            )
        )
    }
}
