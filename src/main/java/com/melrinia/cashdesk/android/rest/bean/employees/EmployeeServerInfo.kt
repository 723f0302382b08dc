package com.melrinia.cashdesk.android.rest.bean.employees

import com.melrinia.cashdesk.android.core.beans.employee.InvitationStatus

/** An employee of the organization as the backend keeps it. */
data class EmployeeServerInfo(
    var id: Long? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var patronymic: String? = null,
    var phoneNumber: String? = null,
    var orgId: String? = null,
    var userRole: String? = null,
    var permissions: List<String>? = null,
    var tradeObjects: List<String>? = null,
    var position: String? = null,
    var inn: String? = null,
    var status: InvitationStatus? = null
)
