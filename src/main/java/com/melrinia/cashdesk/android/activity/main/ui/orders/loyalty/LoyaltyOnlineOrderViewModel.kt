/*
 * Drives a screen that applies loyalty cards and point write-offs to an online order. The init
 * block loads the order into `container` and publishes its applied loyalty.
 * `calculateLoyaltiesWithPoints` builds a loyalty request from a freshly loaded copy of the order
 * and sends it to the repository, and `updateDiscount` writes the returned positions back onto the
 * container's items. `updateOrder` then stores the container and deletes the receipt kept under
 * the order id. Every method except `getLoyaltyItems`' empty case reads `container`, so each
 * assumes the init coroutine has finished.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Type
import com.melrinia.cashdesk.android.core.loyalty.Position
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.repository.LoyaltyRepository
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoyaltyOnlineOrderViewModel @Inject constructor(
    val userContext: UserContext,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val receiptsRepository: ReceiptsRepository,
    private val loyaltyRepository: LoyaltyRepository,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Assigned only inside the init coroutine, so reading it before that load completes throws
     * Kotlin's UninitializedPropertyAccessException.
     */
    lateinit var container: OnlineOrderContainer
    /**
     * Updated with postValue from coroutines, so observers see the change on the main thread.
     */
    val appliedLoyalty = MutableLiveData<AppliedLoyalty?>()
    val orderUpdateEvent = MutableLiveData<Event<Any>>()
    val discountUpdateEvent = MutableLiveData<Event<Any>>()
    private var updatingDiscount = false

    companion object {
        /**
         * Copies the discount, price, quantity and barcode of one loyalty position onto an order
         * item and sets its total from the item's discounted total. For example, with the setting
         * on and a position price of 0, price and discountedPrice both become 0.01.
         */
        fun applyPosition(
            model: LoyaltyOnlineOrderViewModel,
            item: OnlineOrderItem,
            position: Position,
            noZeroPriceReceiptItems: Boolean
        ) {
            item.discount = position.discount
            item.price = position.price
            item.discountedPrice = position.price
            item.quantity = position.quantity
            item.barcode = position.barcode
            // zero prices are replaced by the smallest amount when the setting forbids them
            if (position.price.compareTo(BigDecimal.ZERO) == 0 && noZeroPriceReceiptItems) {
                item.price = BigDecimal.valueOf(0.01)
                item.discountedPrice = item.price
            }
            item.total = item.totalDiscounted
            // A separate check from the price fix: if the item's discounted total is still zero,
            // the total alone is forced to 0.01.
            if (noZeroPriceReceiptItems && item.totalDiscounted.compareTo(BigDecimal.ZERO) == 0) {
                item.total = BigDecimal.valueOf(0.01)
            }
        }
    }

    init {
        viewModelScope.launch {
            // The order id must be present in the saved state, or `!!` throws here.
            container = onlineOrdersRepository.load(state["id"]!!)
            // Stored as a mutable list because `updateDiscount` appends item copies to it.
            container.onlineOrderItems = container.expandOnlyWeightItems().toMutableList()
            appliedLoyalty.postValue(container.appliedLoyalty)
        }
    }

    fun calculateLoyaltiesWithPoints(scores: BigDecimal) {
        viewModelScope.launch {
            loading.set(true)
            // The order is reloaded from storage and its loyalty cleared, so the request is built
            // from stored items rather than the container's edited ones.
            val updatedOrder = onlineOrdersRepository.load(container.onlineOrder.id)
            // Requires a loaded applied loyalty; `!!` throws otherwise.
            val applied = appliedLoyalty.value!!
            val codes = applied.cards as MutableList<String>
            updatedOrder.clearLoyalty()
            val request = updatedOrder.convertToAppliedLoyalty(codes)
            // the last scoring loyalty among the applied ones receives the points
            val scoresCode = applied.loyalties.filter { it.value.type == LoyaltyV2Type.SCORING }.keys.lastOrNull()
            val scoreLoyalty = applied.scoreCardLoyaltyMap?.get(scoresCode)
            // If no scoring loyalty exists, `scoresCode` is null, the lookup gives null and `!!`
            // throws.
            val available = applied.scoreCardLoyaltyMap?.get(scoresCode)!!.availableScoresWriteOff
            // With 100 points available and 150 requested, the error shows the 100 limit and no
            // request is sent. Requesting exactly 100 passes.
            if (available < scores) {
                errorMessage.postValue(Event("Максимум можно списать $available баллов"))
                loading.set(false)
                return@launch
            }
            // This changes the score card entry in the applied loyalty's own map, and the request
            // is then given that same map.
            scoreLoyalty?.scores = scores
            request.scoreCardLoyaltyMap = applied.scoreCardLoyaltyMap

            val organizationId = userContext.requiredOrgId()
            // Failures are reported through the callback. A null result skips the discount update,
            // but loading is still reset below.
            val updatedLoyalty = loyaltyRepository.applyCodes(organizationId, request) { errorMessage.postValue(Event(it)) }
            if (updatedLoyalty != null) {
                updateDiscount(updatedLoyalty)
                discountUpdateEvent.postValue(Event(Any()))
            }
            loading.set(false)
        }
    }

    fun updateDiscount(appliedLoyalty: AppliedLoyalty) {
        viewModelScope.launch {
            updatingDiscount = true
            val noZeroPriceReceiptItems = userContext.getBooleanProperty(BoolPref.NO_ZERO_PRICE_RECEIPT_ITEMS)
            val newItems = mutableListOf<OnlineOrderItem>()
            // Existing loyalty is cleared first. If no cards remain, nothing is reapplied and only
            // the cleared state is posted.
            container.clearLoyalty()
            if (appliedLoyalty.cards!!.isNotEmpty()) {
                for (item in container.onlineOrderItems) {
                    // Positions are matched to items by `uid` equal to `uuid`. Items with no
                    // matching position stay cleared.
                    val positions = appliedLoyalty.items.filter { it.uid == item.uuid }
                    if (positions.isNotEmpty()) {
                        val firstPosition = positions.first()
                        val otherPositions = positions.subList(1, positions.size)

                        applyPosition(this@LoyaltyOnlineOrderViewModel, item, firstPosition, noZeroPriceReceiptItems)

                        // every further position of the same item becomes a separate copy of it
                        newItems += otherPositions.map {
                            // The copy's id is null and its totalDiscount is zeroed before the
                            // position is applied. For an item with three positions, the first
                            // goes onto the item and two copies are appended.
                            val copy = item.copy(
                                id = null,
                                totalDiscount = BigDecimal.ZERO,
                            )
                            applyPosition(this@LoyaltyOnlineOrderViewModel, copy, it, noZeroPriceReceiptItems)
                            copy
                        }
                    }
                }
                // Copies are added after the loop, so the list is not modified while it is being
                // iterated.
                container.onlineOrderItems.addAll(newItems)
                // The sum includes the appended copies.
                appliedLoyalty.totalDiscount = container.onlineOrderItems.fold(BigDecimal.valueOf(0)) { acc, orderItem ->
                    acc + orderItem.totalDiscount
                }
                container.appliedLoyalty = appliedLoyalty
                container.updateOrderTotalAmount()
            }
            this@LoyaltyOnlineOrderViewModel.appliedLoyalty.postValue(appliedLoyalty)
        }
    }

    fun updateOrder() {
        viewModelScope.launch {
            updatingDiscount = false
            // True when any item's price differs from its original price or its original quantity
            // is zero, for example original price 10 with current price 9. The value is taken
            // before `prepareItems` runs.
            val weightCheck = container.onlineOrderItems.any { !(it.originalPrice == it.price && it.originalQuantity != BigDecimal.ZERO) }
            container.prepareItems()

            // Either condition marks the order as edited when it is stored.
            val edited = container.edited() || weightCheck
            onlineOrdersRepository.storeOnlineOrder(container, edited)
            receiptsRepository.deleteReceipt(container.onlineOrder.id)
            orderUpdateEvent.postValue(Event(Any()))
        }
    }

    fun getLoyaltyItems(loyalty: AppliedLoyalty?, recyclerView: RecyclerView): List<ItemViewModel> {
        // Gives no rows when there is no loyalty or it has no cards.
        if (loyalty == null || loyalty.cards.isNullOrEmpty())
            return emptyList()

        // Builds one row per card code, and each code must have an entry in `loyalties` or `!!`
        // throws. Delete does not change this list: it opens the update dialog with the order id
        // and the remaining codes.
        return loyalty.cards?.map { code ->
            LoyaltyItemViewModel(code, loyalty.loyalties[code]!!, loyalty.scoreCardLoyaltyMap?.get(code), delete = { codeToDelete ->
                val newCodes = loyalty.cards!!.minus(codeToDelete)
                recyclerView.findNavController().navigate(
                    LoyaltyOnlineOrderFragmentDirections.actionLoyaltyOnlineOrderFragmentToUpdateLoyaltyDialog(
                        container.onlineOrder.id,
                        newCodes.toTypedArray()
                    )
                )
            })
        }!!
    }
}
