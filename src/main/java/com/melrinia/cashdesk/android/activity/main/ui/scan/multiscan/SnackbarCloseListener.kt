package com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Closes the snackbar whose close button was pressed. Kind 6 is the typed snackbar's close button.
 */
class SnackbarCloseListener(private val snackbar: Snackbar, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6 -> snackbar.dismiss()
            else -> throw IllegalArgumentException("Unknown snackbar close action: $kind")
        }
    }
}
