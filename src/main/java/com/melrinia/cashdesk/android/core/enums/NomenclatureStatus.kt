package com.melrinia.cashdesk.android.core.enums

/**
 * Why a good is out of regular sale; a good without a status is active. Stored as JSON, so the
 * catalogue queries compare with the quoted names.
 */
enum class NomenclatureStatus {
    NOT_ACTIVE,
    WITHDRAWN
}
