/*
 * Declares employee and role endpoints, all returning a Deferred that the caller awaits.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo
import com.melrinia.cashdesk.android.rest.bean.employees.PermissionRole
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/** Employees of the current organization and their roles. */
interface EmployeesApi {

    // Reads through a POST that carries only the organization query and no body. getRoles does the
    // same.
    @POST("protected/employees/list/read")
    fun getListEmployee(@Query("organization_id") organizationId: String): Deferred<Response<List<EmployeeServerInfo>>>

    @POST("protected/permissions/list/read")
    fun getRoles(@Query("organization_id") organizationId: String): Deferred<Response<List<PermissionRole>>>

    /** Answers the new employee's id. */
    @POST("protected/employees")
    fun createEmployee(@Body employee: EmployeeServerInfo, @Query("recaptcha_token") token: String): Deferred<Response<Long>>

    // id is nullable, but Retrofit throws IllegalArgumentException when a @Path value is null.
    @PUT("protected/employees/{id}")
    fun updateEmployee(@Path("id") id: Long?, @Body employee: EmployeeServerInfo): Deferred<Response<ResponseBody>>

    // Each entry in roles becomes its own role= query parameter.
    @DELETE("protected/employees/{id}")
    fun unlinkEmployeeFromOrganization(
        @Path("id") employeeId: Long,
        @Query("role") roles: List<String>
    ): Deferred<Response<ResponseBody>>
}
