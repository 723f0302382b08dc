/*
 * Closed set of singleton states for an order info screen; because the class is sealed, a `when`
 * over it can be exhaustive without an else branch.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info

sealed class ValvotraOrderState {
    object PendingState : ValvotraOrderState()
    object SessionExpiredState : ValvotraOrderState()
    object CompletedState : ValvotraOrderState()
    object RejectedState : ValvotraOrderState()
    object CancelledState : ValvotraOrderState()
    object RefundedState : ValvotraOrderState()
    object CancellationConfirmationState : ValvotraOrderState()

    companion object
}
