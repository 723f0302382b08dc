/*
 * Refreshes the main view model's state using the activity's scanner service.
 */
package com.melrinia.cashdesk.android.activity.main

class RefreshStateAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.refresh(activity.requireScannerService())
    }
}
