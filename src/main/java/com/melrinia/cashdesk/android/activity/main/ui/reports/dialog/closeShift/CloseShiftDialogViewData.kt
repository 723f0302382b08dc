/*
 * Bindable view data for the close-shift dialog; it resolves the title string from resources once,
 * at construction.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift

import android.content.Context
import androidx.databinding.BaseObservable
import com.melrinia.cashdesk.android.activity.R

class CloseShiftDialogViewData(context: Context) : BaseObservable() {

    val title: String = context.getString(R.string.close_shift_dialog)

}
