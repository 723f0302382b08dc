package com.melrinia.cashdesk.android.server

internal suspend fun ServerController.handleReceiptById(
    r: ServerAction.GetReceiptById,
) {
    // Both loadContainer and buildServerContainer run with receiptsRepository as their receiver.
    val container = with(receiptsRepository) {
        loadContainer().buildServerContainer(isWebServer = true)
    }
    r.response(ViewModelAction.Success(container))
}
