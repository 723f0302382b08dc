package com.melrinia.cashdesk.android.core.enums

/** Value type of a workplace setting. */
enum class SettingsValueType {
    BOOLEAN,
    STRING,
    DOUBLE,
    OBJECT
}
