/*
 * Backs the receipt search dialog. It keeps the form state in a ReportsSearchViewData and reads
 * the starting keyword from the saved state. When created, it looks up the receipt session for the
 * current trade object and device, and copies that session's internalSession into the form. The
 * two date buttons open a picker: the start date is stored as picked, and the end date is moved to
 * the end of the chosen day.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.dao.ReceiptSessionsDao
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReceiptsSearchViewModel @Inject constructor(
    receiptsSessionsDao: ReceiptSessionsDao,
    val userContext: UserContext,
    state: SavedStateHandle
) : BaseViewModel() {
    private val receiptSessionsDao = receiptsSessionsDao

    /**
     * Stays null until the lookup in init finishes, and after it if there is no current trade
     * object or no matching session.
     */
    private var currentSession: ReceiptSessionEntity? = null

    /** The current shift, once found: the binding's shift choice fills its number in. */
    val receiptSession: ReceiptSessionEntity? get() = currentSession

    /**
     * Null when the saved state has no keyWord entry.
     */
    val keyWord = state.get<String>("keyWord")
    val searchResult = MutableLiveData<Event<FoundReceipts>>()
    val searchViewData = ReportsSearchViewData()

    val resultEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Refers to the same LiveData instance as resultEvent, so observing either sees the same
     * events.
     */
    val resultEventData = resultEvent

    init {
        val calendar = Calendar.getInstance()

        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)

        // The lookup runs asynchronously, so the form's internalSession is filled in only after
        // the coroutine completes.
        viewModelScope.launch {
            userContext.currentTradeOject?.let { to ->
                val deviceId = userContext.deviceIdentifier

                currentSession = receiptSessionsDao.findSession(to, deviceId)
            }

            currentSession?.let {
                val session = it.internalSession.toString()
                searchViewData.internalSession = session
            }
        }
    }

    fun onChangeDateFromClicked(v: View) {
        // The picked value goes into dateFrom unchanged.
        showDatePicker(v.context) { date ->
            searchViewData.dateFrom = date
        }
    }

    fun onChangeDateToClicked(v: View) {
        showDatePicker(v.context) { date ->
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            // The picked day is rolled forward, so a search ending on that day also covers
            // receipts made later in that day.
            searchViewData.dateTo = DateUtils.rollTimeToTheEndOfTheDay(calendar).timeInMillis
        }
    }
}
