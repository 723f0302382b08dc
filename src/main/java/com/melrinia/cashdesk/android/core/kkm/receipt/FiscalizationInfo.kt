package com.melrinia.cashdesk.android.core.kkm.receipt

import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo

/**
 * How a receipt was registered: the outcome, the request sent to the register or the fiscal
 * processing service, the receipt and shift numbers it got, its fiscal requisites and the device
 * that made them. kkmId is the register's id on the server, -1 while it is not known yet.
 */
data class FiscalizationInfo(
    val operationStatus: OperationStatus,
    val requestNumber: String? = null,
    val requestDate: Long? = null,
    val status: String? = null,
    val receiptNumber: Long? = null,
    val shiftNumber: Long? = null,
    val sessionNumber: Long? = null,
    val receiptId: Long? = null,
    val fiscalInfo: FiscalInfo? = null,
    var deviceVendorInfo: DeviceVendorInfo? = null,
    var kkmId: Long? = deviceVendorInfo?.kkmId,
    val provider: String? = null,
    val externalLink: String? = null,
    val receipt: String? = null,
    val ismId: Long? = null,
    val externalId: Long? = null
)
