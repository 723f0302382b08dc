/*
 * Holds the state of the dialog that prints a document by its fiscal document number. The number
 * and fiscal sign fields start as empty strings, and the error text starts unset. Separate event
 * streams signal print and dismiss; none of these values is validated here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.printByFd

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * The injected context is the application context, so keeping it in the view model does not hold
 * on to an activity.
 */
@HiltViewModel
class PrintByFdViewModel @Inject constructor(
        @ApplicationContext val context: Context
) : BaseViewModel() {

    // События печати
    val printEvents: MutableLiveData<Event<Any>> =
            MutableLiveData()

    // События отмены
    val dismissEvents: MutableLiveData<Event<Any>> =
            MutableLiveData()

    // Номер ФД
    val fdNumber: MutableLiveData<String> = MutableLiveData("")

    // Фискальный признак
    val fdValue: MutableLiveData<String> = MutableLiveData("")

    // Ошибка ввода номера ФД
    val errorText: MutableLiveData<String> = MutableLiveData()
}
