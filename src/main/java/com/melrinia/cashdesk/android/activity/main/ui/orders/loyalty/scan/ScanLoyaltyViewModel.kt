package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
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

/**
 * ViewModel для скана скидочной карты
 */
@HiltViewModel
class ScanLoyaltyViewModel @Inject constructor(
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val loyaltyRepository: LoyaltyRepository,
    private val calretecRepository: CalretecRepository,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    private val receiptsRepository: ReceiptsRepository,
) : BaseViewModel() {

    private val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    val viewData = ScanLoyaltyViewData()

    val loyaltyLiveData: MutableLiveData<Event<AppliedLoyalty>> = MutableLiveData()

    /**
     * Required argument: the view model fails to build if it is absent.
     */
    private val orderId: Long = checkNotNull(state["id"])

    private val isOnlineOrder: Boolean = checkNotNull(state["isOnlineOrder"])

    /**
     * Cards already applied to this order. Each submit appends the entered number, and a failed
     * apply removes it again.
     */
    private val cards: MutableList<String> = state.get<Array<String>>("cards")?.toMutableList() ?: mutableListOf()

    /**
     * метод для применения введенного/считанного кода скидочной карты в поле расчета скидок
     *
     * @param view вью для отображения ошибочных сообщений
     */
    fun onSubmit(view: View?) {
        // A null view does nothing, because its context is needed for the error text.
        view?.let {
            val context = view.context

            if (viewData.cardNumber.isEmpty()) {
                viewData.errorMessage = context.getString(R.string.field_empty_error)
                viewData.notifyPropertyChanged(112)
            } else {
                viewModelScope.launch {
                    loading.set(true)
                    val appliedLoyalty = if (isOnlineOrder) {
                            val onlineOrder = onlineOrdersRepository.load(orderId)
                                .apply {
                                    // Loyalty on the order is cleared first, so only the current
                                    // card list is applied.
                                    clearLoyalty()
                                    cards.add(viewData.cardNumber)
                                }
                            onlineOrder.convertToAppliedLoyalty(cards)
                        } else {
                            val receiptContainer = receiptsRepository.loadLocalReceipt(orderId)
                            val receipt = receiptContainer.receipt
                            receipt.items = LoyaltyRetailUtils.mergeReceiptItems(receiptContainer)
                            cards.add(viewData.cardNumber)
                            // Lines with zero or negative quantity are left out of the positions.
                            AppliedLoyalty(
                                items = receiptContainer.receipt.items
                                    .filter { it.quantity > BigDecimal.ZERO }
                                    .map {
                                        if (it.nomenclatureId != null) {
                                            // Throws if the nomenclature for the id cannot be
                                            // loaded.
                                            val nom = calretecRepository.loadById(it.nomenclatureId!!, false)!!
                                            Position.convertToPosition(it, nom.barcode, nom.vendorCode)
                                        } else {
                                                Position.convertToPosition(it)
                                            }
                                    }.toMutableList(),
                                cards = cards,
                            )
                        }
                     // On failure the entered card is taken out of the list, so a retry does not
                     // send it twice. A null result posts nothing.
                     loyaltyRepository.applyCodes(userContext.requiredOrgId(), appliedLoyalty) { errorMessage ->
                            cards.remove(viewData.cardNumber)
                            this@ScanLoyaltyViewModel.errorMessage.postValue(Event(errorMessage))
                        }?.let {
                            loyaltyLiveData.postValue(Event(it))
                        }
                    loading.set(false)
                }
            }
        }
    }
}
