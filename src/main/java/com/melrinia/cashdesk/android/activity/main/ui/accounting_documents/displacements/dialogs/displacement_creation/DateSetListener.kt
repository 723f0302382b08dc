package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation

import android.app.DatePickerDialog
import android.widget.DatePicker

/**
 * The listener of the creation dialogs' date pickers: it hands the picked date to [target], the view
 * model that opened the picker. [kind] names that picker: 0 displacement, 2 purchase invoice and
 * 3 supply document creation, 5 correction, 6 private customer.
 */
class DateSetListener(
    private val target: Any,
    val kind: Int
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        (target as DatePickerDialog.OnDateSetListener).onDateSet(view, year, month, dayOfMonth)
    }
}
