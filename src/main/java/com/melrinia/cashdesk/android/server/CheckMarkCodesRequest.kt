package com.melrinia.cashdesk.android.server

private suspend fun checkMarkCodesRequest(
    action: ServerAction.CheckMarkCodes,
    controller: ServerController,
) {
    // Copies codes into a separate list, keeping order and duplicates; empty input yields empty
    // list.
    val markCodes = ArrayList<String>()
    for (code in action.codes) {
        markCodes.add(code)
    }

    controller.uiHandler.handleAction(
        WebServerViewModelAction.CheckMarkCodes(markCodes)
    )
}
