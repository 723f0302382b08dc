package com.melrinia.cashdesk.android.rest.bean.employees

/** A role an employee can have in the organization. */
data class PermissionRole(
    var id: String? = null,
    var name: String? = null,
    var permissions: List<String>? = null
)
