package com.melrinia.cashdesk.android.activity.main.ui.receipts.send

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar

/**
 * Listener of the report period's date pickers: [kind] 0 sets the first day of the period (from
 * its start), 1 the last day (to its end).
 */
class ReportDateSetListener(
    private val viewModel: ReceiptSendReportViewModel,
    private val kind: Int
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, dayOfMonth)
        if (kind == 0) {
            viewModel.reportData.updateDateFrom(calendar.timeInMillis)
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            viewModel.reportData.updateDateTo(calendar.timeInMillis - 1)
        }
    }
}
