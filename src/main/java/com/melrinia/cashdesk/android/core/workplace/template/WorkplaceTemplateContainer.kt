package com.melrinia.cashdesk.android.core.workplace.template

/** A workplace template with its setting values, as sent to the server. */
class WorkplaceTemplateContainer {
    var workplaceTemplate: WorkplaceTemplate? = null
    var workplaceTemplateValueList: List<WorkplaceTemplateValue> = emptyList()
}
