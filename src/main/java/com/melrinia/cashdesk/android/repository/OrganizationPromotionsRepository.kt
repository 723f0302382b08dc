/*
 * Loads an organization's promotions for the Android platform, loads promotions by id, and submits
 * the current user's name and login against an organization promotion, each through
 * HttpUtils.safeApiCall around an awaited API call. Both loaders pass a failure message to onError
 * and return an empty list. The update signals its result only through the onSuccess or onError
 * callbacks and logs the stack trace on failure.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.OrganizationPromotionsApi
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.Platform
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion
import com.melrinia.cashdesk.android.utils.HttpUtils
import kotlin.coroutines.cancellation.CancellationException

class OrganizationPromotionsRepository(
    private val organizationPromotionsApi: OrganizationPromotionsApi,
    private val userContext: UserContext,
    private val logInterceptor: Logger,
) {

    suspend fun getOrganizationPromotions(
        organizationId: String,
        onError: (String) -> (Unit)
    ) : List<OrganizationPromotion> {
        return try{
            HttpUtils.safeApiCall {
                // The platform is sent as the enum's toString() text.
                organizationPromotionsApi.getOrganizationPromotions(organizationId, Platform.ANDROID.toString()).await()
            }.data
        }catch (e: Exception){
            // Falls back to toString() when the exception has no message.
            onError(e.message ?: e.toString())
            listOf()
        }
    }

    suspend fun getPromotions(
        ids: ArrayList<Long>,
        onError: (String) -> (Unit)
    ) : List<Promotion> {
        return try{
            HttpUtils.safeApiCall {
                organizationPromotionsApi.getPromotions(ids).await()
            }.data
        }catch (e: Exception){
            onError(e.message ?: e.toString())
            listOf()
        }
    }

    /**
     * Request body for the update; email is left at its null default.
     */
    data class ResponseData(
        val fullName: String,
        val phone: String,
        val email: String? = null,
    )

    suspend fun updateOrganizationPromotion(
        id: Long,
        onSuccess: () -> (Unit),
        onError: () -> (Unit)
    ){
        try {
            HttpUtils.safeApiCall {
                val responseData = ResponseData(
                    fullName = userContext.fio(),
                    phone = userContext.login!!
                )
                val requestObject = responseData.toJson()!!
                organizationPromotionsApi.updateOrganizationPromotion(id, requestObject).await()
            }.status
            // Runs whenever the call completes without throwing.
            onSuccess()
        }catch (e: CancellationException){
            // Rethrown so coroutine cancellation propagates instead of being reported through
            // onError.
            throw e
        }catch (e: Exception){
            onError()
            logInterceptor.log(e.stackTraceToString(), explicit = true)
        }catch (e: Throwable){
            // Errors that are not Exceptions get the same callback and logging.
            onError()
            logInterceptor.log(e.stackTraceToString(), explicit = true)
        }
    }
}
