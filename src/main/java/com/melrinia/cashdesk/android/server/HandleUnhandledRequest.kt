/*
 * Sends requests that have no dedicated handler on to proxyUnhandledRequest unchanged.
 */
package com.melrinia.cashdesk.android.server

internal suspend fun ServerController.handleUnhandledRequest(
    request: ServerAction.UnhandledRequest
): Any? = proxyUnhandledRequest(request)
