/*
 * Converts a stored registration result entity into the shared-KKM result bean.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.db.entity.DocumentRegistrationResultEntity
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.DocumentRegistrationResult
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.RegistrationSuccessResponse
import com.melrinia.cashdesk.android.utils.gson

/**
 * The response is the only field that changes: its stored JSON string is parsed with Gson into
 * RegistrationSuccessResponse, and a null stays null; the other fields pass through by position.
 */
fun DocumentRegistrationResultEntity.toDocumentRegistrationResult() = DocumentRegistrationResult(
    documentId, response?.let { gson.fromJson(it, RegistrationSuccessResponse::class.java) }, kkmId,
    fiscalDocument, fiscalAmount, fiscalTime, fiscalSign, fiscalDrive, shiftNumber, receiptNumber,
    isSuccess
)
