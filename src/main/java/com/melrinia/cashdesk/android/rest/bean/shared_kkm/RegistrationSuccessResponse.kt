package com.melrinia.cashdesk.android.rest.bean.shared_kkm

import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier

/** What a shared KKM reports back for a registered receipt: shift and receipt numbers, the organization's requisites and the cashier. */
data class RegistrationSuccessResponse(
    val fiscalDocRef: Long? = null,
    val fiscalNumber: Long? = null,
    val orgAddress: String? = null,
    val orgName: String? = null,
    val physicalAddress: String? = null,
    val cashier: Cashier? = null
)
