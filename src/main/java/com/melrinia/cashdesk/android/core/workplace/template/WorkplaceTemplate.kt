package com.melrinia.cashdesk.android.core.workplace.template

/** A named set of workplace settings; a hidden one ([visible] false) belongs to a single workplace. */
data class WorkplaceTemplate(
    var id: Long? = null,
    var organizationId: String? = null,
    var name: String? = null,
    var changed: Long = 0,
    var visible: Boolean = true
)
