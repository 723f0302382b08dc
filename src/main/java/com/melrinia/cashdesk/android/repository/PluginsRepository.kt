/*
 * Fetches plugin data from the server through PluginsApi: NSPK QR links, parameter configurations
 * by provider or by trade object, a PayMe SoftPOS key, an SBP key config and the SBP provider
 * list. Every method follows the same path. It awaits the API call inside HttpUtils.safeApiCall
 * and returns that result's data field. If anything is thrown, it passes the Throwable to
 * handleError together with the logger and the caller's onError, then returns null.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.handleError
import com.melrinia.cashdesk.android.core.beans.SbpProvider
import com.melrinia.cashdesk.android.core.plugins.ParamInfo
import com.melrinia.cashdesk.android.core.plugins.PayMeToken
import com.melrinia.cashdesk.android.core.plugins.QrLink
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.PluginsApi
import com.melrinia.cashdesk.android.utils.HttpUtils

/**
 * Holds no state besides the API client and the logger, and the logger is only handed on to
 * handleError.
 */
class PluginsRepository(
    private val pluginsApi: PluginsApi,
    private val logInterceptor: Logger
) {

    suspend fun getNspkLinks(qrLink: String, onError: (error: String) -> Unit): List<QrLink>? {
        try {
            // await() suspends until the deferred response arrives; because it sits inside the
            // try, exceptions that safeApiCall lets through also reach the catch.
            return HttpUtils.safeApiCall { pluginsApi.getNspkLinks(qrLink).await() }.data
        } catch (t: Throwable) {
            // The caller hears of a failure only through onError and the null return; each method
            // below repeats this handling with the same true flag.
            handleError(t, logInterceptor, true, onError)
            return null
        }
    }

    suspend fun loadConfiguration(
        providerId: String,
        providerType: String,
        onError: (error: String) -> Unit
    ): List<ParamInfo>? {
        try {
            return HttpUtils.safeApiCall { pluginsApi.loadConfiguration(providerId, providerType).await() }.data
        } catch (t: Throwable) {
            handleError(t, logInterceptor, true, onError)
            return null
        }
    }

    suspend fun loadConfigurationByTradeObject(
        tradeObjectType: String,
        tradeObjectValue: String,
        onError: (error: String) -> Unit
    ): List<ParamInfo>? {
        try {
            return HttpUtils.safeApiCall {
                // Type and value are passed to loadConfigurationByTo in that order.
                pluginsApi.loadConfigurationByTo(tradeObjectType, tradeObjectValue).await()
            }.data
        } catch (t: Throwable) {
            handleError(t, logInterceptor, true, onError)
            return null
        }
    }

    suspend fun loadPayMeSoftposKey(
        to: String,
        toId: String,
        onError: (error: String) -> Unit
    ): PayMeToken? {
        try {
            return HttpUtils.safeApiCall { pluginsApi.loadPayMeSoftposKey(to, toId).await() }.data
        } catch (t: Throwable) {
            handleError(t, logInterceptor, true, onError)
            return null
        }
    }

    suspend fun loadSpbKeyConfig(
        token: String,
        onError: (error: String) -> Unit
    ): Map<String, String>? {
        try {
            // The config is a string-to-string map for the given token.
            return HttpUtils.safeApiCall { pluginsApi.getSpbKeyConfig(token).await() }.data
        } catch (t: Throwable) {
            handleError(t, logInterceptor, true, onError)
            return null
        }
    }

    suspend fun loadSpbProviders(onError: (error: String) -> Unit): List<SbpProvider>? {
        try {
            return HttpUtils.safeApiCall { pluginsApi.getSbpProviders().await() }.data
        } catch (t: Throwable) {
            handleError(t, logInterceptor, true, onError)
            return null
        }
    }

}
