/*
 * Loads the organisation's employees and permission roles off the main thread and exposes them as
 * LiveData for the employees screen. Each employee becomes an EmployeeItemModel whose callback
 * posts an Event carrying that employee, which the screen can observe to open details. Loading
 * starts once at construction and can be repeated through loadData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.EmployeesRepository
import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo
import com.melrinia.cashdesk.android.rest.bean.employees.PermissionRole

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class EmployeesViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val employeesRepository: EmployeesRepository,
    val userContext: UserContext
) : BaseViewModel() {

    private val employeeItems = MutableLiveData<List<ItemViewModel>>(emptyList())
    val employeeItemsView: MutableLiveData<List<ItemViewModel>> = employeeItems

    val permissionRoles = MutableLiveData<List<PermissionRole>>()

    /**
     * Posted from a row's detail callback with that row's employee.
     */
    val employeeDetailEvent = MutableLiveData<Event<EmployeeServerInfo>>()

    init {
        loadData {}
    }

    fun loadData(onFinish: () -> Unit) {
        // The coroutine runs on Dispatchers.IO, so results reach LiveData through postValue, and
        // onFinish is also called on that IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            val items = mutableListOf<ItemViewModel>()

            // The two requests run one after the other for the org id from userContext. If either
            // throws, the coroutine stops before the list is posted, onFinish runs or loading is
            // reset.
            val employees = employeesRepository.getEmployees(userContext.requiredOrgId())
            val permissionRoles = employeesRepository.getRoles(userContext.requiredOrgId())
            this@EmployeesViewModel.permissionRoles.postValue(permissionRoles)

            items.addAll(employees.map {
                // Each lambda captures its own employee, so a row posts exactly that record.
                EmployeeItemModel(it) {
                    employeeDetailEvent.postValue(Event(it))
                }
            })

            // The posted list replaces the previous one, so an empty result clears the screen.
            employeeItems.postValue(items)
            // onFinish runs right after the post is queued, so observers may not have received the
            // new list yet.
            onFinish()
            loading.set(false)
        }
    }
}
