/*
 * Wraps the employees REST API and the local employees table for coroutine callers. Each network
 * method runs through HttpUtils.safeApiCall and rethrows any Throwable as an IllegalStateException
 * carrying only the message text, so callers catch one type. The list call normalises and filters
 * entries first; the database write logs failures rather than throwing.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.beans.employee.InvitationStatus
import com.melrinia.cashdesk.android.db.dao.EmployeesDao
import com.melrinia.cashdesk.android.db.entity.EmployeeEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.EmployeesApi
import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo
import com.melrinia.cashdesk.android.rest.bean.employees.PermissionRole
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.PlainUtils

class EmployeesRepository(
    val employeesDao: EmployeesDao,
    val employeesApi: EmployeesApi,
    val logInterceptor: Logger,
) {
    suspend fun getEmployees(query: String): List<EmployeeServerInfo> {
        return try {
            val result = HttpUtils.safeApiCall { employeesApi.getListEmployee(query).await() }.getOrThrow()
            // Each entry is normalised in place first, so the sort sees trimmed last names;
            // DELETED entries are dropped, and sortedBy puts null last names ahead of the rest,
            // e.g. [" Orlov", null] becomes [null, "Orlov"].
            result.onEach { it.prepareEmployee() }.filter { info -> info.status != InvitationStatus.DELETED }.sortedBy { it.lastName }
        } catch (e: Throwable) {
            // A null message yields the text "null", and the original exception is not kept as the
            // cause.
            throw IllegalStateException(e.message.toString())
        }
    }

    /** Name parts come trimmed and absent lists as empty ones, so entries show and sort alike. */
    private fun EmployeeServerInfo.prepareEmployee() {
        firstName = firstName?.trim()
        lastName = lastName?.trim()
        patronymic = patronymic?.trim()
        permissions = permissions.orEmpty()
        tradeObjects = tradeObjects.orEmpty()
    }

    suspend fun getRoles(query: String): List<PermissionRole> {
        return try {
            HttpUtils.safeApiCall { employeesApi.getRoles(query).await() }.getOrThrow()
        } catch (e: Throwable) {
            throw IllegalStateException(e.message.toString())
        }
    }

    suspend fun createEmployee(info: EmployeeServerInfo): Boolean {
        return try {
            HttpUtils.safeApiCall { employeesApi.createEmployee(info, PlainUtils.getHashUserId()).await() }.getOrThrow()
            // The result is never false: success returns true and any failure throws.
            true
        } catch (e: Throwable) {
            throw IllegalStateException(e.message.toString())
        }
    }

    suspend fun updateEmployee(info: EmployeeServerInfo): Boolean {
        return try {
            HttpUtils.safeApiCall { employeesApi.updateEmployee(info.id, info).await() }.getOrThrow()
            true
        } catch (e: Throwable) {
            throw IllegalStateException(e.message.toString())
        }
    }

    suspend fun deleteEmployee(employeeId: Long, roles: List<String>): Boolean {
        return try {
            // The response is only passed to checkSuccess, and no body reaches the caller.
            HttpUtils.safeApiCall { employeesApi.unlinkEmployeeFromOrganization(employeeId, roles).await() }.checkSuccess()
            true
        } catch (e: Throwable) {
            throw IllegalStateException(e.message.toString())
        }
    }

    suspend fun upsert(entity: EmployeeEntity) {
        try {
            employeesDao.upsertEmployee(entity)
        } catch (e: Exception) {
            // Failures are logged and swallowed, so the caller cannot tell whether the row was
            // written.
            logInterceptor.log("Ошибка добавление информации о сотруднике организации ${e.message}", true)
        }
    }
}
