/*
 * Declares the reference-data sync. Units, VAT and similar data come in one call, and goods are
 * counted and then paged by date range. Receipt templates, order sub-statuses and contractors are
 * read per organization. A nomenclature can be created, edited or deleted, and a picture uploaded.
 * Reads come back as lists of beans or database entities, each as a Deferred Response to await.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.core.beans.ReferenceRequest
import com.melrinia.cashdesk.android.rest.bean.refs.CountNomenclatureResponse
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import com.melrinia.cashdesk.android.rest.bean.refs.References
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptTemplateEntity
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/** Reference data (units, VAT, order sub-statuses), goods (nomenclature), contractors and pictures. */
interface ReferencesApi {

    // The lower bound goes out as unit_date while the upper one goes as end_date; a null bound is
    // omitted.
    @GET("protected/refs/sync")
    fun syncReferences(@Query("unit_date") from: Long?, @Query("end_date") to: Long?): Deferred<Response<References>>

    // Takes the same organization and begin_date filters as syncNomenclature, and answers a count
    // in place of the items.
    @GET("protected/refs/nomenclature/count")
    fun countNomenclatureRefs(
        @Query("organization_id") organizationId: String,
        @Query("begin_date") beginDate: Long?
    ): Deferred<Response<CountNomenclatureResponse>>

    // Fetches one page: limit caps its size and offset is passed through unchanged; null dates are
    // omitted from the query.
    @GET("protected/refs/nomenclature/sync")
    fun syncNomenclature(
        @Query("organization_id") organizationId: String,
        @Query("begin_date") beginDate: Long?,
        @Query("end_date") endDate: Long?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Long
    ): Deferred<Response<List<Nomenclature>>>

    @GET("protected/receipt_templates")
    fun syncReceiptTemplates(@Query("organization_id") organizationId: String): Deferred<Response<List<ReceiptTemplateEntity>>>

    /** The organization's sub-statuses of online orders (the reasons a cancelled order is given). */
    @GET("protected/online_orders/substatuses")
    fun syncSubStatuses(@Query("organization_id") organizationId: String): Deferred<Response<List<OnlineOrderSubStatusEntity>>>

    @POST("protected/refs/contractor/sync")
    fun syncContractors(@Query("organization_id") organizationId: String): Deferred<Response<List<Contractor>>>

    /** Answers the new nomenclature's id. */
    @POST("protected/calretec")
    fun addNomenclature(@Body request: ReferenceRequest<Nomenclature>): Deferred<Response<Long>>

    // Edits and deletes address the item by its id in the path, with the new state as the body for
    // an edit.
    @PUT("protected/calretec/{id}")
    fun editNomenclature(@Path("id") id: Long?, @Body nomenclature: Nomenclature): Deferred<Response<ResponseBody>>

    @DELETE("protected/calretec/{id}")
    fun deleteNomenclature(@Path("id") id: Long?): Deferred<Response<ResponseBody>>

    /** Answers the new picture's id. */
    @Multipart
    @POST("protected/pictures")
    fun uploadPicture(
        @Query("organization_id") organizationId: String,
        @Part file: MultipartBody.Part,
        @Part("file") fileBody: RequestBody
    ): Deferred<Response<Long>>
}
