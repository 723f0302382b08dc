/*
 * Backs the orders map. On creation it loads the user's own orders and then the available ones,
 * and it can keep only current orders. It geocodes each order's address off the main thread and
 * publishes both lists of points together through clusters. Loading errors go to errorMessage and
 * lost connections to infoMessage. It also builds sorted item rows for a selected order and
 * toggles a details panel with a rotating arrow image.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map

import android.content.Context
import android.location.Geocoder
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageSwitcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderItemViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class OnlineOrdersGoogleMapViewModel @Inject constructor(
    @ApplicationContext
    val context: Context, private val userContext: UserContext,
    private val onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel() {
    private val messageLiveData = MutableLiveData<Event<String>>()
    private val clusterLiveData = MutableLiveData<ClusterContainers>()
    private val selectedOrderLiveData = MutableLiveData<OnlineOrderContainer?>()
    /**
     * This is the same LiveData object as clusterLiveData, so outside code can also set it; each
     * loadData run posts one ClusterContainers to it.
     */
    val clusters: MutableLiveData<ClusterContainers> = clusterLiveData
    val selectedOrder: MutableLiveData<OnlineOrderContainer?> = selectedOrderLiveData
    var selectedItem: GoogleClusterItem? = null
    /**
     * Holds the most recent closing animation set on the switcher; toggleContent checks identity
     * against it to decide which state comes next.
     */
    private var lastCloseAnimation: Animation? = null

    /** The phone of the selected order's client, to call. */
    val phoneCallEvent = MutableLiveData<Event<String>>()

    /**
     * Loading starts as soon as the view model is created, and because it runs in viewModelScope
     * it is cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            loadData()
        }
    }

    /**
     * Fetches the two lists one after the other with no page size or offset, filters each the same
     * way, geocodes them and posts the result only after both are built.
     */
    private suspend fun loadData() {
        val it = onlineOrdersRepository.loadMy(
            userContext.requiredOrgId(),
            pageSize = null,
            pageOffset = null,
            userLogin = userContext.login,
            onError = { errorMessage.postValue(Event(it)) },
            onNoConnection = { infoMessage.postValue(Event(it)) })

        val myOrders = it.items

        // With SHOW_ACTUAL_ORDERS on, orders without a delivery time are dropped and future
        // deliveries are kept, while past ones stay only if they fall on today. For example, at
        // 12:00 a delivery at 08:00 today stays, but one from yesterday is dropped.
        val myOrdersUI = if (userContext.getBooleanProperty(BoolPref.SHOW_ACTUAL_ORDERS)) {
            myOrders.filter { order ->
                val deliveryTime = order.onlineOrder.deliveryTime
                deliveryTime?.let { time ->
                    if (time <= System.currentTimeMillis()) {
                        return@filter DateUtils.isSameDayAsCurrent(time)
                    }
                    return@filter true
                } ?: false

            }
        } else {
            myOrders
        }

        val itNew = onlineOrdersRepository.loadAvailable(
            userContext.requiredOrgId(),
            page = null,
            pageSize = null,
            onError = { errorMessage.postValue(Event(it)) },
            onOfflineError = { infoMessage.postValue(Event(it)) })

        val newOrders = itNew.items

        val newOrdersUI = if (userContext.getBooleanProperty(BoolPref.SHOW_ACTUAL_ORDERS)) {
            newOrders.filter { order ->
                val deliveryTime = order.onlineOrder.deliveryTime
                deliveryTime?.let { time ->
                    if (time <= System.currentTimeMillis()) {
                        return@filter DateUtils.isSameDayAsCurrent(time)
                    }
                    return@filter true
                } ?: false

            }
        } else {
            newOrders
        }

        // Geocoder lookups block, so both lists are built on the IO dispatcher, one after the
        // other.
        val myClusterItems = withContext(Dispatchers.IO) {
            buildClusterItems(this@OnlineOrdersGoogleMapViewModel, myOrdersUI)
        }
        val newClusterItems = withContext(Dispatchers.IO) {
            buildClusterItems(this@OnlineOrdersGoogleMapViewModel, newOrdersUI)
        }

        clusterLiveData.postValue(ClusterContainers(myClusterItems, newClusterItems))
    }

    class ClusterContainers(
        val myClusterItems: List<GoogleClusterItem>,
        val newClusterItems: List<GoogleClusterItem>
    )

    /** The selected order's positions as rows, by description, as on the order card. */
    fun getOnlineOrderItemsViewModels(items: List<OnlineOrderItem>?): List<ItemViewModel> =
        items?.sortedBy { it.description }?.map(::OnlineOrderItemViewModel) ?: emptyList()

    /**
     * Each call flips the panel between shown and hidden and moves the switcher to its next image.
     */
    fun toggleContent(imageSwitcher: ImageSwitcher, content: View) {
        val rotateOpen = AnimationUtils.loadAnimation(context, R.anim.rotate_center_down)
        val rotateClose = AnimationUtils.loadAnimation(context, R.anim.rotate_center_up)

        // The in-animation alternates. On first use or after a close it opens; otherwise it closes
        // and records that animation instance. Animations are loaded fresh on every call, so this
        // identity check is the only thing that tells the two states apart.
        if (imageSwitcher.inAnimation == null || imageSwitcher.inAnimation === lastCloseAnimation) {
            imageSwitcher.inAnimation = rotateOpen
        } else {
            imageSwitcher.inAnimation = rotateClose
            lastCloseAnimation = rotateClose
        }
        imageSwitcher.showNext()
        //Пример обработки двух состояний
        if (content.visibility == View.GONE) {
            content.visibility = View.VISIBLE
        } else {
            content.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Returns one cluster item per order whose address geocodes. Orders with no usable
         * address, no match or a failed lookup are left out. Orders that share a point get their
         * longitude nudged so no two items sit on the same spot.
         */
        fun buildClusterItems(
            model: OnlineOrdersGoogleMapViewModel,
            orders: List<OnlineOrderContainer>
        ): ArrayList<GoogleClusterItem> {
            val clusterItems = arrayListOf<GoogleClusterItem>()
            // Because entries are keyed by order, the spreading pass follows HashMap order, not
            // input order; which of several duplicates keeps the exact point is not tied to list
            // position.
            val orderPointsMap = HashMap<OnlineOrderContainer, LatLng>()

            for (order in orders) {
                // The order's own address is used unless PlainUtils reports it null or empty. In
                // that case the client's address is used, and it may itself be null.
                val address = if (!PlainUtils.isNullOrEmpty(order.onlineOrder.address)) {
                    order.onlineOrder.address
                } else {
                    order.client?.address
                }

                var latLng: LatLng? = null
                address?.apply {
                    val geocoder = Geocoder(model.context)
                    try {
                        // Asks for at most one match and treats a null result as none. Any
                        // exception is swallowed, which leaves latLng null.
                        val locationList = geocoder.getFromLocationName(this, 1) ?: emptyList()
                        if (locationList.isNotEmpty()) {
                            latLng =
                                LatLng(locationList[0].latitude, locationList[0].longitude)
                        }
                    } catch (ex: Exception) {
                    }
                }

                latLng?.apply { orderPointsMap[order] = this }
            }

            // Each pass takes the first remaining point, then removes every later entry with
            // exactly equal coordinates and shifts each one by a further 0.0001 degrees of
            // longitude. Three orders at (10.0, 20.0) end at longitudes 20.0, 20.0001 and 20.0002,
            // all at latitude 10.0.
            var iter = orderPointsMap.iterator()

            // orders sharing the same coordinates get a small longitude offset each
            while (iter.hasNext()) {
                val entry = iter.next()
                var lat = entry.value.latitude
                var long = entry.value.longitude
                val order = entry.key
                // The entry is removed before the inner scan, so it is never matched against
                // itself. Matches are tested against entry.value, the original point, not the
                // shifted one.
                iter.remove()
                clusterItems.add(GoogleClusterItem(lat, long, order))

                while (iter.hasNext()) {
                    val inEntry = iter.next()
                    val innerLatLng = inEntry.value
                    if (innerLatLng.latitude == entry.value.latitude && innerLatLng.longitude == entry.value.longitude) {
                        long += 0.0001
                        val addedItem = GoogleClusterItem(lat, long, inEntry.key)
                        clusterItems.add(addedItem)
                        iter.remove()
                    }
                }
                // The scan restarts from the head of the map; matched entries are already gone, so
                // the loop ends once the map is empty.
                iter = orderPointsMap.iterator()
            }

            return clusterItems
        }
    }
}
