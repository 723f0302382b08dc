/*
 * Holds the bindable state of a free-price receipt item edit form and computes its totals from the
 * entered price, quantity, discount or increase, and privilege percent. Fields are Data Binding
 * properties on a BaseObservable. The set functions store a value and then notify listeners, some
 * by a fixed numeric id and some by a BR constant. The static recalculate reads the text fields
 * and, depending on currentFocus, either derives totalText from the discount or derives
 * discountValue back from totalText. It then gets a per-unit or line total from
 * calculateAmountTotal or calculatePercentTotal and writes totalSum and totalText. Those two
 * methods only read state, so recalculate must run after the inputs it depends on have been set.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData.CurrentFocus
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.DiscountOrIncreaseType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Injected with the application context, which is used only in initializers to read the string
 * resources for discountHint, addButtonText and addModifierText.
 */
class ReceiptItemEditViewData @Inject constructor(
    @ApplicationContext
    val context: Context
) : BaseObservable() {

    /**
     * Read-only from outside; setShowPrices changes it and notifies listeners.
     */
    @get:Bindable
    var showPrices: Boolean = true
        private set

    @get:Bindable
    var priceEditable: Boolean = false

    @get:Bindable
    val labelSuffix: String = ""

    @get:Bindable
    var priceChanged: Boolean = true
        private set

    @get:Bindable
    var unitName: String = ""
        private set

    @get:Bindable
    var priceLabel: String? = null

    @get:Bindable
    var pricePlaceholder: String? = null

    @get:Bindable
    var subtitle: String = ""

    /**
     * These set functions assign the backing property and then call notifyPropertyChanged with a
     * fixed integer id, so a bound view refreshes only if that id matches the field id its binding
     * uses for the property.
     */
    fun setUnitName(name: String) {
        unitName = name
        this.notifyPropertyChanged(43)
    }

    fun setShowPrices(showPrices: Boolean) {
        this.showPrices = showPrices
        this.notifyPropertyChanged(45)

    }

    @get:Bindable
    var totalText: String = ""
        private set
    /**
     * Chooses the direction of recalculate: VALUE or PRICE derive totalText from the discount,
     * DISCOUNT derives discountValue from totalText, and null or any other value skips that step.
     */
    var currentFocus: CurrentFocus? = CurrentFocus.PRICE

    @get:Bindable
    var name: String = ""
        private set

    @get:Bindable
    val priceHint: String = ""

    @get:Bindable
    val discountHint: String = context.getString(R.string.receipt_item_discount_or_increase)

    @get:Bindable
    var enabled: Boolean = true

    @get:Bindable
    var priceInput: String = ""
        private set

    /**
     * recalculate reads discountValue as a per-unit amount or a percent and, with DISCOUNT focus,
     * writes it back through this setter.
     */
    fun setDiscountValue(value: String) {
        discountValue = value
        this.notifyPropertyChanged(161)
    }

    /**
     * Clears and notifies rawPrice before storing the new input, so each change of the price text
     * also leaves rawPrice empty.
     */
    fun setPriceInput(value: String) {
        rawPrice = ""
        this.notifyPropertyChanged(351)
        priceInput = value
        this.notifyPropertyChanged(350)
    }

    @get:Bindable
    var privilegePercent: String = ""
        private set

    @get:Bindable
    var rawPrice: String = ""

    @get:Bindable
    val hintPrefix: String = ""

    @get:Bindable
    var totalSum: String = ""
        private set

    @get:Bindable
    var totalSumHint: String = ""

    /**
     * Empties totalSumHint before storing the sum, so each call leaves the hint blank; recalculate
     * passes an empty string here when it has no total.
     */
    fun setTotalSum(value: String) {
        totalSumHint = ""
        this.notifyPropertyChanged(533)
        totalSum = value
        this.notifyPropertyChanged(530)
    }

    fun setPriceChanged(value: Boolean) {
        priceChanged = value
        this.notifyPropertyChanged(495)
    }

    /**
     * totalText holds the line's total discount or increase in money; recalculate reads it as the
     * source when focus is DISCOUNT and also overwrites it.
     */
    fun setTotalText(value: String) {
        totalText = value
        this.notifyPropertyChanged(532)
    }

    /**
     * recalculate treats an empty privilegePercent as no privilege and resets it to empty when
     * quantity is zero or no positive privilege or discount is entered.
     */
    fun setPrivilegePercent(value: String) {
        privilegePercent = value
        this.notifyPropertyChanged(359)
    }

    fun setName(value: String) {
        this.name = value
        this.notifyPropertyChanged(BR.name)
    }

    /**
     * Descriptions in enum order for the type picker; discountType stores the chosen description,
     * and every calculation maps it back with DiscountOrIncreaseType.fromDesc.
     */
    @get:Bindable
    val discountTypeNames = DiscountOrIncreaseType.values().map { it.desc }

    @get:Bindable
    var discountType: String = DiscountOrIncreaseType.DISCOUNT_PERCENTAGE.desc

    @get:Bindable
    val placeholder: String = ""

    @get:Bindable
    var discountValue: String = ""
        private set

    @get:Bindable
    val quantityLabel: String = ""

    @get:Bindable
    var quantity: String = ""
        private set

    @get:Bindable
    var itemDescription: String = ""

    @get:Bindable
    var modifiers: List<ReceiptModifierEditItemModel> = emptyList()

    fun setQuantity(value: String) {
        quantity = value
        this.notifyPropertyChanged(BR.quantity)
    }

    /**
     * Offers every calculation method except AVANS, as descriptions in enum order.
     */
    @get:Bindable
    val calculationMethods = CalculationMethod.values()
        .filter { it != CalculationMethod.AVANS }
        .map { it.description }

    @get:Bindable
    var calculationMethod: String? = CalculationMethod.FULL_PAY.description

    @get:Bindable
    var errorMessage: String? = ""
        private set

    @get:Bindable
    var barcodeLabel: String = "EAN штрих-код"
        private set

    @get:Bindable
    var barcode: String = ""

    /**
     * Empties and notifies barcode before storing and notifying the message; a null message is
     * stored as is.
     */
    fun setErrorMessage(msg: String?) {
        barcode = ""
        this.notifyPropertyChanged(181)
        errorMessage = msg
        this.notifyPropertyChanged(179)
    }

    fun setBarcodeLabel(value: String) {
        barcodeLabel = value
        this.notifyPropertyChanged(182)
    }

    @get:Bindable
    var quantityEnabled: Boolean = true

    @get:Bindable
    val paymentSubjects = PaymentSubject.values().map { it.desc }

    @get:Bindable
    val vatNames = Vat.values().map { it.description }

    @get:Bindable
    var showBarcode: Boolean = false

    @get:Bindable
    var markValue: String = ""

    @get:Bindable
    var hasMark: Boolean = false

    @get:Bindable
    var hasPrivilege: Boolean = false

    @get:Bindable
    var markRequired: Boolean = false

    @get:Bindable
    val markInfo: String = ""

    @get:Bindable
    var quantityError: String? = null

    /**
     * A mutable copy of the mark type descriptions, in enum order.
     */
    @get:Bindable
    val markTypes: List<String> = mutableListOf(*MarkType.values().map { it.desc }.toTypedArray())

    @get:Bindable
    var selectedDetails: List<String> = arrayListOf()

    @get:Bindable
    val contractorActivityTypes = arrayListOf<String>().apply {
        addAll(ContractorActivityType.values().map { it.description })
    }

    @get:Bindable
    var contractorActivity: String = ""

    @get:Bindable
    var addButtonText: String = context.getString(R.string.add_to_receipt)

    /**
     * Price after an amount discount or increase, with the privilege percent applied to the price.
     */
    fun calculateAmountTotal(privilege: BigDecimal): BigDecimal? {
        // Starts at zero, so percentage types, which this method does not handle, leave the price
        // changed only by the privilege; a null from parsing an amount skips the discount step and
        // returns the price.
        var discount: BigDecimal? = BigDecimal.ZERO
        var price = if (priceInput.isNotEmpty()) MathUtils.parse(priceInput) else null
        // The privilege applies only when hasPrivilege is set and the percent is non-zero: the
        // price is multiplied by one minus MathUtils.movePoint(privilege, 2). If that shift turns
        // a privilege of 10 into 0.1, a price of 200 becomes 180.
        if (price != null && hasPrivilege && BigDecimal.ZERO.compareTo(privilege) != 0) {
            price = MathUtils.multiply(price, BigDecimal.ONE.subtract(MathUtils.movePoint(privilege, 2)))
        }
        if (discountValue.isNotEmpty()) {
            when (DiscountOrIncreaseType.fromDesc(discountType)) {
                DiscountOrIncreaseType.DISCOUNT_AMOUNT -> discount = MathUtils.parse(discountValue)
                // An increase is stored as a negative discount, so the same subtraction below
                // raises the price; the !! throws if the value does not parse.
                DiscountOrIncreaseType.INCREASE_AMOUNT -> discount = MathUtils.parse(discountValue)!!.negate()
                else -> {}
            }
        }
        if (price != null && discount != null) {
            val priceForQuantity = MathUtils.multiply(price, MathUtils.parseQuantity(quantity))
            // A fractional quantity yields the discounted line total: price 100, quantity 1.5 and
            // discount 20 give 150 - 20 = 130. recalculate relies on this and does not multiply
            // amount results by a fractional quantity again.
            return if (MathUtils.isFractional(MathUtils.parseQuantity(quantity))) {
                MathUtils.subtract(priceForQuantity, discount)
            } else {
                // A whole quantity yields the discounted unit price instead, recomputed from
                // priceInput with the same privilege step. Price 100, quantity 3 and discount 20
                // give 80, which recalculate then multiplies by 3.
                var unitPrice = MathUtils.parse(priceInput)
                if (hasPrivilege && BigDecimal.ZERO.compareTo(privilege) != 0) {
                    unitPrice = MathUtils.multiply(
                        unitPrice!!,
                        BigDecimal.ONE.subtract(MathUtils.movePoint(privilege, 2))
                    )
                }
                MathUtils.subtract(unitPrice!!, discount)
            }
        }
        // With no price this is null, which makes recalculate empty totalSum.
        return price
    }

    /**
     * Price after a percentage discount or increase, with the privilege percent applied to the price.
     */
    fun calculatePercentTotal(privilege: BigDecimal): BigDecimal? {
        // Starts as null, so amount types and an unparsable value return only the
        // privilege-adjusted price.
        var discount: BigDecimal? = null
        var price = if (priceInput.isNotEmpty()) MathUtils.parse(priceInput) else null
        if (price != null && hasPrivilege && BigDecimal.ZERO.compareTo(privilege) != 0) {
            price = MathUtils.multiply(price, BigDecimal.ONE.subtract(MathUtils.movePoint(privilege, 2)))
        }
        if (discountValue.isNotEmpty()) {
            when (DiscountOrIncreaseType.fromDesc(discountType)) {
                DiscountOrIncreaseType.DISCOUNT_PERCENTAGE -> discount = MathUtils.parse(discountValue)
                // An increase percent is negated, which turns the subtraction below into an
                // addition.
                DiscountOrIncreaseType.INCREASE_PERCENTAGE -> discount = MathUtils.parse(discountValue)!!.negate()
                else -> {}
            }
        }
        if (price != null && discount != null) {
            // Per-unit result: price minus price × movePoint(discount, 2). If that shift turns 10
            // into 0.1, a price of 200 gives 180 with a 10 discount and 220 with a 10 increase.
            // recalculate applies the quantity.
            return MathUtils.subtract(price, MathUtils.multiply(price, MathUtils.movePoint(discount, 2)))
        }
        return price
    }

    // The form fields the item edit layout binds beside the ones above. Those that name a value
    // kept above read and write it; the others are the form's own state.

    /** The price field: the entered price. */
    var price: String?
        @Bindable get() = priceInput
        set(value) = setPriceInput(value.orEmpty())

    /** The discount field: the entered discount or increase. */
    var discount: String?
        @Bindable get() = discountValue
        set(value) = setDiscountValue(value.orEmpty())

    /** The comment field: the position's description. */
    var comment: String?
        @Bindable get() = itemDescription
        set(value) {
            itemDescription = value.orEmpty()
            // notifyChange tells listeners that every property changed, so both the comment field
            // and itemDescription refresh.
            notifyChange()
        }

    /** The item name field. */
    var itemName: String?
        @Bindable get() = name
        set(value) = setName(value.orEmpty())

    /** The unit of measure shown beside the quantity. */
    var unit: String?
        @Bindable get() = unitName
        set(value) = setUnitName(value.orEmpty())

    /**
     * Read-only alias of quantityEnabled, with no setter or notification of its own.
     */
    val isQuantityEnabled: Boolean
        @Bindable get() = quantityEnabled

    /**
     * Alias of totalText; writing null stores an empty string.
     */
    @get:Bindable
    var totalDiscount: String?
        get() = totalText
        set(value) = setTotalText(value.orEmpty())
    @get:Bindable
    var modifier: String? = null
    @get:Bindable
    var quantityItems: List<String>? = null
    @get:Bindable
    var units: ArrayList<String>? = null
    @get:Bindable
    var barcodes: List<String>? = null
    @get:Bindable
    var comments: List<String>? = null
    @get:Bindable
    var additionalItems: List<String>? = null
    @get:Bindable
    var modifierItems: List<String>? = null
    @get:Bindable
    var modifierOptions: List<String>? = null
    var selectedQuantity: String? = null
    var selectedAdditional: String? = null
    var selectedModifierItem: String? = null
    var selectedModifierOption: String? = null
    @get:Bindable
    var currency: String? = null
    @get:Bindable
    var vat: String? = null
    @get:Bindable
    var cost: String? = null
    @get:Bindable
    var article: String? = null
    @get:Bindable
    var nameLabel: String? = null
    @get:Bindable
    var addModifierText: String? = context.getString(R.string.receipt_item_add_modifier)
    @get:Bindable
    var isNomenclatureVisible: Boolean = false
    @get:Bindable
    var isQuantityTypeVisible: Boolean = false
    @get:Bindable
    var isNameVisible: Boolean = true
    @get:Bindable
    var isNameEnabled: Boolean = true
    @get:Bindable
    var isVatVisible: Boolean = false
    @get:Bindable
    var isBarcodeEnabled: Boolean = true
    @get:Bindable
    var isFractionalQuantity: Boolean = false
    @get:Bindable
    var isItemNameFocusable: Boolean = true
    @get:Bindable
    var isItemNameFocusableInTouchMode: Boolean = true

    // Field errors: null or empty shows none.
    @get:Bindable
    var totalError: String? = null
    @get:Bindable
    var totalDiscountError: String? = null
    @get:Bindable
    var discountError: String? = null
    @get:Bindable
    var commentError: String? = null
    @get:Bindable
    var articleError: String? = null
    @get:Bindable
    var unitError: String? = null
    @get:Bindable
    var unitNameError: String? = null
    @get:Bindable
    var quantityTypeError: String? = null
    @get:Bindable
    var goodsTypeError: String? = null
    @get:Bindable
    var modifierError: String? = null
    @get:Bindable
    var featuresError: String? = null

    companion object {
        /**
         * Recomputes the derived fields of viewData from its current text fields in two stages.
         * First it picks a per-unit or line total, or null, possibly writing totalText or
         * discountValue on the way. Then it scales that total by quantity and writes totalSum and
         * totalText if the sum changed.
         */
        @JvmStatic
        fun recalculate(viewData: ReceiptItemEditViewData) {
            // Parsed once up front. Price, discount, privilege and totalValue may be null for an
            // empty or unparsable field, and the later branches check for that.
            val price = MathUtils.parse(viewData.priceInput)
            val quantity = MathUtils.parseQuantity(viewData.quantity)
            val discount = MathUtils.parse(viewData.discountValue)
            val privilege = MathUtils.parse(viewData.privilegePercent)
            val totalValue = MathUtils.parse(viewData.totalText)
            val total = when {
                // With neither discount nor privilege entered, the total is the entered price read
                // with parseOrZero(…, 2), or null when there is no price.
                viewData.discountValue.isEmpty()
                        && viewData.privilegePercent.isEmpty() -> if (viewData.priceInput.isNotEmpty()) {
                    // For a fractional quantity with an amount type, this is already the line
                    // price (price × quantity). That matches the quantity step at the end, which
                    // leaves fractional amount results unmultiplied; otherwise this is the unit
                    // price.
                    when (MathUtils.isFractional(MathUtils.parseQuantity(viewData.quantity))) {
                        true -> when (DiscountOrIncreaseType.fromDesc(viewData.discountType)) {
                            DiscountOrIncreaseType.DISCOUNT_AMOUNT,
                            DiscountOrIncreaseType.INCREASE_AMOUNT -> MathUtils.multiply(
                                MathUtils.parseOrZero(viewData.priceInput, 2),
                                MathUtils.parseQuantity(viewData.quantity)
                            )
                            else -> MathUtils.parseOrZero(viewData.priceInput, 2)
                        }
                        false -> MathUtils.parseOrZero(viewData.priceInput, 2)
                    }
                } else null
                else -> when (DiscountOrIncreaseType.fromDesc(viewData.discountType)) {
                    // Amount discount or increase: first update one side of the discount pair
                    // according to focus, then take the total from calculateAmountTotal.
                    DiscountOrIncreaseType.DISCOUNT_AMOUNT,
                    DiscountOrIncreaseType.INCREASE_AMOUNT -> {
                        when (viewData.currentFocus) {
                            CurrentFocus.VALUE, CurrentFocus.PRICE -> {
                                // A zero quantity skips the calculation and only clears
                                // privilegePercent.
                                if (quantity.compareTo(BigDecimal.ZERO) != 0) {
                                    // recalculated only when a positive privilege percent or discount is entered
                                    val hasInput = when {
                                        // hasInput is true for a positive privilege percent,
                                        // otherwise for a positive discount; the !! calls throw if
                                        // a non-empty field fails to parse.
                                        viewData.privilegePercent.isNotEmpty() && MathUtils.parse(viewData.privilegePercent)!! > BigDecimal.ZERO -> true
                                        viewData.discountValue.isEmpty() -> false
                                        else -> MathUtils.parse(viewData.discountValue)!! > BigDecimal.ZERO
                                    }
                                    // Without positive input, the privilege percent is cleared and
                                    // totalText keeps its previous value.
                                    if (!hasInput) {
                                        viewData.setPrivilegePercent("")
                                    } else {
                                        // Without an active privilege, the line reduction is
                                        // discount × quantity, e.g. 20 × 3 = 60. Without a price,
                                        // totalText is set from PriceFormat.formatPrice(null).
                                        val total = if (price != null) {
                                            if (viewData.hasPrivilege && privilege != null && BigDecimal.ZERO.compareTo(
                                                    privilege
                                                ) != 0
                                            ) {
                                                // effectiveBase is the privilege's share of the unit
                                                // price: price × movePoint(privilege, 2).
                                                val effectiveBase = MathUtils.multiply(
                                                    price,
                                                    MathUtils.movePoint(privilege, 2)
                                                )
                                                when (DiscountOrIncreaseType.fromDesc(viewData.discountType)) {
                                                    // For a discount, the reduction is the discount plus
                                                    // that privilege share, e.g. 20 + 20 = 40.
                                                    DiscountOrIncreaseType.DISCOUNT_AMOUNT -> MathUtils.sum(
                                                        discount ?: BigDecimal.ZERO,
                                                        effectiveBase
                                                    )
                                                    else -> {
                                                        // For an increase, the privilege share offsets the
                                                        // increase and the result is clamped at zero: an
                                                        // increase of 15 against a share of 20 gives 0.
                                                        val diff = MathUtils.subtract(
                                                            discount ?: BigDecimal.ZERO,
                                                            effectiveBase
                                                        )
                                                        if (diff > BigDecimal.ZERO) diff else BigDecimal.ZERO
                                                    }
                                                }
                                            } else MathUtils.multiply(discount ?: BigDecimal.ZERO, quantity)
                                        } else null
                                        viewData.setTotalText(PriceFormat.formatPrice(total))
                                    }
                                } else {
                                    viewData.setPrivilegePercent("")
                                }
                            }
                            // With focus on DISCOUNT, the direction reverses and the per-unit
                            // discount is derived from the total in totalText.
                            CurrentFocus.DISCOUNT -> {
                                if (BigDecimal.ZERO.compareTo(quantity) != 0 && totalValue != null && price != null) {
                                    val base =
                                        if (viewData.hasPrivilege && privilege != null && BigDecimal.ZERO.compareTo(
                                                privilege
                                            ) != 0
                                        )
                                            // base is the unit price after the privilege, scaled
                                            // the same way calculateAmountTotal scales it.
                                            MathUtils.multiply(
                                                price,
                                                BigDecimal.ONE.subtract(MathUtils.movePoint(privilege, 2))
                                            )
                                        else price
                                    // The MathUtils.divide(4, totalValue, base × quantity) result
                                    // is multiplied back by base. If divide gives totalValue over
                                    // base × quantity, a total of 60 over 3 units at base 100
                                    // yields 0.2 × 100 = 20 per unit. A null quotient sets the
                                    // field from formatPrice(null).
                                    val discountWithVat = MathUtils.divide(
                                        4,
                                        totalValue,
                                        MathUtils.multiply(base, quantity)
                                    )
                                    viewData.setDiscountValue(
                                        PriceFormat.formatPrice(
                                            if (discountWithVat != null) MathUtils.multiply(
                                                discountWithVat,
                                                base
                                            ) else null
                                        )
                                    )
                                } else {
                                    // A zero quantity, a missing total or a missing price empties
                                    // discountValue.
                                    viewData.setDiscountValue("")
                                }
                            }
                            else -> {}
                        }
                        // This when is the branch's value: the total comes from
                        // calculateAmountTotal, with a missing privilege passed as zero, which
                        // that method treats as no privilege.
                        when (privilege) {
                            null -> viewData.calculateAmountTotal(BigDecimal.ZERO)
                            else -> viewData.calculateAmountTotal(privilege)
                        }
                    }
                    // Percentage discount or increase: same structure as above, but totalText is
                    // computed for the whole line.
                    DiscountOrIncreaseType.DISCOUNT_PERCENTAGE,
                    DiscountOrIncreaseType.INCREASE_PERCENTAGE -> {
                        when (viewData.currentFocus) {
                            CurrentFocus.VALUE, CurrentFocus.PRICE -> {
                                if (quantity.compareTo(BigDecimal.ZERO) != 0) {
                                    // recalculated only when a positive privilege percent or discount is entered
                                    val hasInput = when {
                                        viewData.privilegePercent.isNotEmpty() && MathUtils.parse(viewData.privilegePercent)!! > BigDecimal.ZERO -> true
                                        viewData.discountValue.isEmpty() -> false
                                        else -> MathUtils.parse(viewData.discountValue)!! > BigDecimal.ZERO
                                    }
                                    if (!hasInput) {
                                        viewData.setPrivilegePercent("")
                                    } else {
                                        // Without an active privilege, the line reduction is price
                                        // × quantity × discount moved two places left, e.g. 200 ×
                                        // 2 × 0.10 = 40. Without a price, totalText is set from
                                        // formatPrice(null).
                                        val total = if (price != null) {
                                            val priceForQuantity = MathUtils.multiply(price, quantity)
                                            if (viewData.hasPrivilege && privilege != null && BigDecimal.ZERO.compareTo(
                                                    privilege
                                                ) != 0
                                            ) {
                                                // With an active privilege, the privilege's share of
                                                // the line (priceForQuantity minus its privileged
                                                // value) is combined with the percent taken from the
                                                // privileged line.
                                                val priceForQuantityWithPrivilege = MathUtils.multiply(
                                                    priceForQuantity,
                                                    BigDecimal.ONE.subtract(MathUtils.movePoint(privilege, 2))
                                                )
                                                val valueForQuantityWithPrivilege = if (discount != null) {
                                                    MathUtils.multiply(
                                                        priceForQuantityWithPrivilege,
                                                        MathUtils.movePoint(discount, 2)
                                                    )
                                                } else BigDecimal.ZERO
                                                // For a discount the privilege share and the percent
                                                // amount add; for an increase the percent amount is
                                                // subtracted from the share.
                                                when (DiscountOrIncreaseType.fromDesc(viewData.discountType)) {
                                                    DiscountOrIncreaseType.DISCOUNT_PERCENTAGE -> MathUtils.sum(
                                                        priceForQuantity.subtract(priceForQuantityWithPrivilege),
                                                        valueForQuantityWithPrivilege
                                                    )
                                                    else -> MathUtils.subtract(
                                                        priceForQuantity.subtract(priceForQuantityWithPrivilege),
                                                        valueForQuantityWithPrivilege
                                                    )
                                                }
                                            } else MathUtils.multiply(
                                                priceForQuantity,
                                                (discount ?: BigDecimal.ZERO).movePointLeft(2)
                                            )
                                        } else null
                                        viewData.setTotalText(PriceFormat.formatPrice(total))
                                    }
                                } else {
                                    viewData.setPrivilegePercent("")
                                }
                            }
                            CurrentFocus.DISCOUNT -> {
                                if (BigDecimal.ZERO.compareTo(quantity) != 0 && totalValue != null && price != null) {
                                    val base =
                                        if (viewData.hasPrivilege && privilege != null && BigDecimal.ZERO.compareTo(
                                                privilege
                                            ) != 0
                                        )
                                            MathUtils.multiply(
                                                price,
                                                BigDecimal.ONE.subtract(MathUtils.movePoint(privilege, 2))
                                            )
                                        else price
                                    // The percent is recovered as the divide result times 100: if
                                    // divide gives 40 over 400, that is 0.1 × 100 = 10. The !!
                                    // throws if divide returns null. Unlike the amount branch, a
                                    // failed condition leaves discountValue untouched.
                                    val priceWithVat = MathUtils.divide(
                                        4,
                                        totalValue,
                                        MathUtils.multiply(base, quantity)
                                    )!!
                                    val discWithVat = MathUtils.multiply(priceWithVat, BigDecimal.valueOf(100))
                                    viewData.setDiscountValue(PriceFormat.formatPrice(discWithVat))
                                }
                            }
                            else -> {}
                        }
                        // The total is the per-unit result of calculatePercentTotal, which the
                        // next stage scales by quantity.
                        when (privilege) {
                            null -> viewData.calculatePercentTotal(BigDecimal.ZERO)
                            else -> viewData.calculatePercentTotal(privilege)
                        }
                    }
                }
            }
            // A null total empties totalSum; a non-null total with an empty quantity changes
            // nothing further.
            if (total != null) {
                if (viewData.quantity.isNotEmpty()) {
                    // Amount results for fractional quantities are already line totals and are
                    // kept as they are; every other result is per unit and is multiplied by
                    // quantity, e.g. 80 × 3 = 240.
                    val totalWithQ = when (MathUtils.isFractional(MathUtils.parseQuantity(viewData.quantity))) {
                        true -> when (DiscountOrIncreaseType.fromDesc(viewData.discountType)) {
                            DiscountOrIncreaseType.DISCOUNT_AMOUNT,
                            DiscountOrIncreaseType.INCREASE_AMOUNT -> total
                            else -> MathUtils.multiply(total, MathUtils.parseQuantity(viewData.quantity))
                        }

                        false -> MathUtils.multiply(total, MathUtils.parseQuantity(viewData.quantity))
                    }
                    // Writes only when the sum differs from the shown totalSum, with empty
                    // counting as zero. Kotlin's != calls BigDecimal.equals, which also compares
                    // scale, so 240 and 240.00 count as different.
                    if ((if (viewData.totalSum.isEmpty()) BigDecimal.ZERO else MathUtils.parse(
                            viewData.totalSum
                        ))
                        != totalWithQ
                    ) {
                        viewData.setTotalSum(PriceFormat.formatPrice(totalWithQ))
                        // totalText is then rewritten as price × quantity minus the new sum, the
                        // line's total reduction: 100 × 3 - 240 = 60. This replaces any totalText
                        // written earlier in the call.
                        when (DiscountOrIncreaseType.fromDesc(viewData.discountType)) {
                            DiscountOrIncreaseType.DISCOUNT_AMOUNT,
                            DiscountOrIncreaseType.DISCOUNT_PERCENTAGE -> viewData.setTotalText(
                                PriceFormat.formatPrice(
                                    MathUtils.multiply(
                                        MathUtils.parseOrZero(viewData.priceInput, 2),
                                        MathUtils.parseQuantity(viewData.quantity)
                                    ).subtract(totalWithQ)
                                )
                            )
                            // For increases the same difference is negated so the amount reads
                            // positive: 100 × 3 - 330 = -30 becomes 30.
                            DiscountOrIncreaseType.INCREASE_AMOUNT,
                            DiscountOrIncreaseType.INCREASE_PERCENTAGE -> viewData.setTotalText(
                                PriceFormat.formatPrice(
                                    MathUtils.multiply(
                                        MathUtils.parseOrZero(viewData.priceInput, 2),
                                        MathUtils.parseQuantity(viewData.quantity)
                                    ).subtract(totalWithQ).negate()
                                )
                            )
                        }
                    }

                }
            } else viewData.setTotalSum("")
        }
    }

    /**
     * Plain flags with default setters; assigning them does not call notifyPropertyChanged.
     */
    @get:Bindable
    var addTextBtnVisible: Boolean = false

    @get:Bindable
    var removeTextVisible: Boolean = false

    @get:Bindable
    var discountOrIncreaseText: String? = null
}
