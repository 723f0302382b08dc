package com.melrinia.cashdesk.android.core.beans

/** The kind of entity a server sync request is made for. */
enum class EntityType {
    ORGANIZATION
}
