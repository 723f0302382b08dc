/*
 * Takes an organization selection action; invoke returns without reading it or emitting anything.
 */
package com.melrinia.cashdesk.android.server

class HandleSelectOrganizationRequest(
    private val organization: ServerAction.SelectOrganization,
    private val controller: ServerController
) {
    suspend operator fun invoke() {
    }
}
