/*
 * Deletes one employee from one trade object, both read from saved navigation arguments, and
 * signals the screen with a one-shot event once the repository reports success. The deletion runs
 * in viewModelScope, so it is cancelled if the view model is cleared before it finishes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.EmployeesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class RemoveEmployeeViewModel @Inject constructor(
    private val employeesRepository: EmployeesRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * checkNotNull throws IllegalStateException during construction when an argument is missing,
     * so this screen must always be opened with both trade_object and employee_id.
     */
    private val tradeObject: String = checkNotNull(state["trade_object"])
    private val employeeId: Long = checkNotNull(state["employee_id"])

    val removedEvent = MutableLiveData<Event<Any>>()
    val navigationEvent = MutableLiveData<Event<Any>>()

    @Suppress("UNUSED_PARAMETER")
    fun confirmRemoval(view: View?) {
        viewModelScope.launch {
            val deleted = employeesRepository.deleteEmployee(
                employeeId, listOf(tradeObject)
            )

            // When deleteEmployee returns false, nothing is posted and removedEvent keeps its
            // previous value.
            if (deleted) {
                removedEvent.postValue(Event(Any()))
            }
        }
    }
}
