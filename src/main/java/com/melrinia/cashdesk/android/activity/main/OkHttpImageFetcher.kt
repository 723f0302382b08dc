/*
 * Fetches Fresco images through the given OkHttp client. fetch builds a GET request from the fetch
 * state's URI, ties the producer context's cancellation to the call, then enqueues it so OkHttp's
 * callback reports back to the pipeline. A successful response with a body reaches onResponse as a
 * stream. A non-success code, a missing body or an exception thrown while the pipeline reads all
 * go to onFailure. A failed call that had been cancelled goes to onCancellation instead.
 */
package com.melrinia.cashdesk.android.activity.main

import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.producers.BaseNetworkFetcher
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.FetchState
import com.facebook.imagepipeline.producers.NetworkFetcher
import com.facebook.imagepipeline.producers.ProducerContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Image downloads of the image pipeline (Fresco) go through the app's OkHttp client, so they share
 * its interceptors and connection pool. A cancelled image request cancels its call.
 */
class OkHttpImageFetcher(private val client: OkHttpClient) : BaseNetworkFetcher<FetchState>() {

    override fun createFetchState(consumer: Consumer<EncodedImage>, context: ProducerContext): FetchState =
        FetchState(consumer, context)

    override fun fetch(fetchState: FetchState, callback: NetworkFetcher.Callback) {
        val call = client.newCall(Request.Builder().url(fetchState.uri.toString()).get().build())
        // The cancellation hook is registered before enqueue, so a cancel that arrives at any
        // point after this cancels the call, and OkHttp then ends it through onFailure below.
        fetchState.context.addCallbacks(object : BaseProducerContextCallbacks() {
            override fun onCancellationRequested() {
                call.cancel()
            }
        })
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // use closes the response when this block returns, so the body stream can be read
                // only while callback.onResponse runs.
                response.use {
                    val body = it.body
                    if (!it.isSuccessful || body == null) {
                        callback.onFailure(IOException("Unexpected HTTP code ${it.code} for ${fetchState.uri}"))
                        return
                    }
                    try {
                        // A negative length (unknown) is passed as 0, as the pipeline expects.
                        callback.onResponse(body.byteStream(), body.contentLength().coerceAtLeast(0).toInt())
                    } catch (e: Exception) {
                        callback.onFailure(e)
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                if (call.isCanceled()) callback.onCancellation() else callback.onFailure(e)
            }
        })
    }
}
