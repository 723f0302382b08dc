/*
 * Runs the block and emits its ViewModelAction to serverState; if the block throws, nothing is
 * emitted.
 */
package com.melrinia.cashdesk.android.server

private suspend fun executeActionWithResult(
    controller: ServerController,
    action: suspend () -> ViewModelAction<Any>,
) {
    controller.serverState.emit(action())
}
