package com.melrinia.cashdesk.android.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog

/**
 * Called after show(), once the window exists: the custom layout draws its own background, so the
 * window's own frame is made transparent.
 */
fun AlertDialog.configureAfterShow() {
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}
