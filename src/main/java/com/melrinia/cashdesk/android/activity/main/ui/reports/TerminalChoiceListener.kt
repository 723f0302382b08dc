package com.melrinia.cashdesk.android.activity.main.ui.reports

import android.app.Activity
import android.content.DialogInterface
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity

/**
 * Choice in the terminal list: the chosen terminal alone is reconciled, as a Z-report like the
 * single-terminal case.
 */
class TerminalChoiceListener(
    private val viewModel: ReportsViewModel,
    private val terminals: List<TerminalSettingEntity>,
    private val activity: Activity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        viewModel.proceedReconciliation(listOf(terminals[which]), activity, ReportOperation.Z_REPORT)
    }
}
