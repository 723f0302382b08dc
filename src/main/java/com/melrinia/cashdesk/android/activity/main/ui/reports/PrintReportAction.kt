/*
 * A no-argument callback that navigates from the reports screen to the terminal choice dialog,
 * passing the view model's terminals serialized to JSON along with the chosen report operation.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import android.view.View
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.toJson

/**
 * Opens the terminal choice dialog for the given report operation.
 * */
class PrintReportAction(
    private val view: View,
    private val viewModel: ReportsViewModel,
    private val operation: ReportOperation,
) : () -> Unit {
    override fun invoke() {
        // If toJson returns null, the !! throws before any navigation happens.
        view.findNavController()
            .navigate(
                ReportsFragmentDirections.actionReportsFragmentToChooseTerminalListDialog(
                    viewModel.terminals.toJson()!!,
                    operation
                )
            )
    }
}
