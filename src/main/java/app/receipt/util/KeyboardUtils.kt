package app.receipt.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.melrinia.cashdesk.android.models.DialogData
import com.melrinia.cashdesk.android.utils.hideKeyboard
import com.melrinia.cashdesk.android.utils.showDialog
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import com.melrinia.cashdesk.android.utils.showToast

/**
 * Keyboard and message helpers for screens: the soft keyboard, snackbars, toasts and the
 * confirmation dialog, each shown over the given activity (see utils/ComponentExtensions.kt).
 */
object KeyboardUtils {

    /** Hides the soft keyboard of the activity's window. */
    fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

    /** Focuses the view and opens the soft keyboard for it. */
    fun showKeyboard(view: View) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** A short snackbar with the message. */
    fun showMessage(activity: Activity, message: String) =
        com.melrinia.cashdesk.android.utils.showMessage(activity, message)

    /** A long snackbar with the message, for notices the user should read. */
    fun showNotice(activity: FragmentActivity, message: String) = activity.showLongSnackbar(message)

    /** An error snackbar that stays until OK is pressed. */
    fun showAlert(activity: Activity, message: String?) = activity.showErrorSnackbar(message)

    fun showToast(activity: Activity, message: String) = activity.showToast(message)

    /** The app's confirmation dialog (dialog_base) with the data's texts and actions. */
    fun showConfirmDialog(activity: FragmentActivity, data: DialogData) = activity.showDialog(data)
}
