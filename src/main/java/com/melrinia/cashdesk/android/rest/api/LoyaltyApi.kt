/*
 * Declares the Retrofit calls behind loyalty at the till. They look up clients and their cards,
 * issue and check card numbers, list programmes by status, and send an AppliedLoyalty to be
 * recalculated against a code or a trade object. Each call returns a Deferred wrapping Retrofit's
 * Response, so the caller awaits it and checks the HTTP status itself. A non-2xx answer arrives
 * with a null body rather than as an exception.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCardContainer
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Status
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/** Loyalty programmes, clients and their cards, and applying codes to a receipt. */
interface LoyaltyApi {

    // Sends the current AppliedLoyalty with a code and answers the server's AppliedLoyalty; unlike
    // the retail calls, it names no organization.
    @POST("protected/loyalties/apply")
    fun applyCodes(@Query("code") code: String, @Body loyalty: AppliedLoyalty): Deferred<Response<AppliedLoyalty>>

    // Shares its endpoint with the overload below: this one sends a code, the other a pos_id. The
    // parameter order (organization, code, body versus organization, body, pos) is what tells the
    // two Kotlin overloads apart.
    @POST("protected/loyalties/retail/apply")
    fun retailApplyCodes(
        @Query("organization_id") organizationId: String,
        @Query("code") code: String,
        @Body loyalty: AppliedLoyalty
    ): Deferred<Response<AppliedLoyalty>>

    /** The loyalty that applies without a card at the trade object posId; no content when none does. */
    @POST("protected/loyalties/retail/apply")
    fun retailApplyCodes(
        @Query("organization_id") organizationId: String,
        @Body loyalty: AppliedLoyalty,
        @Query("pos_id") posId: String
    ): Deferred<Response<AppliedLoyalty>>

    @GET("protected/loyalty_cards/exists")
    fun checkIfCardNumberExists(
        @Query("organization_id") organizationId: String,
        @Query("card_number") cardNumber: String
    ): Deferred<Response<Boolean>>

    /** Answers the new client's id. */
    @POST("protected/clients")
    fun createClient(@Body client: Client): Deferred<Response<Long>>

    @POST("protected/loyalty_cards/list")
    fun createOrUpdateLoyaltyCards(
        @Header("Authorization") token: String,
        @Body containers: List<LoyaltyCardContainer>
    ): Deferred<Response<Void>>

    @GET("protected/loyalty_cards/generate")
    fun generateCardNumber(@Query("organization_id") organizationId: String): Deferred<Response<String>>

    @GET("protected/loyalty_cards")
    fun getLoyaltyCardList(
        @Query("organization_id") organizationId: String,
        @Query("client_id") clientId: Long
    ): Deferred<Response<List<LoyaltyCardContainer>>>

    @POST("protected/clients/list/read")
    fun findLoyaltyClients(
        @Query("keyword") keyword: String,
        @Query("organization_id") organizationId: String
    ): Deferred<Response<List<Client>>>

    // Retrofit repeats status once per list element, so listOf(A, B) becomes status=A&status=B; an
    // empty list sends no status at all.
    @POST("protected/loyalties/list/read")
    fun getLoyaltyList(
        @Query("organization_id") organizationId: String,
        @Query("status") statuses: @JvmSuppressWildcards List<LoyaltyV2Status>
    ): Deferred<Response<List<LoyaltyV2>>>
}
