package com.melrinia.cashdesk.android.server

class HandleReceiptsPage(
    private val page: ServerAction.GetReceiptsPage,
    private val controller: ServerController
) {
    suspend operator fun invoke() {
        // A page of the organization's receipts by the request's offset and limit; the receipt
        // status, when given, narrows the list first.
        controller.receiptsRepository.receiptsDao.findReceiptsByOrganization(
            page.organizationId as String? ?: controller.userContext.requiredOrgId()
        ).filter {
            page.receiptStatus == null || it.status?.name == page.receiptStatus.toString()
        }.drop(page.offset).take(page.limit).let {
            // Only a completed query is answered; a thrown exception escapes invoke unsent.
            controller.serverState.emit(
                ViewModelAction.Success(it, page.uuid as String?)
            )
        }
    }
}
