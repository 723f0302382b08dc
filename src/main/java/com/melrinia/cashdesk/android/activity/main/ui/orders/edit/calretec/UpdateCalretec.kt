/*
 * Runs the repository's organization update for the current user context, flagging the view as
 * busy around the call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

private suspend fun CalretecViewModel.updateCalretec() {
    viewData.setBusy(true)
    calretecRepository.organizationUpdate(
        userContext,
        UpdateCalretecSuccessCallback(this),
        UpdateCalretecErrorCallback(this)
    )
    viewData.setBusy(false)
}
