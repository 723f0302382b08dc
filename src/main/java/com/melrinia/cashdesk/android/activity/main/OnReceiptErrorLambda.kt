package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer
import com.melrinia.cashdesk.android.server.ViewModelAction

internal class OnReceiptErrorLambda(
    private val viewModel: MainViewModel,
    private val container: ReceiptServerContainer,
    private val message: String
) {
    /**
     * The receipt container goes out as the action's data, with the message alongside it.
     */
    suspend operator fun invoke() {
        viewModel.serverState.emit(
            ViewModelAction.Success(
                data = container,
                uuid = message
            )
        )
    }
}
