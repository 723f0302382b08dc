package com.melrinia.cashdesk.android.core.beans

/** The payment types an organization offers at the desk, in display order. */
data class OrganizationPaymentTypes(
    val paymentTypeList: List<CustomPaymentType>? = null
)
