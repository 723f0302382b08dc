package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer
import com.melrinia.cashdesk.android.server.ViewModelAction

internal class OnReceiptErrorLambda(
    private val viewModel: MainViewModel,
    private val container: ReceiptServerContainer,
    private val message: String
) {
    /**
     * The receipt's failure goes out as an error with the message, under the receipt container's
     * uuid.
     */
    suspend operator fun invoke() {
        viewModel.serverState.emit(
            ViewModelAction.Error(
                message = message,
                uuid = container.uuid
            )
        )
    }
}
