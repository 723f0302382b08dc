package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptFilter

class HandleReceiptsPage(
    private val page: ServerAction.GetReceiptsPage,
    private val controller: ServerController
) {
    suspend operator fun invoke() {
        // The page request's limit and offset become the filter's page; the receipt status filters
        // the list.
        controller.receiptsRepository.getReceiptListWithPagination(
            ReceiptFilter(
                page = if (page.limit > 0) page.offset / page.limit else 0,
                pageSize = page.limit,
                offset = page.offset,
                filterByStatus = page.receiptStatus as String?
            )
        ).let {
            // Only a completed query is answered; a thrown exception escapes invoke unsent.
            controller.serverState.emit(
                ViewModelAction.Success(it, page.uuid as String?)
            )
        }
    }
}
