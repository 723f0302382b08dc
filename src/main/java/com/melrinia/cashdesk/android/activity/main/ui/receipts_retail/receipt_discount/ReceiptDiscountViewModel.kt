/*
 * Drives the receipt discount screen: it loads a stored receipt, shows its receipt-wide percent
 * and loyalty cards, and writes discounts back through the repositories. Init loads the container
 * on the IO dispatcher and publishes either the scoring-card list or the applied loyalty, and the
 * fragment reacts to the LiveData events. onApplyClick either writes off loyalty scores when a
 * label value is entered, or spreads the loyalty positions over receipt lines through
 * updateDiscount and applyPositionToItem, then saves and reloads the receipt. The container,
 * receipt lines and discounted-item lists are shared mutable state filled by init and rebuilt by
 * updateDiscount, so the handlers assume init has finished.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyItemViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Type
import com.melrinia.cashdesk.android.core.loyalty.Position
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.DialogData
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.LoyaltyRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.utils.LoyaltyRetailUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

@HiltViewModel
class ReceiptDiscountViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    private val calretecRepository: CalretecRepository,
    private val loyaltyRepository: LoyaltyRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Set by the init coroutine; any handler that reads it before loading finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var container: ReceiptContainerEntity
    /**
     * Falls back to SALE when the navigation arguments carry no receipt type; it is passed on to
     * the clear-discount dialog.
     */
    val receiptType: ReceiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE
    val viewData = ReceiptDiscountViewData()
    /**
     * Merged receipt lines; null until init runs, then rebuilt by updateDiscount. The save branch
     * of onApplyClick dereferences it with !!.
     */
    var receiptItems: List<ReceiptItem>? = null
    val appliedLoyalty = MutableLiveData<AppliedLoyalty>()
    val loyaltyCardsEvent = MutableLiveData<Event<List<String>>>()
    /**
     * Lines that received a loyalty position in the last updateDiscount, followed by the extra
     * copies; null until that method runs, and handed to the save as is.
     */
    var discountedItems: ArrayList<ReceiptItem>? = null
    /**
     * Copies made when one receipt line matched more than one loyalty position; cleared at the
     * start of each updateDiscount.
     */
    val allDiscountedItems = ArrayList<ReceiptItem>()
    val clearEvent = MutableLiveData<Event<Any>>()
    var hasScoringCard = false
    val scoringCardsEvent = MutableLiveData<Event<Array<String>>>()
    val discountClearedEvent = MutableLiveData<Event<Any>>()
    val receiptEvent = MutableLiveData<Event<ReceiptContainerEntity>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing receiptId argument makes the !! throw inside the coroutine.
            container = receiptsRepository.loadLocalReceipt(
                state.get<Long>("receiptId")!!
            )
            // Only a receipt that already carries a discount type prefills the input with its
            // stored discount.
            if(container.receipt.discountType != null){
                viewData.discountValue=PriceFormat.formatDiscount(container.receipt.discount)
            }
            val loyaltyInfo = container.loyaltyInfo
            receiptItems =
                LoyaltyRetailUtils.mergeReceiptItems(container)
            var scoringCardExist = false
            // For each scoring loyalty, the remaining cards, all except the scoring one, are
            // offered through scoringCardsEvent; cards!! throws if loyalties exist but the card
            // list is null.
            loyaltyInfo?.loyalties?.forEach {
                if (it.value.type == LoyaltyV2Type.SCORING) {
                    hasScoringCard = true
                    val all = loyaltyInfo.cards!!.toMutableList()
                    all.remove(it.key)
                    scoringCardsEvent.postValue(Event(all.toTypedArray()))
                    scoringCardExist = true
                }
            }

            // appliedLoyalty is published only when there is no scoring card, so on a scoring
            // receipt it stays empty until another path posts it.
            if (!scoringCardExist) {
                appliedLoyalty.postValue(loyaltyInfo)
            }
        }
    }

    fun onLoyaltyCardsClick(view: View) {
        // Posts an empty list when no loyalty is applied yet, so the observer always gets an
        // event.
        val allCards = appliedLoyalty.value?.cards ?: listOf()
        loyaltyCardsEvent.postValue(Event(allCards))
    }

    /**
     * Copies the loyalty quantity and price onto the line and re-derives its discount and total,
     * applying the receipt-wide percent from viewData on top. Example: position price 200, percent
     * 10, origPrice 200 and quantity 2 give a final price of 180.00000, a SUM discount of 20 and a
     * total of 360.
     */
    fun applyPositionToItem(receiptItem: ReceiptItem, position: Position) {
        receiptItem.quantity = position.quantity
        receiptItem.price = position.price
        val discountPercent = MathUtils.parseOrZero(viewData.discountValue, scale = 5)
        var finalPrice = position.price
        if (discountPercent != null && discountPercent > BigDecimal.ZERO) {
            //Если есть скидка на чек, то применяем скидку на чек к цене товара из лояльности
            finalPrice = finalPrice.multiply(
                BigDecimal.ONE.subtract(
                    discountPercent.divide(
                        BigDecimal.valueOf(100),
                        5, RoundingMode.HALF_UP
                    )
                )
            )
        }
        // compareTo ignores scale, so 180.00000 equals 180; when the final price equals origPrice,
        // the line keeps whatever discount it already had.
        if (finalPrice.compareTo(receiptItem.origPrice) != 0) {
            receiptItem.discount = receiptItem.origPrice.subtract(finalPrice)
            receiptItem.discountType = DiscountType.SUM
        }
        receiptItem.total = finalPrice.multiply(receiptItem.quantity)
    }

    /**
     * Builds positions from lines with a positive quantity and attaches barcode and vendor code
     * when a nomenclature id exists; a missing nomenclature record makes the !! throw.
     */
    suspend fun getInitialPositions(receiptItems: List<ReceiptItem>): List<Position> {
        return receiptItems.filter { it.quantity > BigDecimal.ZERO }.map {
            if (it.nomenclatureId != null) {
                val nom = calretecRepository.loadById(it.nomenclatureId!!, false)!!
                Position.convertToPosition(item = it, barcode = nom.barcode, sku = nom.vendorCode)
            } else {
                Position.convertToPosition(it)
            }
        }
    }

    /**
     * Returns one row per card in list order; a card absent from loyalties throws at the !!.
     */
    fun getLoyaltyItems(
        loyaltyInfo: AppliedLoyalty?,
        recyclerView: RecyclerView
    ): List<ItemViewModel> {
        val cards = loyaltyInfo?.cards
        if (loyaltyInfo == null || cards.isNullOrEmpty()) {
            return listOf()
        }
        val items = List(cards.size) {
            val cardNumber = cards[it]
            // The delete callback does not remove the card itself; it opens the update-loyalty
            // dialog with the receipt id and the other cards, marked as not an online order.
            LoyaltyItemViewModel(
                card = cardNumber,
                loyalty = loyaltyInfo.loyalties[cardNumber]!!,
                scoreCardLoyalty = loyaltyInfo.scoreCardLoyaltyMap?.get(cardNumber),
                delete = { code ->
                    hasScoringCard = true
                    val all = loyaltyInfo.cards!!.toMutableList()
                    all.remove(code)
                    recyclerView.findNavController().navigate(
                        ReceiptDiscountFragmentDirections.actionReceiptDiscountFragmentToUpdateLoyaltyDialog(
                            container.id,
                            all.toTypedArray(),
                        ).setIsOnlineOrder(false)
                    )
                }
            )
        }
        return items
    }

    fun onItemClear(view: View) {
        val dialogData = DialogData(
            textMessage = context.getString(R.string.ask_clear_discounts),
            textPositiveButton = context.getString(R.string.yes),
            textNegativeButton = context.getString(R.string.no),
            doPositive = {
                viewModelScope.launch {
                    // When loyalty is applied, the receipt lines are reset to the merged lines
                    // from the container before the discount is cleared.
                    if (appliedLoyalty.value != null) {
                        container.receipt.items=LoyaltyRetailUtils.mergeReceiptItems(container)
                    }
                    // Passes a null type and a null amount to the repository, then tells the
                    // screen through discountClearedEvent.
                    receiptsRepository.applyDiscount(
                        discountType = null,
                        container = container,
                        discount = null
                    )
                    discountClearedEvent.postValue(Event(Any()))
                }
            },
            receiptType = receiptType
        )
        // The dialog is delivered through the inherited dialogData LiveData; the qualified this is
        // needed because inside run, this is the DialogData.
        dialogData.run {
            this@ReceiptDiscountViewModel.dialogData.postValue(Event(this))
        }
    }

    fun onApplyClick(view: View?) {
        // A non-empty label means a score write-off; otherwise the loyalty positions are
        // distributed and the receipt is saved.
        if (viewData.discountLabel.isNotEmpty()) {
            // Parsed on the caller's thread before the coroutine starts; non-numeric text throws
            // NumberFormatException.
            val discountValue = BigDecimal(viewData.discountLabel)
            viewModelScope.launch {

                loading.set(true)
                // Needs a posted loyalty whose card list is a MutableList at runtime; otherwise
                // the !! or the cast throws.
                val appliedLoyalty = appliedLoyalty.value!!
                val cards = appliedLoyalty.cards as MutableList<String>
                // This is the container's own receipt, so assigning items changes the loaded
                // container.
                val clone =
                    container.receipt
                clone.items = LoyaltyRetailUtils.mergeReceiptItems(container)

                // Builds positions the same way as getInitialPositions.
                val positions = clone.items.filter { it.quantity > BigDecimal.ZERO }
                    .map { item ->

                        if (item.nomenclatureId != null) {
                            val nom = calretecRepository.loadById(item.nomenclatureId!!, false)!!
                            Position.convertToPosition(
                                item = item,
                                barcode = nom.barcode,
                                sku = nom.vendorCode
                            )
                        } else {
                            Position.convertToPosition(item)
                        }
                    }


                val updatedLoyaltyInfo = AppliedLoyalty(
                    cards = cards,
                    items = positions
                )
                // If several loyalties are scoring, the last one seen wins.
                var scoringKey: String? = null
                appliedLoyalty.loyalties.forEach {
                    if (it.value.type == LoyaltyV2Type.SCORING) {
                        scoringKey = it.key
                    }
                }
                // Scores are written into the shared map only after the limit check passes.
                // The `!!` throws if there is no scoring card entry for scoringKey.
                val maxWriteOff =
                    appliedLoyalty.scoreCardLoyaltyMap?.get(scoringKey)!!.availableScoresWriteOff
                // Example: with 100 scores available and 150 entered, the limit message is posted
                // and the coroutine stops without changing the map.
                if (maxWriteOff < discountValue) {
                    errorMessage.postValue(Event("Максимум можно списать $maxWriteOff баллов"))
                    loading.set(false)
                    return@launch
                }
                appliedLoyalty.scoreCardLoyaltyMap?.get(scoringKey)?.scores = discountValue
                updatedLoyaltyInfo.scoreCardLoyaltyMap = appliedLoyalty.scoreCardLoyaltyMap
                // The scores are written off the scoring card, so its number is the code applied.
                val new = loyaltyRepository.retailApplyCodes(
                    organizationId = userContext.requiredOrgId(),
                    code = scoringKey.orEmpty(),
                    loyalty = updatedLoyaltyInfo
                ) {
                        errorText -> errorMessage.postValue(Event(errorText))
                }
                // A null result means failure; the error callback has already reported it, and
                // nothing is republished.
                new?.let {
                    this@ReceiptDiscountViewModel.appliedLoyalty.postValue(it)
                    clearEvent.postValue(Event(Any()))
                }
                loading.set(false)
            }
        } else {
            viewModelScope.launch {

                // With loyalty applied, updateDiscount first recomputes receiptItems and
                // discountedItems, which the save below reads.
                if (appliedLoyalty.value != null) {
                    val value = appliedLoyalty.value
                    updateDiscount(value!!)
                }
                receiptsRepository.updateLoyaltyAndDiscountReceipt(
                    container = container,
                    discountedItems = discountedItems,
                    receiptItems = receiptItems!!,
                    appliedLoyaltyInfo = appliedLoyalty.value,
                    discountValue = viewData.discountValue,
                    totalDiscount = appliedLoyalty.value?.totalDiscount
                )
                // Reloaded so that observers get the stored state; this local hides the container
                // property.
                val container = receiptsRepository.loadLocalReceipt(container.id)
                receiptEvent.postValue(Event(container))
            }
        }
    }

    /**
     * Сложнейшая операция для распределения массива позиций, которые вернула
     * "Лояльность" между чеком. Хранит в себе несколько случаев.
     */
    suspend fun updateDiscount(loyaltyInfo: AppliedLoyalty) {
        hasScoringCard = true

        // Starts from freshly merged lines, so repeated calls do not stack earlier results.
        receiptItems = LoyaltyRetailUtils.mergeReceiptItems(container)
        discountedItems = ArrayList()
        allDiscountedItems.clear()
        // With no cards, the info is published unchanged and its totalDiscount is left as it was;
        // a null card list throws.
        if (loyaltyInfo.cards!!.isEmpty()) {
            appliedLoyalty.postValue(loyaltyInfo)
            return
        }
        // Positions match receipt lines by uid. Example: a line matched by two positions priced 90
        // and 100 takes the first itself, while a copy with zero discount takes the second.
        receiptItems?.forEach { receiptItem ->
            val foundElements =
                loyaltyInfo.items.filter { item -> item.uid == receiptItem.uid }
            if (foundElements.isNotEmpty()) {

                //Симулируем удаление одного элемента
                val cloneFoundElements = ArrayList(foundElements)
                cloneFoundElements.removeFirst()

                applyPositionToItem(receiptItem, foundElements[0])

                discountedItems!!.add(receiptItem)

                //если много скидок на одно и тоже, то
                cloneFoundElements.map {
                    val element: ReceiptItem = receiptItem.copy(discount = BigDecimal.ZERO)

                    applyPositionToItem(element, it)
                    //Добавляем клоны
                    allDiscountedItems.add(element)
                }
            }
        }
        // The copies go after all the original lines.
        discountedItems!!.addAll(allDiscountedItems)

        var totalItemsDiscount = BigDecimal(0)
        // Sums each line's totalDiscount, copies included.
        discountedItems!!.forEach {
            totalItemsDiscount =
                totalItemsDiscount.add(it.totalDiscount)
        }

        var price = BigDecimal.ZERO
        // Prices come from the loyalty positions, or from the receipt lines when loyalty returned
        // none.
        val positions =
            if (!loyaltyInfo.items.isNullOrEmpty()) loyaltyInfo.items else getInitialPositions(
                receiptItems!!
            )
        positions.forEach {
            price =
                price.add(it.price.multiply(it.quantity))
        }
        // Receipt-wide percent is taken over position prices at scale 2. Example: positions worth
        // 300 with discount 5 give 300 × 5 / 100 = 15.00, added only when no item discounts were
        // applied, since applied item discounts already include the percent.
        val discountValue =
            price.multiply(MathUtils.parseOrZero(viewData.discountValue, scale = 2)
            ).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
        val totalDiscount =
            if (discountedItems!!.isEmpty()) totalItemsDiscount.add(discountValue) else totalItemsDiscount
        // Written to the in-memory container and posted to observers; nothing is saved here.
        loyaltyInfo.totalDiscount = totalDiscount
        container.loyaltyInfo = loyaltyInfo
        this@ReceiptDiscountViewModel.appliedLoyalty.postValue(loyaltyInfo)
    }

}
