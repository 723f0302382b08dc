/*
 * Handles exceptions that escape server coroutines by logging them and reporting a request error.
 * The report goes to the request whose UUID is in the coroutine context.
 */
package com.melrinia.cashdesk.android.server

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineExceptionHandlerElement(
    val controller: ServerController
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // Without a UuidContext in the context, the report is tagged "unknown".
        val uuid = (context[ServerController.UuidKey] as ServerController.UuidContext?)?.uuid
            ?: "unknown"
        Log.d("ServerController", "Ошибка: " + exception.message)
        exception.printStackTrace()
        // handleException cannot suspend, so the suspending report is launched in the controller's
        // own scope.
        controller.scope.launch {
            reportRequestError(controller, exception, uuid)
        }
    }
}
