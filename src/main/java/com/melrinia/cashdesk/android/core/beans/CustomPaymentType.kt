package com.melrinia.cashdesk.android.core.beans

import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum

/** A payment type an organization named itself, based on one of the standard kinds. */
data class CustomPaymentType(
    val name: String? = null,
    val basePaymentType: PaymentTypeEnum? = null
)
