/*
 * Renames a workplace on the server, reports any failure message to the callback and returns
 * whether the rename counts as successful.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.rest.ServerException
import com.melrinia.cashdesk.android.utils.HttpUtils
import java.io.IOException

internal suspend fun WorkplaceRepository.updateWorkplaceName(
    workplaceId: Long,
    name: String,
    callback: (errorMessage: String) -> Unit
): Boolean {
    try {
        // getOrThrow rethrows the failure captured by safeApiCall, so the catch blocks below can
        // sort it by type.
        HttpUtils.safeApiCall { api.updateName(workplaceId, name).await() }.getOrThrow()
    } catch (e: IOException) {
        // Network failures are logged, and their message is passed to the caller before returning
        // false.
        logger.log(e.stackTraceToString(), true)
        callback(e.message.toString())
        return false
    } catch (e: ServerException) {
        // A server exception carrying status 200 still counts as success
        if (e.code != 200) {
            logger.log(e.stackTraceToString(), true)
            callback(e.message.toString())
            return false
        }
    }
    return true
}
