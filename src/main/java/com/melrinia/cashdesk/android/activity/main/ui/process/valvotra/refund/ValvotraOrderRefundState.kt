/*
 * Sealed set of singleton refund-flow states; each state is an object, so states carry no data and
 * compare by identity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund

sealed class ValvotraOrderRefundState {
    object EnteringOrderRefundState : ValvotraOrderRefundState()
    object CommentRefundState : ValvotraOrderRefundState()
    object PendingRefundState : ValvotraOrderRefundState()
    object RejectedRefundState : ValvotraOrderRefundState()
    object CompletedRefundState : ValvotraOrderRefundState()
}
