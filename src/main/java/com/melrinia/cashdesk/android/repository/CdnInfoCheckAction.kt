/*
 * Runs the cdn/info request with the stored token and returns the awaited result. baseUrl must end
 * with a slash, because none is added.
 */
package com.melrinia.cashdesk.android.repository

/**
 * Suspend-замыкание, выполняющее запрос cdn/info.
 */
internal class CdnInfoCheckAction(
    private val repository: CrptRepository,
    private val baseUrl: String,
    private val token: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        repository.markCodeProductInfoApi.getCdnInfo("${baseUrl}cdn/info", token).await()
}
