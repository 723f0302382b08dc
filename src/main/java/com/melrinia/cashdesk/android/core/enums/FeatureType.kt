package com.melrinia.cashdesk.android.core.enums

/** Value type of a good's feature. */
enum class FeatureType {
    BOOLEAN,
    STRING,
    NUMBER,
    TAG,
    DATE,
    TIMESTAMP,
    INTERVAL
}
