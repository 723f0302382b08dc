/*
 * Adds a suspending repository call that asks the api for a shop's displacement documents tagged
 * with the supply attribute, limited to one parent document and a millisecond time range.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.document.enums.AttributeName
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import java.util.Calendar

/**
 * documentId is wrapped in a one-element list, so only documents under that single parent are
 * requested.
 */
internal suspend fun AccountingDocumentsRepository.syncSupplyDocuments(
        shopId: String,
        startDate: Calendar,
        endDate: Calendar,
        documentId: String
    ): Any? {
        // the two parameters after the document type keep their defaults
        val supplyDocsDeferred = api.getDocuments(
            shopId = shopId,
            beginDate = startDate.timeInMillis,
            endDate = endDate.timeInMillis,
            type = DocumentType.DISPLACEMENT,
            attributeName = AttributeName.SUPPLY,
            parentDocumentIdentities = mutableListOf(documentId)
        )
        // The awaited value is returned as Any?, so callers must cast it themselves.
        return supplyDocsDeferred.await()
    }
