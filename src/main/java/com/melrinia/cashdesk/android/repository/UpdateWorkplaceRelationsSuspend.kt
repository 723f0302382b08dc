/*
 * Saves a workplace's trade-object relations and, when asked, its new name, reports any failure
 * message to the callback and returns whether the save counts as successful.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.workplace.Workplace2TradeObject
import com.melrinia.cashdesk.android.rest.ServerException
import com.melrinia.cashdesk.android.utils.HttpUtils
import java.io.IOException

internal suspend fun WorkplaceRepository.updateWorkplaceRelations(
    name: String,
    relations: List<Workplace2TradeObject>,
    callback: (errorMessage: String) -> Unit,
    updateName: Boolean,
    workplaceId: Long
): Boolean {
    try {
        HttpUtils.safeApiCall { api.updateWorkplaceRelations(name, relations).await() }.getOrThrow()
        // Reached only when the relations call succeeded; a ServerException skips the rename, even
        // one with code 200.
        if (updateName) {
            // The rename's Boolean result is discarded, so a failed rename shows only through the
            // callback, and this method still returns true.
            updateWorkplaceName(workplaceId, name) { callback(it) }
        }
    } catch (e: IOException) {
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
