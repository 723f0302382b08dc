/*
 * Extension helpers for Android views and activities: debounced clicks, hiding the soft keyboard,
 * a custom alert dialog, several snackbar styles, a toast and vibration. Each snackbar helper
 * first hides the keyboard, then builds its Snackbar on the activity's android.R.id.content view.
 * Only showErrorSnackbar keeps its snackbar, in that view's tag, where dismissErrorSnackbar reads
 * it back. Dialog button clicks go to DialogButtonListener, which gets the same data and dialog
 * for both buttons.
 */
package com.melrinia.cashdesk.android.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainVibrationPattern
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.DelayedViewAction
import com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan.SnackbarCloseListener
import com.melrinia.cashdesk.android.models.DialogData
import com.melrinia.cashdesk.android.models.SnackType
import com.google.android.material.snackbar.Snackbar

/**
 * Each call installs a new listener with its own lastClickTime, so the 400 ms window is per view.
 * A dropped click does not move the timer, so clicks at 0, 300 and 450 ms run the action at 0 and
 * at 450.
 */
fun View.clickWithDebounce(action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0
        val debounceMillis = 400L

        override fun onClick(v: View) {
            if ((System.currentTimeMillis() - lastClickTime) < debounceMillis)
                return
            lastClickTime = System.currentTimeMillis()
            action() // The click is valid and we invoke the action
        }
    })
}

/**
 * Uses the window token of the activity's root decor view. It does nothing if the input method
 * service, the window or the token is missing.
 */
fun Activity.hideKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
        window?.decorView?.rootView?.windowToken?.also {
            this.hideSoftInputFromWindow(it, 0)
        }
    }
}

/**
 * Works like hideKeyboard but with this view's own window token. It does nothing while the view
 * has no token, as when it is not attached to a window.
 */
fun View.hideKeyboardFromView() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
        windowToken?.also {
            hideSoftInputFromWindow(it, 0)
        }
    }
}

/**
 * Posts a DelayedViewAction for this view, built with the argument 1, to the view's queue to run
 * after 200 ms.
 */
fun View.postWithDelay() {
    this.postDelayed(
        DelayedViewAction(this, 1),
        200L
    )
}

/**
 * Inflates dialog_base as the AlertDialog's content and fills it from data. The title is set and
 * made visible only when textTitle is non-null, and button labels are replaced only when given.
 * Button colours come from UiUtils for data.receiptType.
 */
fun FragmentActivity.showDialog(data: DialogData) {
    val builder: AlertDialog.Builder = AlertDialog.Builder(this)
    val dialogView: View = this.layoutInflater.inflate(R.layout.dialog_base, null)
    builder.setView(dialogView)
    val alertDialog: AlertDialog = builder.create()
    val titleTextView: TextView = dialogView.findViewById(R.id.titleTextView)!!
    data.textTitle?.let { title -> titleTextView.text = title; titleTextView.visibility = View.VISIBLE }
    val messageTextView: TextView = dialogView.findViewById(R.id.messageTextView)!!
    messageTextView.text = data.textMessage
    val positiveButton = dialogView.findViewById<Button>(R.id.positiveButton)!!
    positiveButton.background =
        UiUtils.getButtonSelectorDrawable(data.receiptType, positiveButton.context)
    positiveButton.setTextColor(
        UiUtils.getButtonTextColorStateList(
            data.receiptType,
            positiveButton.context
        )
    )
    data.textPositiveButton?.let { positiveButton.text = it }
    // The two buttons' listeners differ only in the last argument: 0 here and 1 for the negative
    // button.
    positiveButton.setOnClickListener(DialogButtonListener(data, alertDialog, 0))
    val negativeButton = dialogView.findViewById<TextView>(R.id.negativeButton)!!
    negativeButton.setTextColor(
        UiUtils.getAccentColor(
            data.receiptType,
            negativeButton.context
        )
    )
    data.textNegativeButton?.let { negativeButton.text = it }
    negativeButton.setOnClickListener(DialogButtonListener(data, alertDialog, 1))
    // isCancelable decides whether back or an outside touch can close the dialog without a button.
    alertDialog.setCancelable(data.isCancelable)
    alertDialog.show()
    // Runs only after show(), on the dialog that is already showing.
    alertDialog.configureAfterShow()
}

