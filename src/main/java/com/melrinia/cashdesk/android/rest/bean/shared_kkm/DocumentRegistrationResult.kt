package com.melrinia.cashdesk.android.rest.bean.shared_kkm

import java.math.BigDecimal

/**
 * The outcome of registering one fiscal-processing document on this shared KKM, as reported to the
 * service: the fiscal requisites on success ([isSuccess]), or the [error].
 */
data class DocumentRegistrationResult(
    val documentId: Long? = null,
    val response: RegistrationSuccessResponse? = null,
    val kktId: Long? = null,
    val fiscalDocument: Long? = null,
    val fiscalAmount: BigDecimal? = null,
    val fiscalTime: Long? = null,
    val fiscalSign: Long? = null,
    val fiscalDrive: Long? = null,
    val shiftNumber: Long? = null,
    val receiptNumber: Long? = null,
    val isSuccess: Boolean = false,
    val error: RegistrationError? = null
)
