package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.rest.bean.scanner_settings.ScannerSettingContainer
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The barcode scanner setup guide: scanner models with their steps, the step images, and the symbols to replace in scans. */
interface ScannerSettingsApi {

    @GET("protected/scanners")
    fun getScannerContainerList(): Deferred<Response<List<ScannerSettingContainer>>>

    /** The image's bytes. */
    @GET("protected/scanners/images/{id}")
    fun getImageById(@Path("id") id: Long): Deferred<Response<ResponseBody>>

    @GET("protected/scanners/replace_symbols")
    fun getReplaceSymbols(): Deferred<Response<List<String?>>>
}
