package com.melrinia.cashdesk.android.utils

import android.view.View

/**
 * The OK action of the error snackbar. The snackbar closes itself when its action is pressed, so
 * nothing more is done here.
 */
class OkActionListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
