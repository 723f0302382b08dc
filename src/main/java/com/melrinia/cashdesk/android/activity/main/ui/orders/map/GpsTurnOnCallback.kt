package com.melrinia.cashdesk.android.activity.main.ui.orders.map

import com.google.android.gms.location.LocationSettingsResponse

/**
 * Passes a successful location-settings response on to the listener, and does nothing when there
 * is none.
 */
private class GpsTurnOnCallback(private val listener: GpsUtils.onGpsListener?) :
    (LocationSettingsResponse) -> Unit {
    override fun invoke(response: LocationSettingsResponse) {
        //check to see if the listener was specified
        listener?.onGpsEnabled()

    }
}
