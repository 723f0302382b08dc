/*
 * Looks up a route sheet by its scanned number for the user's organization and stores every
 * returned document locally, with a flow type chosen by the document's age. It reports success or
 * failure through findResults. All of this runs in viewModelScope, so it stops when the ViewModel
 * is cleared.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.route_sheets.FlowType
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.db.dao.RouteSheetsDao
import com.melrinia.cashdesk.android.db.entity.RouteSheetEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.rest.api.RouteSheetsApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class ScanRouteSheetViewModel @Inject constructor(
    private val userContext: UserContext,
    private val routeSheetsDao: RouteSheetsDao,
    private val routeSheetsApi: RouteSheetsApi
) : BaseViewModel() {

    private val findResult = MutableLiveData<Event<Boolean>>()
    val findResults: MutableLiveData<Event<Boolean>> = findResult

    fun find(number: String) {
        viewModelScope.launch {
            try {
                val routeSheetDocumentData = HttpUtils.safeApiCall {
                    routeSheetsApi.findRouteSheet(number, userContext.requiredOrgId()).await()
                }
                // Each result is inserted as it is processed, so a failure partway through leaves
                // the earlier ones already stored; a document that is not a RouteSheetDocument
                // fails the cast and lands in the catch.
                routeSheetDocumentData.data.forEach {
                    val doc: RouteSheetDocument = it.document as RouteSheetDocument
                    // Route sheets dated more than 72 hours ago are marked as expired
                    doc.flowType = when (doc.documentDate >= System.currentTimeMillis() - (72 * 60 * 60 * 1000)) {
                        true -> FlowType.FOUND
                        else -> FlowType.FOUND_EXPIRED
                    }
                    val routeSheetEntity = RouteSheetEntity(
                        doc.id, doc.organizationId, doc.tradeObjectId, doc.documentNumber, doc, it.items
                    )
                    routeSheetsDao.insertRouteSheet(routeSheetEntity)
                }
                findResult.postValue(Event(true))
                loading.set(false)
            } catch (e: Exception) {
                loading.set(false)
                errorMessage.postValue(Event(e.message ?: e.toString()))
                // Observers get the error message first and the false result one second later; if
                // the scope is cancelled during the wait, false is never posted.
                delay(1000)
                findResult.postValue(Event(false))
            }
        }
    }
}
