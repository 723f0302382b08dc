/*
 * Backs the screen that creates a new employee or edits an existing one. Construction parses the
 * role list and an optional employee from saved-state JSON. A coroutine then loads trade objects,
 * fills the form and builds the checkbox items. selectedTradeObjects maps each trade object id to
 * its checked state: item callbacks write to it and createEmployee reads it. createEmployee
 * validates the form, then sends an update when an employee was passed in or a create otherwise,
 * and posts finishEvent on success.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceTradeObjectItemModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.EmployeesRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo
import com.melrinia.cashdesk.android.rest.bean.employees.PermissionRole
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.formatPhone
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.launch

import javax.inject.Inject

@HiltViewModel
class AddEmployeeViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val employeesRepository: EmployeesRepository,
    val tradeObjectRepository: TradeObjectRepository,
    val userContext: UserContext,
    state: SavedStateHandle,
) : BaseViewModel() {
    val viewData = AddEmployeeViewData()

    /**
     * The "roles" entry is required, and a missing key fails construction through !!. The value is
     * parsed as a JSON array of PermissionRole.
     */
    val roles: List<PermissionRole> = gson.fromJson(
        state.get<String>("roles")!!,
        TypeToken.getParameterized(List::class.java, PermissionRole::class.java).type
    )
    /**
     * A present "employee" entry puts the screen in edit mode. Its absence means a new employee.
     */
    val employee = state.get<String>("employee")?.let { gson.fromJson(it, EmployeeServerInfo::class.java) }

    val finishEvent = MutableLiveData<Event<Any>>()

    val selectedTradeObjects = mutableMapOf<String, Boolean>()
    val tradeObjects = MutableLiveData<List<TradeObjectEntity>>(emptyList())
    val tradeObjectItems = MutableLiveData<List<ItemViewModel>>(emptyList())
    val tradeObjectItemsAlias = tradeObjectItems

    val firstNameEvent = MutableLiveData<Event<String>>()

    init {
        viewModelScope.launch {
            tradeObjects.value = tradeObjectRepository.getTradeObjects(
                userContext.requiredUserId(),
                userContext.requiredOrgId()
            )

            // Roles with null or empty names are dropped, so they cannot be picked. The filter
            // ensures the name is non-null for the !!.
            viewData.roleNames = roles.filter { !it.name.isNullOrEmpty() }.map { it.name!! }

            // Cashier is preselected when such a role exists
            if (roles.any { it.name == "Кассир" }) {
                viewData.userRole = "Кассир"
            }

            if (employee != null) {
                tradeObjects.value?.forEach {
                    // In edit mode, only trade objects listed on the employee start checked. A
                    // null list leaves all of them unchecked.
                    selectedTradeObjects[it.id!!] = employee.tradeObjects?.contains(it.id) ?: false
                }
                viewData.phoneNumber = employee.phoneNumber.formatPhone()
                viewData.inn = employee.inn ?: ""
                viewData.firstName = employee.firstName ?: ""
                viewData.lastName = employee.lastName ?: ""
                viewData.patronymic = employee.patronymic ?: ""
                viewData.position = employee.position ?: ""
                // Overrides the preselection above and falls back to the cashier role when the
                // employee has none.
                viewData.userRole = employee.userRole ?: "Кассир"

                firstNameEvent.postValue(Event(viewData.firstName))
            } else {
                // A new employee starts with every loaded trade object checked.
                tradeObjects.value?.forEach {
                    selectedTradeObjects[it.id!!] = true
                }
            }

            // Runs after the map is filled, so the items show the initial checked states.
            updateTradeObjects()
        }
    }

    fun createEmployee(view: View) {
        viewModelScope.launch {
            var valid = true

            // All four checks run before returning, so every empty field is marked at once. Errors
            // are cleared first, then set here.
            viewData.phoneNumberError = ""
            viewData.firstNameError = ""
            viewData.lastNameError = ""
            viewData.userRoleError = ""
            if (viewData.phoneNumber.isEmpty()) {
                viewData.phoneNumberError = context.getString(R.string.error_empty_field)
                valid = false
            }
            if (viewData.firstName.isEmpty()) {
                viewData.firstNameError = context.getString(R.string.error_empty_field)
                valid = false
            }
            if (viewData.lastName.isEmpty()) {
                viewData.lastNameError = context.getString(R.string.error_empty_field)
                valid = false
            }
            // A non-empty role passes when it matches a loaded role, or when it equals the edited
            // employee's stored role. This lets an unlisted role be kept but not newly chosen.
            // Example: with roles A and B and employee role C, C passes, D fails, and an empty
            // role always fails.
            if (viewData.userRole.isEmpty() || (roles.none { it.name == viewData.userRole } && viewData.userRole != employee?.userRole)) {
                viewData.userRoleError = context.getString(R.string.error_empty_field)
                valid = false
            }

            if (!valid) {
                return@launch
            }

            loading.set(true)
            // Used as a set of checked ids; only its keys are sent below.
            val tradeObjects = HashMap<String, String>()

            this@AddEmployeeViewModel.tradeObjects.value?.forEach {
                if (selectedTradeObjects[it.id] == true) {
                    tradeObjects[it.id!!] = ""
                }
            }

            // Permissions come from the chosen role. When that role is not in the loaded list,
            // which the check above allows only for the employee's stored role, they fall back to
            // the employee's existing permissions. The phone is normalized before sending.
            val info = EmployeeServerInfo(
                id = employee?.id,
                firstName = viewData.firstName,
                lastName = viewData.lastName,
                patronymic = viewData.patronymic,
                phoneNumber = PlainUtils.normalizePhone(viewData.phoneNumber),
                orgId = userContext.currentOrganization,
                userRole = viewData.userRole,
                permissions = roles.firstOrNull { it.name == viewData.userRole }?.permissions ?: employee?.permissions,
                tradeObjects = tradeObjects.keys.toList(),
                position = viewData.position,
                inn = viewData.inn
            )

            val res = if (employee != null) {
                employeesRepository.updateEmployee(info)
            } else {
                employeesRepository.createEmployee(info)
            }

            // On failure the screen stays open with no error set here. loading is cleared either
            // way.
            if (res) {
                finishEvent.postValue(Event(Any()))
            }

            loading.set(false)
        }
    }

    fun updateTradeObjects() {
        viewModelScope.launch {
            // Requires tradeObjects to hold a list. Each item writes its toggle back into
            // selectedTradeObjects by id, so createEmployee reads the map rather than the item
            // list. Items are editable unless viewData.readOnly is true.
            tradeObjectItems.postValue(tradeObjects.value!!.map {
                WorkplaceTradeObjectItemModel(it.name ?: "", selectedTradeObjects[it.id] ?: false, !viewData.readOnly) { value ->
                    selectedTradeObjects[it.id!!] = value
                }
            })
        }
    }
}
