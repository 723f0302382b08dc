package com.melrinia.cashdesk.android.utils

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.melrinia.cashdesk.android.models.DialogData

/**
 * A button of the base dialog: index 0 runs the positive action, 1 the negative one; either way
 * the dialog is closed first.
 */
class DialogButtonListener(
    private val data: DialogData,
    private val dialog: AlertDialog,
    private val button: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (button) {
            0 -> data.doPositive()
            1 -> data.doNegative()
            else -> throw IllegalArgumentException("Unknown dialog button: $button")
        }
    }
}
