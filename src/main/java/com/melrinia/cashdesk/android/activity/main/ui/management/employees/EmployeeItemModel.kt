/*
 * Wraps one employee record as a row using the item_employee layout, with label fixed at 0. detail
 * is a caller-supplied callback, and EmployeesViewModel uses it to post that employee as a detail
 * event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo

data class EmployeeItemModel(
    val employee: EmployeeServerInfo,
    val detail: () -> Unit
) : ItemViewModel {
    override val label: Int
        get() = 0
    override val layoutId: Int = R.layout.item_employee
}
