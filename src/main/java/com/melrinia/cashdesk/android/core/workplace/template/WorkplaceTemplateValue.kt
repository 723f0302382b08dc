package com.melrinia.cashdesk.android.core.workplace.template

/** One setting of a workplace template: its key ([name]) and value. */
class WorkplaceTemplateValue {
    var id: Long? = null
    var workplaceTemplateId: Long? = null
    var name: String? = null
    var templateValue: String? = null
}
