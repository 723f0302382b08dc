/*
 * Checks whether Google Play services can be used, returning false for a null activity or any
 * result other than SUCCESS.
 */
package com.melrinia.cashdesk.android.utils

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object LocationUtils {

    @JvmStatic
    fun checkPlayServices(activity: FragmentActivity?, showAlert: Boolean): Boolean {
        if (null == activity) {
            return false
        }
        var available = false
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        if (ConnectionResult.SUCCESS == resultCode) {
            available = true
        } else {
            // A resolvable problem shows the platform error dialog only when showAlert is set, and
            // the method still returns false on this call.
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                if (showAlert) {
                    val errorDialog = googleApiAvailability.getErrorDialog(activity, resultCode, 9000)
                    errorDialog?.show()
                }
            }
        }
        return available
    }
}
