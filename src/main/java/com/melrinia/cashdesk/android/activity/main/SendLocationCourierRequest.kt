/*
 * Reports a courier's location through the receipts repository for the current organization.
 */
package com.melrinia.cashdesk.android.activity.main

import com.google.android.gms.maps.model.LatLng

internal suspend fun MainViewModel.sendLocationCourierRequest(location: LatLng) {
    // Throws if either context value is unset, before any request is made.
    val deviceToken = userContext.deviceToken!!
    val organization = userContext.currentOrganization!!
    receiptsRepository.sendLocationCourier(deviceToken, organization, location)
}
