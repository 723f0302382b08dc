/*
 * Base for HTTP connections whose OkHttp client is set by subclasses. close shuts down the
 * dispatcher's executor, evicts pooled connections and drops the client, so a repeated close does
 * nothing.
 */
package com.melrinia.cashdesk.android.egais.connection

import java.io.Closeable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient

open class UtmHttpConnection : Closeable {

    protected var client: OkHttpClient? = null

    override fun close() {
        client?.let {
            it.dispatcher.executorService.shutdown()
            it.connectionPool.evictAll()
            client = null
        }
    }

    companion object {
        val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()!!
        val MEDIA_TYPE_XML = "application/xml; charset=utf-8".toMediaTypeOrNull()
    }
}
