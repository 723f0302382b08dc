/*
 * Shares statistics data between the tabs: group lists and found receipts go out as Event-wrapped
 * LiveData, and viewData holds the totals. It has no logic, so producers post values and observers
 * read them directly.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics

import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.FoundReceipts
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StatisticsSharedViewModel @Inject constructor() : BaseViewModel() {

    val groupsEvent = MutableLiveData<Event<List<Group>>>()
    val salesGroupsEvent = MutableLiveData<Event<List<Group>>>()
    val receiptsEvent = MutableLiveData<Event<FoundReceipts>>()
    val refundReceiptsEvent = MutableLiveData<Event<FoundReceipts>>()

    val viewData = StatisticsSharedViewData()

}
