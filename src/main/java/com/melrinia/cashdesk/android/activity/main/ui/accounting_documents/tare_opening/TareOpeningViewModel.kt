/*
 * Holds three LiveData streams of one-shot events (message, navigation and result) for the
 * tare-opening screen. Nothing in this class posts to them, and the injected context is not kept.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class TareOpeningViewModel @Inject constructor(@ApplicationContext context: Context) : BaseViewModel() {
    val messageEvent: MutableLiveData<Event<Any>> = MutableLiveData()
    val navigationEvent: MutableLiveData<Event<Any>> = MutableLiveData()
    val resultEvent: MutableLiveData<Event<Any>> = MutableLiveData()

}
