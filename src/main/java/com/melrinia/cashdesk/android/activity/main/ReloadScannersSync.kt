/*
 * Reloads the model's scanners for the current organization, throwing when no organization is set.
 */
package com.melrinia.cashdesk.android.activity.main

private suspend fun MainViewModel.reloadScannersSync() {
    val userOrganization = userContext.currentOrganization!!
    scanners = devicesRepository.scannerSettingsDao.getByOrganization(userOrganization)
}