/** A screen's error ([screen]) closes when another screen shows; the activity's own stays until OK. */
fun Activity.showErrorSnackbar(message: String?, screen: Boolean = true) {
    hideKeyboard()
    val rootView = this.window.decorView.findViewById<View>(android.R.id.content)!!
    // A null message falls back to the unknown_error string.
    val messageToShow = message ?: this.getString(R.string.unknown_error)
    // Indefinite, so the error stays until OK is pressed (or, for a screen's, another screen shows:
    // it is kept on the content for dismissErrorSnackbar).
    val snackbar = Snackbar.make(rootView, messageToShow, Snackbar.LENGTH_INDEFINITE)
        .setActionTextColor(this.resources.getColor(R.color.colorAccent))
        .setAction("OK", OkActionListener())
    // The snackbar's own text view is recoloured white and allowed up to 10 lines, so long error
    // text is not cut short.
    val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
    textView.setTextColor(resources.getColor(R.color.white))
    textView.maxLines = 10

    snackbar.show()
    // When screen is false the tag is left untouched, so an earlier screen snackbar stored there
    // can still be closed by dismissErrorSnackbar.
    if (screen) rootView.tag = snackbar
}

/** Closes the error snackbar the activity shows: the screen it told of is left. */
fun Activity.dismissErrorSnackbar() = (findViewById<View>(android.R.id.content)?.tag as? Snackbar)?.dismiss()

/**
 * Builds an indefinite snackbar with empty text, strips its default background and padding, then
 * adds the custom_snackbar view inside it. The text reads "[description]: message" with the
 * bracketed part coloured, and the close button gets a SnackbarCloseListener.
 */
fun FragmentActivity.showTypedSnackbar(message: String?, type: SnackType) {
    hideKeyboard()
    val snackbar = Snackbar.make(this.findViewById(android.R.id.content)!!, "", Snackbar.LENGTH_INDEFINITE)
    val snackbarLayout = snackbar.view

    //remove background
    snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
    //remove padding
    val snackBarView = snackbarLayout as Snackbar.SnackbarLayout
    snackBarView.setPadding(0, 0, 0, 0)
    //inflate view and add to layout
    val snakebarView: View = layoutInflater.inflate(R.layout.custom_snackbar, snackBarView, false)
    val closeBtn =
        snakebarView.findViewById<RelativeLayout>(R.id.closeBtn)!!
    closeBtn.setOnClickListener(SnackbarCloseListener(snackbar, 6))
    val textView = snakebarView.findViewById<TextView>(R.id.textView1)!!
    val typeStr = SpannableString("[${type.description}]:")
    typeStr.setSpan(
        ForegroundColorSpan(Color.parseColor("#FFC20A")),
        0,
        typeStr.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE )
    textView.append(typeStr)
    textView.append(" $message")
    snackBarView.addView(snakebarView)

    snackbar.show()
}

/**
 * Goes through showSnackbar, so the keyboard is hidden and the text is white with up to 10 lines.
 */
fun FragmentActivity.showLongSnackbar(message: String) = showSnackbar(message, Snackbar.LENGTH_LONG)

/**
 * Shared by showLongSnackbar and showMessage, which differ only in length. These snackbars have no
 * action and are not stored in a tag, so they close on their own timeout.
 */
private fun Activity.showSnackbar(message: String, length: Int) {
    hideKeyboard()
    val snackbar = Snackbar.make(this.window.decorView.findViewById(android.R.id.content)!!, message, length)

    val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
    textView.setTextColor(resources.getColor(R.color.white))
    textView.maxLines = 10
    snackbar.show()
}

/**
 * On API 31 and up it plays the effect from MainVibrationPattern on VibratorManager's default
 * vibrator. Below that it plays a fixed pattern: no wait, then 300 ms on. The repeat index -1
 * makes it play once.
 */
@SuppressLint("WrongConstant")
fun Context.vibrate2() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = this.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        val vibrator = vibratorManager.defaultVibrator
        vibrator.vibrate(MainVibrationPattern.createVibrationEffect())
    } else {
        val pattern = longArrayOf(0, 300)
        val vibrator =
            this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(pattern, -1)
    }
}

/**
 * JvmName keeps this top-level function apart from the extension showLongSnackbar, which compiles
 * to the same JVM signature (FragmentActivity, String).
 */
@JvmName("showLongSnackbarIn")
fun showLongSnackbar(activity: FragmentActivity, message: String) = activity.showLongSnackbar(message)

/** A short snackbar with the message at the bottom of the activity's content. */
fun showMessage(activity: Activity, message: String) = activity.showSnackbar(message, Snackbar.LENGTH_SHORT)

fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** One short vibration, as after a scan. */
@SuppressLint("WrongConstant")
fun Context.vibrate() {
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (this.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    } else {
        this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    // The vibrator source is chosen by API 31 and the call style by API 26. VibrationEffect is
    // used from O on, and older devices use the plain millisecond overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(150L, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(150L)
    }
}
