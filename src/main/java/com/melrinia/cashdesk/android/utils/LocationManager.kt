/*
 * Asks the platform location service for one position fix and hands it to a callback. It picks the
 * best provider for empty criteria, disabled providers included. A disabled provider answers at
 * once with its last known location, which may be null. An enabled provider gets a one-shot update
 * delivered on the main looper. A missing location permission surfaces as SecurityException and is
 * reported to the callback as null.
 */
package com.melrinia.cashdesk.android.utils

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.os.Looper

class LocationManager(val context: Context) {

    fun getCurrentLocation(callback: (Location?) -> Unit) {

        try {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager

            val provider = locationManager.getBestProvider(Criteria(), false)

            if (!provider.isNullOrEmpty()) {
                if (!locationManager.isProviderEnabled(provider)) {
                    callback(locationManager.getLastKnownLocation(provider))
                    return
                }
                locationManager.requestSingleUpdate(provider, object : LocationListener {
                    override fun onLocationChanged(it: Location) {
                        callback(it)
                    }

                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    }

                    override fun onProviderEnabled(provider: String) {}

                    override fun onProviderDisabled(provider: String) {}
                }, Looper.getMainLooper())

                locationManager.getLastKnownLocation(provider)
            }

        } catch (securityException: SecurityException) {
            callback(null)
        }
    }

}
