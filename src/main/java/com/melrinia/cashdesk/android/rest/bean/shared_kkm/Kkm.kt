package com.melrinia.cashdesk.android.rest.bean.shared_kkm

/**
 * This device's KKM as offered to the fiscal-processing service for shared use: vendor, model and
 * factory number, taxation, the organization's INN, registration and fiscal-storage numbers, the
 * current shift, the storage's end date, the FFD version and whether the shift is open.
 */
data class Kkm(
    val vendor: String?,
    val model: String?,
    val kkmNumber: String?,
    val taxSystem: String?,
    val inn: String?,
    val regNumber: String?,
    val fiscalStorageNumber: Long?,
    val shiftNumber: Long?,
    val fnEndDate: String?,
    val ffdVersion: String? = null,
    val shiftOpen: Boolean? = null
)
