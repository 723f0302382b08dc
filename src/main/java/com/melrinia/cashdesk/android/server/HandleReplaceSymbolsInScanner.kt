/*
 * Replies to a scanner request with the symbol of every stored replace-symbols entry, emitted as
 * Success with the request id.
 */
package com.melrinia.cashdesk.android.server

class HandleReplaceSymbolsInScanner(
    private val controller: ServerController,
    private val scanner: ServerAction.ReplaceSymbolsInScanner
) {
    suspend operator fun invoke() {
        controller.scannersRepository.replaceSymbolsDao.getAll().map { it.symbol }.let {
            controller.serverState.emit(ViewModelAction.Success(it, scanner.uuid as String?))
        }
    }
}
