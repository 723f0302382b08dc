/*
 * Retrofit service whose every call takes a full @Url that replaces the base url, and returns a
 * Call the caller must execute or enqueue. Registration and the changes feed authenticate with an
 * X-API-KEY header, configuration and statistics with Authorization, and receipt upload sends both
 * headers.
 */
package ru.calrera.local_module.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import ru.calrera.local_module.network.entity.ChangesResponse
import ru.calrera.local_module.network.entity.ConfigResponse
import ru.calrera.local_module.network.entity.InitBody
import ru.calrera.local_module.network.entity.InitResponse
import ru.calrera.local_module.network.entity.NewReceiptResponse
import ru.calrera.local_module.network.entity.ReceiptNetwork
import ru.calrera.local_module.network.entity.Statistic

/**
 * The registration API and the replication server the module talks to. Every address is passed
 * whole, as the hosts come from the module's stored configuration.
 */
interface NetworkService {
    @POST
    fun init(
        @Url url: String,
        @Header("X-API-KEY") token: String,
        @Body body: InitBody,
    ): Call<InitResponse>

    @GET
    fun getConfig(
        @Url url: String,
        @Header("Authorization") authorization: String,
    ): Call<ConfigResponse>

    /**
     * Pages through a changes feed; a null since leaves the parameter out of the query, and limit
     * caps the rows of one page.
     */
    @GET
    fun getChanges(
        @Url url: String,
        @Header("X-API-KEY") token: String,
        @Query("since") since: String?,
        @Query("limit") limit: Long,
    ): Call<ChangesResponse>

    /**
     * The token comes before the url here, unlike the other calls, so callers passing arguments by
     * position must keep this order.
     */
    @POST
    fun sendReceipt(
        @Header("X-API-KEY") token: String,
        @Url url: String,
        @Body body: ReceiptNetwork,
        @Header("Authorization") authorization: String,
    ): Call<List<NewReceiptResponse>>

    /**
     * The answer is returned as a raw ResponseBody, without being parsed.
     */
    @POST
    fun sendStatistic(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Body body: Statistic,
    ): Call<ResponseBody>
}
