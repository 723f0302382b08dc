package com.melrinia.cashdesk.android.core.kkm.beans

/**
 * Registration parameters a KKM reports about its owner: the organization's name and address and
 * the address where the register stands. They go into the shared-KKM registration answer.
 */
data class KktParametersInfo(
    val orgName: String?,
    val orgAddress: String?,
    val physicalAddress: String?
)
