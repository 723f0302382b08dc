package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptFilter

class HandleReceiptsPage(
    private val page: ServerAction.GetReceiptsPage,
    private val controller: ServerController
) {
    suspend operator fun invoke() {
        // Every paging and filter field is copied one-to-one into ReceiptFilter, so a field added
        // to the page request must be mapped here too.
        controller.receiptsRepository.getReceiptListWithPagination(
            ReceiptFilter(
                page = page.page.page,
                pageSize = page.page.pageSize,
                offset = page.page.offset,
                isProcessed = page.page.isProcessed,
                isFiscalMode = page.page.isFiscalMode,
                startRRN = page.page.startRRN,
                startUUID = page.page.startUUID,
                finishRRN = page.page.finishRRN,
                finishUUID = page.page.finishUUID,
                authUUID = page.page.authUUID,
                filterByStatus = page.page.filterByStatus,
                filterByRefundMode = page.page.filterByRefundMode
            )
        ).let {
            // Only a completed query is answered; a thrown exception escapes invoke unsent.
            page.request.sendBack(
                ViewModelAction.Success(it)
            )
        }
    }
}
