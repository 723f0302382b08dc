/*
 * Deletes one route sheet, identified by the saved-state key "id", through the DAO when delete()
 * is called. It toggles the inherited loading flag around the work and posts the outcome on result
 * as an Event<Boolean>.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.dao.RouteSheetsDao
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteRouteSheetViewModel @Inject constructor(
    state: SavedStateHandle,
    private val routeSheetsDao: RouteSheetsDao
) : BaseViewModel() {
    val routeSheetId: Long = state.get<Number>("id")!!.toLong()

    val mutableResult = MutableLiveData<Event<Boolean>>()
    val result: LiveData<Event<Boolean>> = mutableResult

    fun delete() {
        // Set before launching, so the flag is already on when delete() returns.
        loading.set(true)
        viewModelScope.launch {
            try {
                routeSheetsDao.deleteById(routeSheetId)
                // Posted only after deleteById returns. On an exception false is posted and the
                // trace is printed, and loading is still cleared in finally.
                mutableResult.postValue(Event(true))
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                ex.printStackTrace()
                mutableResult.postValue(Event(false))
            } finally {
                loading.set(false)
            }
        }
    }
}
