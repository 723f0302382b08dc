/*
 * Keeps route sheets in a local store in step with a server API, and offers reads of the stored
 * sheets to callers. Reads go only to the DAO and wrap each stored row that has a document into a
 * DocumentContainer of that document and its orders. Sync and assignment fetch sheets from the API
 * and write them back into the same rows, while box status and cleanup change only the local
 * store. Most writes catch any exception and either log it through the injected Logger or pass it
 * to a callback, returning false instead of throwing.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetStatus
import com.melrinia.cashdesk.android.db.dao.RouteSheetsDao
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.RouteSheetsApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import java.util.Calendar

class RouteSheetsRepository(private val routeSheetsApi: RouteSheetsApi,
                            private val routeSheetsDao: RouteSheetsDao,
                            private val logInterceptor: Logger
) {

    /** The stored route sheets, for callers that read them directly. */
    val dao: RouteSheetsDao get() = routeSheetsDao

    /**
     * Refreshes each stored sheet of the user and organization from the server, one by one. A
     * failure on one sheet is logged and the loop moves on to the next, so the result is true even
     * when some or all refreshes failed.
     */
    suspend fun syncRouteSheets(userId: Long, organization: String) : Boolean {
        val documents = routeSheetsDao.getByUserAndOrganization(userId, organization)
        for (document in documents) {
            try {
                val response = HttpUtils.safeApiCall { routeSheetsApi.getRouteSheet(document.id).await() }
                val result = response.getOrThrow()
                // Server data replaces the number, document and orders, but the local checkedBoxes
                // are carried over, so box status set on the device survives the refresh.
                val updatedDocument = document.copy(
                    documentNumber = result.document.documentNumber,
                    document = result.document,
                    items = result.items.toMutableList(),
                    checkedBoxes = document.checkedBoxes
                )
                routeSheetsDao.updateRouteSheet(updatedDocument)
            } catch (e: Exception) {
                logInterceptor.log("Не удалось обновить МЛ", true)
                logInterceptor.log(e.stackTraceToString(), true)
            }
        }
        return true
    }

    /**
     * Rows whose document is null are skipped, so the list can be shorter than the number of
     * stored rows.
     */
    suspend fun findRouteSheets(userId: Long, organization: String): List<DocumentContainer<RouteSheetDocument, RouteSheetOrder>> {
        val rawDocuments = routeSheetsDao.getByUserAndOrganization(userId, organization)
        var result = listOf<DocumentContainer<RouteSheetDocument, RouteSheetOrder>>()
        rawDocuments.forEach {
            it.document?.let { document -> result += DocumentContainer(document, it.items) }
        }
        return result
    }

    suspend fun searchRouteSheets(userId: Long, organization: String, query: String): List<DocumentContainer<RouteSheetDocument, RouteSheetOrder>> {
        // A query of "12" is sent as "%12%". An empty or whitespace-only query falls back to the
        // full list for the user and organization.
        val rawDocuments = if (query.isNotBlank()) { routeSheetsDao.searchByDocumentNumber(userId, organization, "%$query%") } else { routeSheetsDao.getByUserAndOrganization(userId, organization) }
        var result = listOf<DocumentContainer<RouteSheetDocument, RouteSheetOrder>>()
        rawDocuments.forEach {
            it.document?.let { document -> result += DocumentContainer(document, it.items) }
        }
        return result
    }

    /**
     * Throws if no row has this id or if its document is null. Orders are sorted by
     * routeSheetDocumentPosition, so positions 3, 1, 2 come back as 1, 2, 3.
     */
    suspend fun loadById(id: Long): DocumentContainer<RouteSheetDocument, RouteSheetOrder> {
        val rawDocument = routeSheetsDao.getById(id)!!
        val items = rawDocument.items.sortedBy{it.routeSheetDocumentPosition}

        return DocumentContainer(rawDocument.document!!, items)
    }

    suspend fun assignRouteSheets(routesheetId: Long, callbackReject: (String) -> Unit) : Boolean {
        try {
            // The local row is read first, so an unknown id fails before any request is sent to
            // the server.
            val rawRouteSheet = routeSheetsDao.getById(routesheetId)!!
            val response = HttpUtils.safeApiCall { routeSheetsApi.assignRouteSheet(routesheetId).await() }
            response.getOrThrow()
            // The assignment answers no body, so the assigned sheet is read back from the server.
            val container = HttpUtils.safeApiCall { routeSheetsApi.getRouteSheet(routesheetId).await() }.getOrThrow()

            // copy keeps every other field of the local row, checkedBoxes included.
            val updatedDocument = rawRouteSheet.copy(
                documentNumber = container.document.documentNumber,
                document = container.document,
                items = container.items.toMutableList()
            )
            routeSheetsDao.updateRouteSheet(updatedDocument)
        } catch (e: Exception) {
            // The caller gets the exception message, or its text form when the message is null.
            // The local row is left as it was.
            callbackReject(e.message ?: e.toString())
            return false
        }
        return true
    }

    /**
     * Sends the container to the server only; the stored row is not changed here.
     */
    suspend fun updateRouteSheet(id: Long, routeSheet: DocumentContainer<RouteSheetDocument, RouteSheetOrder>) : Boolean {
        try {
            val response = HttpUtils.safeApiCall { routeSheetsApi.updateRouteSheet(id, routeSheet).await() }
            response.getOrThrow()
        } catch (e: Exception) {
            logInterceptor.log("Не удалось обновить МЛ", true)
            logInterceptor.log(e.stackTraceToString(), true)
            return false
        }
        return true
    }

    /**
     * Changes only the stored box status of one sheet, and no request goes to the server. A
     * missing id throws inside the try, so the method returns false.
     */
    suspend fun setStatusBoxes(id: Long, status: BoxStatus) : Boolean {
        try {
            val rawRouteSheet = routeSheetsDao.getById(id)!!
            val updatedDocument = rawRouteSheet.copy(checkedBoxes = status)
            routeSheetsDao.updateRouteSheet(updatedDocument)
        } catch (e: Exception) {
            logInterceptor.log("Не удалось обновить МЛ", true)
            logInterceptor.log(e.stackTraceToString(), true)
            return false
        }
        return true
    }

    suspend fun deleteOldRouteSheets(userId: Long, organization: String) {
        try {
            // Only rows with a document are checked, because findRouteSheets drops the rest.
            val rawOldRouteSheets = findRouteSheets(userId, organization)
            var ids = mutableListOf<Long>()
            rawOldRouteSheets.forEach {
                val document = it.document
                // finished route sheets last changed more than a day ago
                if (document.status == RouteSheetStatus.FINISHED && document.changed!! < Calendar.getInstance().timeInMillis - 24 * 60 * 60 * 1000) {
                    ids += document.id
                }
            }
            // delete is called once with every collected id, even when none were found.
            routeSheetsDao.delete(ids)
        } catch (e: Exception) {
            logInterceptor.log("Не удалось удалить МЛ", true)
            logInterceptor.log(e.stackTraceToString(), true)
        }
    }

    suspend fun deleteRouteSheet(id: Long) {
        try {
            // Errors from the DAO are logged and are not passed on to the caller.
            return routeSheetsDao.deleteById(id)
        } catch (e: Exception) {
            logInterceptor.log("Не удалось удалить МЛ", true)
            logInterceptor.log(e.stackTraceToString(), true)
        }
    }
}
