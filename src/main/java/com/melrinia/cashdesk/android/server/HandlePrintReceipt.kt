package com.melrinia.cashdesk.android.server

private suspend fun ServerController.handlePrintReceipt(
    r: ServerAction.PrintReceipt,
) {
    val handler = uiHandler

    // The organization is loaded before the UI handler is called, so the print action carries it.
    val organization =
        organizationRepository.loadOrganization(userContext.requiredOrgId())

    handler.handle(r.response, WebServerViewModelAction.PrintReceipt(organization = organization))

}
