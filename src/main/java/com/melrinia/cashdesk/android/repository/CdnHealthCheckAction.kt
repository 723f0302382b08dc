/*
 * Runs the cdn/health/check request as a no-argument suspend function and returns the awaited
 * result.
 */
package com.melrinia.cashdesk.android.repository

/**
 * Suspend-замыкание, выполняющее запрос cdn/health/check.
 */
internal class CdnHealthCheckAction(
    private val repository: CrptRepository,
    private val baseUrl: String,
    private val token: String
) : suspend () -> Any? {
    /**
     * baseUrl needs a trailing slash, because none is added.
     */
    override suspend fun invoke(): Any? =
        repository.markCodeProductInfoApi.getCdnHealthCheck("${baseUrl}cdn/health/check", token).await()
}
