/*
 * Relays a scanned code to observers: onScan wraps the string in an Event and posts it to
 * scanEvent from a coroutine.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class ScanAddDeviceViewModel @Inject constructor() : BaseViewModel() {
    private val mutableScanEvent = MutableLiveData<Event<String>>()
    val scanEvent: MutableLiveData<Event<String>> = mutableScanEvent

    fun onScan(code: String) {
        viewModelScope.launch {
            // postValue hands the value to the main thread, so if several codes arrive before it
            // runs, observers see only the last one.
            mutableScanEvent.postValue(Event(code))
        }
    }
}
