package com.melrinia.cashdesk.android.core.workplace

import com.melrinia.cashdesk.android.core.enums.WorkplaceApplicationType

/**
 * A workplace (one device running the app for an organization) as the server exchanges it: the
 * same fields as the stored WorkplaceEntity, converted to and from it field by field.
 */
data class Workplace(
    var id: Long? = null,
    var organizationId: String? = null,
    var name: String? = null,
    var sequenceId: Long? = null,
    var deviceToken: String? = null,
    var deviceIdentifier: String? = null,
    var applicationType: WorkplaceApplicationType? = null,
    var applicationVersion: String? = null,
    var accessTime: Long? = null,
    var templateId: Long? = null,
    var templateValueMap: Map<String, String>? = null,
    var parentId: Long? = null,
    var orderNumber: Int? = null,
    var orderNumberUpdateTime: Long? = null,
    var group: Boolean = false,
    var visible: Boolean = true
)
