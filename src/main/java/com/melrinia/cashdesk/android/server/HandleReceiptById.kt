package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer

internal suspend fun ServerController.handleReceiptById(
    r: ServerAction.GetReceiptById,
) {
    // The receipt the fiscal processing knows under this external id, as the web server exchanges
    // receipts; an unknown id throws and the request gets no answer.
    val externalId = (r.externalId as Number).toLong()
    val container = receiptsRepository.receiptsDao.findReceiptsByOrganization(userContext.requiredOrgId())
        .first { it.externalId == externalId }
        .let { ReceiptServerContainer(it.uid, it.receipt!!) }
    serverState.emit(ViewModelAction.Success(container, r.uuid as String?))
}
