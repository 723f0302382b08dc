package com.melrinia.cashdesk.android.activity.main

/**
 * Coroutine that loads the organization for the current user context.
 */
class LoadOrganizationCoroutine(private val model: MainViewModel) {
    suspend operator fun invoke() {
        // The whole user context is handed over, not just the organization id.
        model.organizationRepository.loadOrganization(model.userContext)
    }
}
