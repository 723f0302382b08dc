package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.Position
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.LoyaltyRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.utils.LoyaltyRetailUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoyaltyUpdateViewModel @Inject constructor(
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val loyaltyRepository: LoyaltyRepository,
    private val calretecRepository: CalretecRepository,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    private val receiptsRepository: ReceiptsRepository,
) : BaseViewModel() {

    val appliedLoyaltyLiveData = MutableLiveData<Event<AppliedLoyalty>>()

    /**
     * "id" and "isOnlineOrder" must be in the saved state, or these throw.
     */
    private val orderId: Long = state.get<Long>("id")!!
    /**
     * Missing "cards" gives an empty list.
     */
    private val cards = state.get<Array<String>>("cards")?.toMutableList() ?: mutableListOf()
    private val isOnlineOrder: Boolean = state.get<Boolean>("isOnlineOrder")!!

    init {
        viewModelScope.launch {
            val req = if (isOnlineOrder) {
                val onlineOrder = onlineOrdersRepository.load(orderId)
                onlineOrder.clearLoyalty()
                onlineOrder.convertToAppliedLoyalty(cards)
            } else {
                val dbReceipt = receiptsRepository.loadLocalReceipt(orderId)
                // Merged items replace the receipt's own list before positions are built.
                dbReceipt.receipt.items = LoyaltyRetailUtils.mergeReceiptItems(dbReceipt)

                // Only items with quantity above zero become positions.
                AppliedLoyalty(
                    items = dbReceipt.receipt.items
                        .filter { it.quantity > BigDecimal.ZERO }
                        .map {
                            // An item with a nomenclatureId needs a stored nomenclature, or the !!
                            // throws; an item without one gets no barcode or vendor code.
                            it.nomenclatureId?.let { id ->
                                val nomenclatureEntity = calretecRepository.loadById(
                                    id,
                                    includeTabs = false
                                )!!
                                Position.convertToPosition(it, nomenclatureEntity.barcode, nomenclatureEntity.vendorCode)
                            }
                                ?: Position.convertToPosition(it)
                        },
                    cards = cards
                )
            }
            // With no cards, the request is posted unchanged and the loyalty service is never
            // called.
            if (cards.isEmpty()) {
                appliedLoyaltyLiveData.postValue(Event(req))
                return@launch
            }
            val body = userContext.requiredOrgId().let {
                loyaltyRepository.applyCodes(it, req) { error ->
                    errorMessage.postValue(Event(error))
                }
            }
            // A null body posts nothing; the error callback passed to applyCodes is the only
            // feedback then.
            if (body != null) {
                appliedLoyaltyLiveData.postValue(Event(body))
            }
        }
    }
}
