package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

private suspend fun CalretecViewModel.updateCalretec() {
    viewData.setLoading(true)
    calretecRepository.organizationUpdate(
        userContext,
        onCalretecUpdated(),
        onCalretecUpdateFailed()
    )
    // Cleared only after the suspending organizationUpdate call has returned.
    viewData.setLoading(false)
}
