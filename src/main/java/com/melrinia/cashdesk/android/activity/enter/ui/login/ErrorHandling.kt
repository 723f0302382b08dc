package com.melrinia.cashdesk.android.activity.enter.ui.login

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.log.Logger

/**
 * Error reporting shared by the repositories: the message goes to the caller's callback, and
 * the variants given a logger write it to the client log first.
 */

/**
 * Passes the error's message to onError.
 */
fun handleError(e: Throwable, onError: (String) -> Unit) {
    LoginUtils.handleError(e, onError)
}

/**
 * Writes the error to the log (explicit marks a line that is always written), then passes its
 * message to onError.
 */
fun handleError(t: Throwable, logger: Logger, explicit: Boolean, onError: (String) -> Unit) {
    LoginUtils.handleError(t, logger, explicit, onError)
}

/**
 * Passes the exception's message to onError.
 */
fun Exception.handleException(onError: (String) -> Unit) {
    handleError(this, onError)
}

/**
 * Logs the throwable, then passes its message to onError.
 */
fun Throwable.handleThrowable(logger: Logger, explicit: Boolean, onError: (String) -> Unit) {
    handleError(this, logger, explicit, onError)
}

/**
 * Id of the signed-in user that the user context holds.
 */
fun userContextId(userContext: UserContext): Long = LoginUtils.getUserId(userContext)
