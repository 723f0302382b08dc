/*
 * Drives a screen that shows the current user's name and the arrival time, leaving time and stay
 * duration of their visit to the current trade object. On creation it loads the last visit from
 * VisitApi and fills UserProfileViewData, calling notifyPropertyChanged after each field so the
 * bound layout refreshes. markUserTime sends an arrival or leaving mark and, once it succeeds,
 * updates the same fields from the device clock. The shared dateFormat both renders the times and
 * parses startTime back, so the leaving-time duration relies on startTime keeping that pattern.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Visit
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.rest.ServerException
import com.melrinia.cashdesk.android.rest.api.VisitApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UserProfileViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    private val visitApi: VisitApi
) : BaseViewModel() {
    val viewData = UserProfileViewData()
    private var visit: Visit? = null
    /**
     * Minute precision only, so a startTime parsed back from this format has its seconds cut off.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())

    // The numbers passed to notifyPropertyChanged are the generated data binding property ids.
    init {
        viewModelScope.launch {
            // showBreak stays on while the request runs and is cleared after the try block,
            // whether it succeeded or caught a ServerException.
            viewData.showBreak = true
            viewData.notifyPropertyChanged(365)
            viewData.name = "${userContext.firstName} ${userContext.lastName}"
            viewData.notifyPropertyChanged(550)
            try {
                visit = HttpUtils.safeApiCall {
                    visitApi.getLastVisit(userContext.currentTradeOject).await()
                }.data
                // arrivalTime is used as epoch milliseconds.
                viewData.startTime = dateFormat.format(Date(visit!!.arrivalTime!!))
                viewData.notifyPropertyChanged(49)

                // A non-null leavingTime means the visit is closed: show the end time in red, show
                // the start control and show the stay duration. Otherwise the visit is open: the
                // control is disabled and the end control is shown instead.
                if (visit!!.leavingTime != null) {
                    viewData.endTime = dateFormat.format(Date(visit!!.leavingTime!!))
                    viewData.notifyPropertyChanged(256)
                    viewData.endColor = R.color.colorRed
                    viewData.notifyPropertyChanged(257)
                    viewData.showStart = true
                    viewData.notifyPropertyChanged(571)
                    // stayTime is split into hours and minutes, e.g. 135 gives "02:15".
                    viewData.breakTime = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        visit!!.stayTime!! / 60,
                        visit!!.stayTime!! % 60
                    )
                    viewData.notifyPropertyChanged(570)
                } else {
                    viewData.endColor = R.color.colorPrimary
                    viewData.notifyPropertyChanged(257)
                    viewData.showStart = false
                    viewData.notifyPropertyChanged(571)
                    viewData.enabled = false
                    viewData.notifyPropertyChanged(64)
                    viewData.showEnd = true
                    viewData.notifyPropertyChanged(69)
                }
                viewData.startColor = R.color.colorAccent
                viewData.notifyPropertyChanged(50)
            } catch (e: ServerException) {
                // On a server error both colours fall back to the primary colour and the time
                // fields keep their initial values.
                viewData.startColor = R.color.colorPrimary
                viewData.notifyPropertyChanged(50)
                viewData.endColor = R.color.colorPrimary
                viewData.notifyPropertyChanged(257)
            }
            viewData.showBreak = false
            viewData.notifyPropertyChanged(365)
        }
    }

    fun markUserTime(startWork: Boolean) {
        // startWork chooses arrival (true) or leaving (false). Any exception from the call or from
        // checkSuccess posts an error and returns before the view data is touched, so the screen
        // keeps its previous state.
        viewModelScope.launch {
            try {
                when {
                    startWork -> HttpUtils.safeApiCall {
                        visitApi.markArrivalTime(userContext.currentTradeOject).await()
                    }
                    else -> HttpUtils.safeApiCall {
                        visitApi.markLeavingTime(userContext.currentTradeOject).await()
                    }
                }.checkSuccess()
            } catch (e: Exception) {
                errorMessage.postValue(Event("Ошибка: ${e.message}"))
                return@launch
            }
            // Displayed times come from the device clock, not from the server response.
            val current = Calendar.getInstance().timeInMillis
            val strCurDateTime = dateFormat.format(Date(current))
            if (startWork) {
                viewData.startTime = strCurDateTime
                viewData.notifyPropertyChanged(49)
                viewData.enabled = false
                viewData.notifyPropertyChanged(64)
                viewData.showEnd = true
                viewData.notifyPropertyChanged(69)
                // After arrival the screen shows the open-visit state that init also produces:
                // placeholder end time, primary end colour and an empty duration.
                viewData.endTime = "--:--"
                viewData.notifyPropertyChanged(256)
                viewData.endColor = R.color.colorPrimary
                viewData.notifyPropertyChanged(257)
                viewData.showStart = false
                viewData.notifyPropertyChanged(571)
                viewData.breakTime = ""
                viewData.notifyPropertyChanged(570)
                infoMessage.postValue(Event("${context.getString(R.string.arrival_time)} $strCurDateTime"))
            } else {
                viewData.endTime = strCurDateTime
                viewData.notifyPropertyChanged(256)
                viewData.enabled = true
                viewData.notifyPropertyChanged(64)
                viewData.showEnd = false
                viewData.notifyPropertyChanged(69)
                viewData.endColor = R.color.colorRed
                viewData.notifyPropertyChanged(257)
                viewData.showStart = true
                viewData.notifyPropertyChanged(571)
                try {
                    // The duration is measured from the displayed startTime, e.g. start 09:10 and
                    // now 17:45 give 515 minutes, shown as "08:35".
                    val date = dateFormat.parse(viewData.startTime)
                    if (date != null) {
                        // 60000 ms per minute; integer division drops partial minutes.
                        val breakMin = (current - date.time) / 60000
                        val hours = breakMin / 60
                        val resMin = breakMin % 60
                        viewData.breakTime = String.format(
                            Locale.getDefault(), "%02d:%02d", hours, resMin
                        )
                        viewData.notifyPropertyChanged(570)
                    }
                } catch (e: ParseException) {
                    // A parse failure leaves breakTime unchanged, but the leaving message below is
                    // still posted.
                    errorMessage.postValue(Event("Ошибка: ${e.message}"))
                }
                infoMessage.postValue(Event("${context.getString(R.string.leaving_time)} $strCurDateTime"))
            }
        }
    }
}
