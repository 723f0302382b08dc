/*
 * Shows online orders as clustered map markers and feeds the chosen one into the view model. The
 * map loads asynchronously, so clusters may arrive before a ClusterManager exists. showClusters
 * ignores them until then, and onMapReady replays the current value. A marker tap writes both
 * selectedItem and selectedOrder, and the view model's events show snackbars or open the dialer.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.clustering.ClusterManager
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentOrdersMapBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The courier's own and the unassigned orders as markers on a map. A marker selects its order for
 * the panel below, from which the order is taken or its client called. The map itself is drawn
 * by Google Play services.
 */
@AndroidEntryPoint(Fragment::class)
class OnlineOrdersGoogleMapFragment : Hilt_OnlineOrdersGoogleMapFragment() {

    private val viewModel: OnlineOrdersGoogleMapViewModel by lazy { ViewModelProvider(this)[OnlineOrdersGoogleMapViewModel::class.java] }

    /**
     * Null until the map is ready; showClusters returns early while it is null.
     */
    private var clusterManager: ClusterManager<GoogleClusterItem>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentOrdersMapBinding>(inflater, R.layout.fragment_orders_map, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses a map fragment already in the child fragment manager, as after recreation, and
        // only otherwise adds one. commitNow attaches it synchronously before getMapAsync is
        // called.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(R.id.map, it).commitNow()
            }
        mapFragment.getMapAsync { map -> onMapReady(map) }

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { activity?.showLongSnackbar(it) })
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
        // permission is needed.
        viewModel.phoneCallEvent.observe(viewLifecycleOwner, EventObserver { phone ->
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        })
        // A plain observer: LiveData redelivers the latest clusters when the view is recreated.
        viewModel.clusters.observe(viewLifecycleOwner) { showClusters(it) }
    }

    private fun onMapReady(map: GoogleMap) {
        val manager = ClusterManager<GoogleClusterItem>(requireContext(), map)
        // The ClusterManager acts as both camera-idle and marker-click listener, so panning or
        // zooming re-clusters and taps reach its item click listener.
        map.setOnCameraIdleListener(manager)
        map.setOnMarkerClickListener(manager)
        manager.setOnClusterItemClickListener { item ->
            viewModel.selectedItem = item
            viewModel.selectedOrder.value = item.onlineOrderContainer
            // Returning true consumes the tap, so the map's default marker handling does not run.
            true
        }
        clusterManager = manager
        // Clusters delivered before this point were dropped by showClusters, so the current value
        // is drawn now.
        viewModel.clusters.value?.let { showClusters(it) }
    }

    private fun showClusters(containers: OnlineOrdersGoogleMapViewModel.ClusterContainers) {
        val manager = clusterManager ?: return
        // Items are replaced wholesale, so orders absent from the new set vanish; cluster() then
        // redraws.
        manager.clearItems()
        manager.addItems(containers.myClusterItems)
        manager.addItems(containers.newClusterItems)
        manager.cluster()
    }
}
