/*
 * Looks up route sheets by document number for the user's organization, saves each returned
 * document locally and reports success through a one-shot event. find() checks the input, raises
 * the loading flag, then runs the request in the view model's coroutine scope. Failures end up in
 * viewData.errorMessage, and the loading flag is cleared either way. The view watches result for
 * success and viewData for errors and progress.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.find

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.route_sheets.FlowType
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.db.dao.RouteSheetsDao
import com.melrinia.cashdesk.android.db.entity.RouteSheetEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.rest.HttpResult
import com.melrinia.cashdesk.android.rest.api.RouteSheetsApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Three days is 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms; documents older than this are marked
 * expired.
 */
private const val THREE_DAYS_IN_MILLISECONDS = 259_200_000L

@HiltViewModel
class FindRouteSheetViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    val routeSheetsDao: RouteSheetsDao,
    val routeSheetsApi: RouteSheetsApi
) : ViewModel() {

    val viewData = FindRouteSheetViewData()

    val mutableResult: MutableLiveData<Event<Boolean>> = MutableLiveData()
    /**
     * This is the same object as mutableResult, exposed under a second name.
     */
    val result: MutableLiveData<Event<Boolean>> = mutableResult

    fun find() {
        // Empty input stops here, with no network call and no change to loading.
        if (viewData.documentNumber.isEmpty()) {
            viewData.errorMessage = context.getString(R.string.field_empty_error)
            // data binding id of the error message
            viewData.notifyPropertyChanged(57)
            return
        }

        // Raised before launching so the view shows progress; only the finally block below lowers
        // it.
        viewData.loading = true

        viewModelScope.launch {
            try {
                val routeSheetDocumentListResult: HttpResult<List<DocumentContainer<RouteSheetDocument, RouteSheetOrder>>?> =
                    HttpUtils.safeApiCall {
                        routeSheetsApi
                            .findRouteSheet(viewData.documentNumber, userContext.requiredOrgId())
                            .await()
                    }

                //сохраняем найденную накладную для того чтобы с ней работать дальше
                for (documentContainer in routeSheetDocumentListResult.data()) {
                    // Age is counted back from now. A document dated four days ago gives
                    // 345,600,000 > 259,200,000, so it becomes FOUND_EXPIRED; exactly three days
                    // still counts as FOUND.
                    documentContainer.document.flowType =
                        if(System.currentTimeMillis() - documentContainer.document.documentDate <= THREE_DAYS_IN_MILLISECONDS)
                            FlowType.FOUND
                        else
                            FlowType.FOUND_EXPIRED
                    routeSheetsDao.insertRouteSheet(
                        RouteSheetEntity(
                            documentContainer.document.id, documentContainer.document.organizationId, documentContainer.document.tradeObjectId,
                            documentContainer.document.documentNumber, documentContainer.document, documentContainer.items
                        )
                    )
                }

                // Posted only after every document has been stored; a returned list with no
                // documents still reports true.
                mutableResult.postValue(Event(true))
            } catch (e: Exception) {
                // Any exception from the request, data() or an insert lands here, and documents
                // saved before it stay stored.
                viewData.errorMessage = e.message ?: e.toString()
                viewData.notifyPropertyChanged(57)
            } finally {
                // Runs after success and failure alike, so the progress indicator always stops.
                viewData.loading = false
            }
        }
    }

}
