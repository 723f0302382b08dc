/*
 * Emits each contractor's info for an organization as a success for the request.
 */
package com.melrinia.cashdesk.android.server

internal suspend fun ServerController.handleReadContractors(
    r: ServerAction.ReadContractors,
) {
    // A null organizationId falls back to the session organization.
    val contractors = contractorRepository.findAll(r.organizationId as String? ?: userContext.requiredOrgId()).map { it.info }
    serverState.emit(ViewModelAction.Success(contractors, r.uuid as String?))
}
