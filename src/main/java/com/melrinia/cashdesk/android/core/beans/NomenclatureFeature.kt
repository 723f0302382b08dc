package com.melrinia.cashdesk.android.core.beans

/** The value a good has for one of the organization's features. */
data class NomenclatureFeature(
    val id: Long? = null,
    val nomenclatureId: Long? = null,
    val featureId: Long? = null,
    val featureValue: String? = null
)
