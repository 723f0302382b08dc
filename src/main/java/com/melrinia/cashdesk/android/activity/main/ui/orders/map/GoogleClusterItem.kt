/*
 * Wraps one online order as a map cluster item at the given latitude and longitude; it supplies no
 * title or snippet, so both getters return null.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class GoogleClusterItem(
    lat: Double, lng: Double,
    val onlineOrderContainer: OnlineOrderContainer
) : ClusterItem {
    override fun getPosition(): LatLng {
        return mPosition
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    private val mPosition: LatLng = LatLng(lat, lng)

}
