/*
 * Declares Retrofit calls that list, create, rename, relink and delete an organization's
 * workplaces and manage their settings templates, with paths relative to the base URL. Several
 * writes answer a raw ResponseBody rather than a parsed bean.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.workplace.Workplace
import com.melrinia.cashdesk.android.core.workplace.Workplace2TradeObject
import com.melrinia.cashdesk.android.core.workplace.template.WorkplaceTemplateContainer
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/** Workplaces (this device in an organization), their trade objects and settings templates. */
interface WorkplaceApi {

    @POST("protected/workplaces/list/read")
    fun getWorkplaces(@Query("organization_id") organizationId: String): Deferred<Response<List<Workplace>>>

    /** Answers the new workplace's id. */
    @POST("protected/workplaces")
    fun createWorkplace(@Body workplace: Workplace): Deferred<Response<Long>>

    // Sends the whole workplace for the id in the path; updateName sends only the name, as a query
    // parameter.
    @PUT("protected/workplaces/{id}")
    fun updateWorkplace(@Path("id") id: Long, @Body workplace: Workplace): Deferred<Response<ResponseBody>>

    @PUT("protected/workplaces/{id}/name")
    fun updateName(@Path("id") id: Long, @Query("name") name: String): Deferred<Response<ResponseBody>>

    @PUT("protected/workplaces/relations")
    fun updateWorkplaceRelations(
        @Query("name") name: String,
        @Body relations: List<Workplace2TradeObject>
    ): Deferred<Response<ResponseBody>>

    // Retrofit's @DELETE cannot carry a body, so deleting by a list of ids needs the generic @HTTP
    // form with hasBody set.
    @HTTP(method = "DELETE", path = "protected/workplaces", hasBody = true)
    fun deleteWorkplace(
        @Query("organization_id") organizationId: String,
        @Body ids: List<Long>
    ): Deferred<Response<Void>>

    /** Answers the new template's id. */
    @POST("protected/workplace_templates")
    fun createWorkplaceTemplate(@Body container: WorkplaceTemplateContainer): Deferred<Response<Long>>

    @PUT("protected/workplace_templates")
    fun updateWorkplaceTemplate(@Body container: WorkplaceTemplateContainer): Deferred<Response<ResponseBody>>

    // Sends the ids of the workplaces to link to the template whose id is in the path.
    @PUT("protected/workplace_templates/{id}/workplaces")
    fun updateTemplateId(@Path("id") templateId: Long, @Body workplaceIds: List<Long>): Deferred<Response<ResponseBody>>
}
