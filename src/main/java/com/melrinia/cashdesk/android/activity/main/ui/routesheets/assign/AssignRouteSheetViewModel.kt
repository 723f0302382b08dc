/*
 * Drives a confirmation step for assigning the route sheet whose id comes from the saved-state key
 * "id". On creation it loads the sheet and chooses the message text. assign() then calls the
 * repository, which reports failures through a callback that fills in the error text. Success is
 * posted to result as an Event, and inProgress is set for the whole call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.RouteSheetsDao
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.RouteSheetsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AssignRouteSheetViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val routeSheetsDao: RouteSheetsDao,
    private val routeSheetsRepository: RouteSheetsRepository
) :
    ViewModel() {
    /**
     * Throws if the "id" argument is missing; any Number type is accepted and widened to Long.
     */
    val routeSheetId: Long = state.get<Number>("id")!!.toLong()

    val viewData = AssignRouteSheetViewData()
    val mutableResult = MutableLiveData<Event<Boolean>>()
    val result: LiveData<Event<Boolean>> = mutableResult

    init {
        viewModelScope.launch {
            // Throws inside the coroutine if getById returns null for this id.
            val entity = routeSheetsDao.getById(routeSheetId)!!
            with(viewData) {
                // Warn when the route sheet is already assigned to another courier
                if(entity.document.courierUserId != null && entity.document.courierUserId != userContext.userId) {
                    message =
                        context.getString(R.string.route_sheet_assign_warning, entity.document.courierUserName)
                } else {
                    message = context.getString(R.string.assign_route_sheet_question)
                }
            }
        }
    }

    fun assign() {
        viewData.inProgress = true
        viewModelScope.launch {
            // The lambda gets a failure detail that is formatted into the error string; only the
            // Boolean return decides whether success is posted.
            val result = routeSheetsRepository.assignRouteSheets(routeSheetId) {
                viewData.message = context.getString(R.string.error_route_sheet_assign, it)
                viewData.hasError = true
            }
            if (result) {
                // postValue hands the value to the main thread, so observers may see it after
                // inProgress is cleared below.
                mutableResult.postValue(Event(true))
            }
            // Cleared on both outcomes; on failure, hasError and message stay as the callback set
            // them.
            viewData.inProgress = false
        }
    }
}
