package com.melrinia.cashdesk.android.core.enums

/** The kind of workplace an application is set up as. */
enum class WorkplaceApplicationType {
    RETAIL,
    HORECA,
    COURIER,
    DESKTOP,
    WEB_SERVER,
    TRANSPORT,
    COMMUNAL
}
