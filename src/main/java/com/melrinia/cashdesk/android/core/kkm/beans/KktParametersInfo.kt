package com.melrinia.cashdesk.android.core.kkm.beans

/** Registration parameters a register prints on receipts: the organization and its addresses. */
data class KktParametersInfo(
    val orgName: String? = null,
    val orgAddress: String? = null,
    val physicalAddress: String? = null
)
