/*
 * Prepares what a GPS check needs when it is constructed: a settings client and the system
 * location manager, both taken from the given activity, and a location settings request for
 * high-accuracy updates. Callers learn that GPS is enabled through onGpsListener.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map

import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient

class GpsUtils(context: FragmentActivity) {
    private val context: Context = context
    private val settingsClient: SettingsClient
    private val locationManager: LocationManager
    private val settingsRequest: LocationSettingsRequest
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    interface onGpsListener {
        fun onGpsEnabled()
    }

    init {
        settingsClient = LocationServices.getSettingsClient(this.context)
        locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // The intervals are in milliseconds, so updates are requested every 10 s and accepted as
        // often as every 2 s.
        val builder = LocationSettingsRequest.Builder().addLocationRequest(
            LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = 10000
                fastestInterval = 2000
            }
        )
        settingsRequest = builder.build()
        builder.setAlwaysShow(true)
    }

}
