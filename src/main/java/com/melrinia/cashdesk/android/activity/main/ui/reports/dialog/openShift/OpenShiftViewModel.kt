/*
 * Exposes two event streams for the open-shift dialog: one to close it and one to confirm opening
 * the shift. The class has no logic of its own and only carries these events.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift

import androidx.lifecycle.MutableLiveData

import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class OpenShiftViewModel @Inject constructor() : BaseViewModel() {


    // События обработки диалога
    val closeEvents: MutableLiveData<Event<Any>> = MutableLiveData()

    // Событие подтверждения открытия смены
    val confirmEvents: MutableLiveData<Event<Any>> = MutableLiveData()
}
