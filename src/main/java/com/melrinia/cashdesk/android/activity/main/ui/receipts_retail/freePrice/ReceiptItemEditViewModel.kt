/*
 * Backs the form for one free-price position of a retail receipt. Construction fills
 * ReceiptItemEditViewData from the position in the saved state, or with defaults for a new one,
 * then a coroutine loads the receipt container and the definitions of the position's features.
 * Click handlers and pickers change that form in place and call recalculate or notifyChange so the
 * binding redraws. Confirm and copy turn the form into a ReceiptItem through buildItem; confirm,
 * copy and delete then hand an edit of the item list to saveItems, which stores the receipt and
 * posts it on savedItem.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData.CurrentFocus
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.enums.CompositeType
import com.melrinia.cashdesk.android.core.enums.DiscountOrIncreaseType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.FeatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.SingleLiveEvent
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.ContractorRepository
import com.melrinia.cashdesk.android.repository.GoodsRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Edits one free-price position of a retail receipt (or adds a new one): name, price, quantity,
 * discount or increase, comment and barcode. Saving, copying and deleting write the receipt and
 * post it through [savedItem].
 */
@HiltViewModel
class ReceiptItemEditViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    @Suppress("unused") private val contractorRepository: ContractorRepository,
    private val calretecRepository: CalretecRepository,
    private val goodsRepository: GoodsRepository,
    @Suppress("unused") private val prefs: Prefs,
    state: SavedStateHandle
) : BaseViewModel() {

    /** Kinds of code the scan button asks for. */
    enum class ActionScanType {
        EAN
    }

    /**
     * Navigation arguments come from the SavedStateHandle; with no receiptId no container is
     * loaded, and saveItems then has nothing to write to.
     */
    private val receiptId: Long? = state.get<Long>("receiptId")
    /**
     * A missing receipt type falls back to SALE.
     */
    val receiptType: ReceiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    /** The edited position; null when a new one is added. */
    private val receiptItem: ReceiptItem? = state.get<ReceiptItem>("receiptItem")

    /** The edited position's modifiers as the receipt holds them; the form starts with them. */
    private val receiptModifiers = state.get<Array<out Parcelable>>("modifiers").orEmpty().filterIsInstance<ReceiptItem>()

    /**
     * All form state lives here; viewData returns this same instance, so the layout and this class
     * share one object.
     */
    val itemData = ReceiptItemEditViewData(context)

    /** The form as the layout binds it. */
    val viewData: ReceiptItemEditViewData
        get() = itemData

    /** The permissions of the signed-in user; the agent fields need RECEIPTS_AGENTS. */
    val permissions: UserContext
        get() = userContext

    /**
     * Fires once per finished save, copy or delete, carrying the rewritten container.
     */
    val savedItem = SingleLiveEvent<ReceiptContainerEntity>()
    /**
     * Set in fillForm: false for a new position; otherwise true when the item has a fractional
     * setting or a non-whole quantity such as 1.5.
     */
    val isFractionalQuantity = MutableLiveData<Event<Boolean>>()
    val discountOrIncreaseType = MutableLiveData<Event<DiscountOrIncreaseType>>()
    val scanEvent = MutableLiveData<Event<Any>>()

    /** The scan buttons open the barcode scan screen; its code comes back to onScanResult. */
    val navigateNext: LiveData<Event<Any>>
        get() = scanEvent
    val featuresLoaded = MutableLiveData<Event<Unit>>()
    val loadEvent = MutableLiveData<Event<Unit>>()
    val focusPrice = MutableLiveData<Event<Unit>>()
    val openModifiers = MutableLiveData<Event<CalretecRepository.ModifiersDataWrapper>>()

    /** The modifiers offered for the position's nomenclature, as last loaded. */
    private var modifierGoods: List<CompositeGoodEntity> = emptyList()

    /** Features of the position's nomenclature, and their definitions at the same index. */
    var features: List<NomenclatureFeature> = emptyList()
        private set
    var featureEntities: List<FeatureEntity>? = null
        private set

    /**
     * Null until the coroutine started in init has loaded it, so saving before loadEvent does
     * nothing.
     */
    private var receiptContainer: ReceiptContainerEntity? = null

    /**
     * fillForm runs synchronously, so the form shows the position before the receipt is loaded;
     * loadEvent is posted whether or not a receiptId was given, and feature loading comes last.
     */
    init {
        fillForm(receiptItem)
        viewModelScope.launch {
            receiptId?.let { receiptContainer = receiptsRepository.loadLocalReceipt(it) }
            loadEvent.postValue(Event(Unit))
            loadFeatures()
        }
    }

    /**
     * The shown price is origPrice unless that is zero; for example origPrice 0 and price 120 show
     * 120.
     */
    private fun fillForm(item: ReceiptItem?) {
        if (item == null) {
            itemData.setQuantity(PriceFormat.formatQuantity(BigDecimal.ONE))
            itemData.priceEditable = true
            isFractionalQuantity.value = Event(false)
        } else {
            itemData.setName(item.name.orEmpty())
            itemData.setPriceInput(PriceFormat.formatPrice(item.origPrice.takeIf { it.signum() != 0 } ?: item.price))
            itemData.setQuantity(PriceFormat.formatQuantity(item.quantity))
            // A null or zero discount leaves the discount fields at their defaults; the field
            // always shows the absolute value, so a discount of -10 with PERCENT becomes an
            // increase in percent showing 10.
            item.discount?.takeIf { it.signum() != 0 }?.let { discount ->
                // A negative discount is an increase.
                itemData.discountType = when {
                    item.discountType == DiscountType.PERCENT && discount.signum() > 0 ->
                        DiscountOrIncreaseType.DISCOUNT_PERCENTAGE.desc
                    item.discountType == DiscountType.PERCENT -> DiscountOrIncreaseType.INCREASE_PERCENTAGE.desc
                    discount.signum() > 0 -> DiscountOrIncreaseType.DISCOUNT_AMOUNT.desc
                    else -> DiscountOrIncreaseType.INCREASE_AMOUNT.desc
                }
                itemData.setDiscountValue(PriceFormat.formatPrice(discount.abs()))
            }
            itemData.calculationMethod = item.calculationMethod?.description
                ?: CalculationMethod.FULL_PAY.description
            itemData.barcode = item.code.orEmpty()
            itemData.addButtonText = context.getString(R.string.save)
            // Modifiers start from those passed in; a missing nomenclatureId becomes 0.
            itemData.modifiers = receiptModifiers.map { modifier ->
                ReceiptModifierEditItemModel(modifier.nomenclatureId ?: 0L, modifier.name.orEmpty(), modifier.quantity, modifier.price)
                    .apply { updateAmounts(modifier.quantity, modifier.price) }
            }
            isFractionalQuantity.value = Event(item.fractional != null || MathUtils.isFractional(item.quantity))
        }
        // Whatever type the form now holds is posted and totals recalculated before the binding is
        // told to redraw.
        discountOrIncreaseType.value = Event(DiscountOrIncreaseType.fromDesc(itemData.discountType))
        ReceiptItemEditViewData.recalculate(itemData)
        itemData.notifyChange()
    }

    /** Loads the definitions of the position's features; the screen then draws one field each. */
    private suspend fun loadFeatures() {
        val item = receiptItem ?: return
        val itemFeatures = item.nomenclatureFeatureList.orEmpty()
        val nomenclatureId = item.nomenclatureId ?: return
        // Any early return leaves features empty, featureEntities null and featuresLoaded
        // unposted.
        if (itemFeatures.isEmpty()) return
        val nomenclature = calretecRepository.loadById(nomenclatureId, false) ?: return
        val definitions: Set<FeatureEntity> =
            calretecRepository.loadFeaturesByNomenclatureFeature(listOf(nomenclature))
        // A feature with no definition of the same id is dropped, so both lists stay the same
        // length.
        val matched = itemFeatures.mapNotNull { feature: NomenclatureFeature ->
            definitions.firstOrNull { definition -> definition.id == feature.featureId }?.let { feature to it }
        }
        features = matched.map { it.first }
        featureEntities = matched.map { it.second }
        featuresLoaded.postValue(Event(Unit))
    }

    /** The position as the form describes it, based on the edited one when there is one. */
    private fun buildItem(): ReceiptItem? {
        // Null when the price does not parse or the quantity is zero or negative; confirm then
        // shows the required-field error.
        val price = MathUtils.parse(itemData.priceInput) ?: return null
        val quantity = MathUtils.parseQuantity(itemData.quantity)
        if (quantity.signum() <= 0) return null
        // The edited position keeps its uid and every field not set below; a new one gets a fresh
        // uid, PRODUCT and WITHOUT_VAT.
        val item = receiptItem?.copy() ?: ReceiptItem(
            uid = UUID.randomUUID().toString(),
            paymentSubject = PaymentSubject.PRODUCT,
            vat = Vat.WITHOUT_VAT
        )
        item.name = itemData.name
        item.price = price
        // Price and origPrice both take the entered value, as do quantity and origQuantity.
        item.origPrice = price
        item.quantity = quantity
        item.origQuantity = quantity
        // The method is matched by its description text, with FULL_PAY when nothing matches.
        item.calculationMethod = CalculationMethod.values().firstOrNull { it.description == itemData.calculationMethod }
            ?: CalculationMethod.FULL_PAY
        val value = MathUtils.parse(itemData.discountValue)
        if (value == null || value.signum() == 0) {
            item.discount = null
            item.discountType = null
        } else {
            // Increases are stored as negative discounts: INCREASE_AMOUNT 50 gives discount -50
            // with SUM, DISCOUNT_PERCENTAGE 5 gives 5 with PERCENT.
            when (DiscountOrIncreaseType.fromDesc(itemData.discountType)) {
                DiscountOrIncreaseType.DISCOUNT_AMOUNT -> {
                    item.discount = value; item.discountType = DiscountType.SUM
                }
                DiscountOrIncreaseType.INCREASE_AMOUNT -> {
                    item.discount = value.negate(); item.discountType = DiscountType.SUM
                }
                DiscountOrIncreaseType.DISCOUNT_PERCENTAGE -> {
                    item.discount = value; item.discountType = DiscountType.PERCENT
                }
                DiscountOrIncreaseType.INCREASE_PERCENTAGE -> {
                    item.discount = value.negate(); item.discountType = DiscountType.PERCENT
                }
            }
        }
        item.origDiscount = item.discount
        item.code = itemData.barcode.ifEmpty { null }
        // The stored total is the discounted price for the whole quantity, taken after price,
        // quantity and discount are set.
        item.total = item.priceForAllDiscounted
        return item
    }

    /**
     * Returns silently while the container is not loaded.
     */
    private fun saveItems(change: (MutableList<ReceiptItem>) -> Unit) {
        val container = receiptContainer ?: return
        viewModelScope.launch {
            loading.set(true)
            // The change works on a new mutable list, which is then assigned back; the receipt
            // total is recomputed with discounts before saving, and savedItem is posted only after
            // the repository call returns.
            val items = container.receipt.items.toMutableList()
            change(items)
            container.receipt.items = items
            container.receipt.total = container.receipt.totalWithDiscount()
            receiptsRepository.saveReceipt(container)
            loading.set(false)
            savedItem.postValue(container)
        }
    }

    /** Saves the form into the receipt: replaces the edited position or adds a new one. */
    fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        val item = buildItem()
        if (item == null) {
            itemData.setErrorMessage(context.getString(R.string.error_field_required))
            focusPrice.postValue(Event(Unit))
            return
        }
        // Each modifier becomes a child position linked by parentUid, with the parent's payment
        // subject and VAT and a fresh uid on every save.
        val modifiers = itemData.modifiers.map { modifier ->
            ReceiptItem(
                uid = UUID.randomUUID().toString(),
                name = modifier.name,
                price = modifier.price,
                quantity = modifier.quantity,
                nomenclatureId = modifier.itemId,
                parentUid = item.uid,
                paymentSubject = item.paymentSubject,
                vat = item.vat
            ).also { it.total = it.priceForAllDiscounted }
        }
        saveItems { items ->
            val index = items.indexOfFirst { it.uid != null && it.uid == receiptItem?.uid }
            if (index >= 0) items[index] = item else items.add(item)
            // The position's modifiers are replaced by those of the form, right after it.
            items.removeAll { it.parentUid != null && it.parentUid == item.uid }
            items.addAll(items.indexOf(item) + 1, modifiers)
        }
    }

    /** Adds a copy of the edited position, with its own uid, to the receipt. */
    fun copyItem() {
        // An invalid form does nothing here, with no error shown; the copy carries no modifiers
        // and is appended at the end.
        val item = buildItem() ?: return
        item.uid = UUID.randomUUID().toString()
        saveItems { it.add(item) }
    }

    /** Removes the edited position from the receipt. */
    fun deleteItem() {
        // Removes the position and every child whose parentUid is its uid; for a new position
        // there is nothing to remove.
        val uid = receiptItem?.uid ?: return
        saveItems { items -> items.removeAll { it.uid == uid || it.parentUid == uid } }
    }

    /** A scanned code fills the barcode field; an empty scan is ignored. */
    fun onScanResult(barcode: String?) {
        if (barcode.isNullOrEmpty()) return
        itemData.barcode = barcode
        // showBarcode makes the barcode field visible once a code arrives.
        itemData.showBarcode = true
        itemData.notifyChange()
    }

    fun onPriceClick(@Suppress("UNUSED_PARAMETER") view: View) {
        itemData.currentFocus = CurrentFocus.PRICE
        focusPrice.postValue(Event(Unit))
    }

    fun onDiscountClick(@Suppress("UNUSED_PARAMETER") view: View) {
        itemData.currentFocus = CurrentFocus.VALUE
        // The current type is posted again and totals recalculated.
        discountOrIncreaseType.value = Event(DiscountOrIncreaseType.fromDesc(itemData.discountType))
        ReceiptItemEditViewData.recalculate(itemData)
    }

    fun onModifierClick(@Suppress("UNUSED_PARAMETER") view: View) = openModifierSelection()

    fun onAddModifierClick(@Suppress("UNUSED_PARAMETER") view: View) = openModifierSelection()

    /** Opens the modifier choice for the position's nomenclature; a free position has none. */
    private fun openModifierSelection() {
        // modifierGoods is kept because applyModifiers reads the modifier prices from it.
        val nomenclatureId = receiptItem?.nomenclatureId ?: return
        viewModelScope.launch {
            modifierGoods = goodsRepository.getCompositeGoods(nomenclatureId, CompositeType.MODIFIER.name).orEmpty()
            openModifiers.postValue(
                Event(CalretecRepository.ModifiersDataWrapper(nomenclatureId, modifierGoods, null, null, null))
            )
        }
    }

    /** Takes the modifier counts chosen on the modifiers screen; a zero count drops the modifier. */
    fun applyModifiers(result: CalretecRepository.ModifiersResultWrapper) {
        viewModelScope.launch {
            // Only positive counts are kept; the price comes from the last loaded modifierGoods
            // (zero if the id is missing there) and the name from the repository (empty if not
            // found), and the binding is notified once after all are built.
            itemData.modifiers = result.modifiersCount.filter { it.value.signum() > 0 }.map { (id, count) ->
                val price = modifierGoods.firstOrNull { it.nomenclatureId == id }?.price ?: BigDecimal.ZERO
                val name = calretecRepository.loadById(id, false)?.name.orEmpty()
                ReceiptModifierEditItemModel(id, name, count, price).apply { updateAmounts(count, price) }
            }
            itemData.notifyChange()
        }
    }

    fun onCommentSelected(item: Any?) {
        // Values that are not strings are ignored and leave the field as it was.
        itemData.itemDescription = item as? String ?: return
        itemData.notifyChange()
    }

    fun onBarcodeSelected(item: Any?) {
        itemData.barcode = item as? String ?: return
        itemData.notifyChange()
    }

    fun onUnitSelected(item: Any?) {
        itemData.setUnitName(item as? String ?: return)
    }

    /** Adds one to the quantity. */
    fun onIncreaseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The field is parsed, incremented and written back, so 1.5 becomes 2.5.
        val quantity = MathUtils.parseQuantity(itemData.quantity).add(BigDecimal.ONE)
        itemData.setQuantity(PriceFormat.formatQuantity(quantity))
        ReceiptItemEditViewData.recalculate(itemData)
    }

    /** Takes one off the quantity, never below one. */
    fun onDecreaseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val quantity = MathUtils.parseQuantity(itemData.quantity).subtract(BigDecimal.ONE)
        // From 1.5 the result 0.5 is below one, so the quantity stays 1.5.
        if (quantity < BigDecimal.ONE) return
        itemData.setQuantity(PriceFormat.formatQuantity(quantity))
        ReceiptItemEditViewData.recalculate(itemData)
    }
}
