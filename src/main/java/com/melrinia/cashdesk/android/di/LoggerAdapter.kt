package com.melrinia.cashdesk.android.di

import com.melrinia.cashdesk.android.log.Logger
import okhttp3.logging.HttpLoggingInterceptor

/** Hands OkHttp's log lines to the app's network journal, tagged with the client they came from. */
class LoggerAdapter(private val logger: Logger, private val client: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (logger.networkJournalEnabled) logger.log("[net$client] $message", false)
    }
}
