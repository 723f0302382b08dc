/*
 * Converts a received location to a LatLng and passes it to the main activity's view model on an
 * IO coroutine.
 */
package app.main

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationReceivedCallback(private val activity: MainActivity) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // A null location is ignored and nothing is updated.
        if (location != null) {
            activity.viewModel.run {
                val latLng = LatLng(location.latitude, location.longitude)
                // Launched in viewModelScope, so the update is cancelled with the view model.
                viewModelScope.launch(Dispatchers.IO) {
                    updateLocation(latLng)
                }
            }
        }
    }
}
