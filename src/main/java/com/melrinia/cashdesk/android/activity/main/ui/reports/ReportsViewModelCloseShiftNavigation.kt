/*
 * Opens the close-shift dialog from the reports screen and asks it to check online orders only
 * when there are any.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer

internal fun navigateToCloseShiftDialog(view: View, onlineOrders: List<OnlineOrderContainer>) {
    // An empty list navigates with no arguments, so the dialog receives no checkOnlineOrders key
    // rather than a false value.
    if (onlineOrders.isNotEmpty()) view.findNavController()
        .navigate(R.id.action_reportsFragment_to_closeShiftDialog, bundleOf("checkOnlineOrders" to true))
    else view.findNavController().navigate(R.id.action_reportsFragment_to_closeShiftDialog)
}
