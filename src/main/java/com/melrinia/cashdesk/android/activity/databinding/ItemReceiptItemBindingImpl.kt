/*
 * Binds one receipt line, held in a ReceiptItemModel, to a row layout of text views, a modifiers
 * list and two requisites links. setVariable stores the model, sets the 0x1 dirty bit and requests
 * a rebind, while invalidateAll sets the 0x2 bit. executeBindings later takes and clears those
 * bits under the lock, builds every display string and visibility from the model's ReceiptItem,
 * and writes them to the views. Click listeners are attached only on a full invalidation, and
 * their clicks come back through _internalCallbackOnClick with ids 1 and 2.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.components.UntouchableRecyclerView
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptModifierItemModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.enums.ActionType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.utils.GoodsUtil
import java.math.BigDecimal

/**
 * The private constructor takes the views found by mapBindings and passes each array slot to the
 * base binding, cast to the type that slot is expected to hold.
 */
class ItemReceiptItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemReceiptItemBinding(
    bindingComponent,
    root,
    bindings[11] as UntouchableRecyclerView,
    bindings[10] as RelativeLayout,
    bindings[7] as TextView,
    bindings[9] as TextView,
    bindings[8] as TextView,
    bindings[6] as TextView,
    bindings[1] as TextView,
    bindings[2] as TextView,
    bindings[3] as TextView,
    bindings[5] as TextView,
    bindings[4] as TextView
), OnClickListener.Listener {
    /**
     * Starts with all bits set, and init then replaces it through invalidateAll; bit 0x1 means the
     * model changed and bit 0x2 means a full rebind.
     */
    @JvmField
    var dirtyFlags: Long = -1

    @JvmField
    val editRequisitesCallback: OnClickListener

    @JvmField
    val addRequisitesCallback: OnClickListener

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds)
    )

    /**
     * Clearing the view tags and setting the root tag links this binding to its root view;
     * invalidateAll at the end schedules the first executeBindings.
     */
    init {
        (bindings[0] as RelativeLayout).setTag(null)
        recyclerViewModifiers.setTag(null)
        layoutModifiers.setTag(null)
        textViewShipper.setTag(null)
        textViewEditRequisites.setTag(null)
        textViewAddRequisites.setTag(null)
        textViewFeatures.setTag(null)
        textViewPositionNumber.setTag(null)
        textViewName.setTag(null)
        textViewQuantity.setTag(null)
        textViewPrice.setTag(null)
        textViewVat.setTag(null)
        setRootTag(root)
        // listeners
        editRequisitesCallback = OnClickListener(this, 2)
        addRequisitesCallback = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only 0x2 is set, which still passes the 0x3 check in executeBindings and also
            // reattaches the click listeners.
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Any id other than 245 returns false, so the caller can tell that this binding has no such
     * variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 245 is the binding id of the item model variable
        if (245 == variableId) {
            model = variable as ReceiptItemModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * No observable fields are tracked, so field changes never mark this binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun _internalCallbackOnClick(viewId: Int, view: View) {
        // Id 1 comes from addRequisitesCallback and id 2 from editRequisitesCallback; nothing
        // happens if the model or its lambda is null.
        when (viewId) {
            1 -> {
                val itemModel = model
                if (itemModel != null) {
                    itemModel.onAddRecipeClicked?.invoke()
                }
            }
            2 -> {
                val itemModel = model
                if (itemModel != null) {
                    itemModel.onAddRecipeClicked?.invoke()
                }
            }
        }
    }

    override fun executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and schedules another pass.
        var dirtyFlags2: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val itemModel = model
        var vatDescription: String? = null
        var itemName: String? = null
        var modifierList: List<ReceiptModifierItemModel>? = null
        var featureList: String? = null
        var quantityDescription: String? = null
        var priceDescription: String? = null
        var shipperName: String? = null
        // These start at 0, which is View.VISIBLE, so with a null model every view except the
        // features text stays visible and its text is set to null.
        var modifierListVisibility = 0
        var agentTypeVisibility = 0
        var featureListVisibility = 0
        var positionNumberVisibility = 0
        var addRequisitesVisibility = 0
        var editRequisitesVisibility = 0
        if ((dirtyFlags2 and 0x3L) != 0L) {
            var hasFeatures = false
            var boundItem: ReceiptItem? = null
            if (itemModel != null) {
                val receiptItem = itemModel.item
                vatDescription = receiptItem.vat.description
                agentTypeVisibility = if (receiptItem.agentType != null) View.VISIBLE else View.GONE
                boundItem = receiptItem
                // Entries with a null or empty value are dropped and the others are formatted by
                // their feature type, so values "red", "" and "XL" become two formatted parts
                // joined by "; ".
                featureList = receiptItem.nomenclatureFeatureList?.mapNotNull { feature ->
                    val value = feature.featureValue?.takeIf { it.isNotEmpty() }
                    if (value != null) {
                        val featureType = itemModel.features.firstOrNull { it.id == feature.featureId }?.featureType
                        GoodsUtil.formatFeatureValue(itemModel.context, featureType, value)
                    } else {
                        null
                    }
                }?.joinToString("; ")
                if (featureList == null) {
                    featureList = ""
                }
                val isPrescriptionDrug =
                    receiptItem.markType == MarkType.PRESCRIPTION_DRUG ||
                            receiptItem.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG
                addRequisitesVisibility =
                    if (isPrescriptionDrug && receiptItem.industryRequisites.isNullOrEmpty()) View.VISIBLE else View.GONE

                // A positive privilege discount is taken off the original price, so origPrice 100
                // with privilegeDiscount 10 shows a unit price of 90.
                val unitPrice = if (receiptItem.privilegeDiscount.compareTo(BigDecimal.ZERO) > 0) {
                    MathUtils.subtract(receiptItem.origPrice, receiptItem.privilegeDiscount)
                } else {
                    receiptItem.origPrice
                }
                quantityDescription = String.format("%s x %s", PriceFormat.formatQuantity(receiptItem.quantity), PriceFormat.formatPrice(unitPrice))
                val discount = receiptItem.discount
                if (discount != null && discount.compareTo(BigDecimal.ZERO) != 0) {
                    val appliedLoyalty = itemModel.loyalty
                    // The sign is flipped for display, so a positive discount is shown with "-"
                    // and a negative one (a markup) with "+"; the percent and absolute branches
                    // format abs() values.
                    var discountDescription: String = if (receiptItem.discountType == DiscountType.PERCENT) {
                        String.format("%s%s%%", if (discount.signum() == 1) "-" else "+", PriceFormat.formatDiscount(discount.abs()))
                    } else if (appliedLoyalty != null) {
                        // With a loyalty applied, the discount is always shown as a reduction and
                        // as a percent of the original price, for example 10 off 100 as "-" plus
                        // the converted value and "%".
                        String.format("%s%s%%", "-", PriceFormat.convertToPercent(discount.abs(), receiptItem.origPrice.abs()))
                    } else {
                        String.format("%s%s", if (discount.signum() == 1) "-" else "+",
                                PriceFormat.formatDiscount(receiptItem.totalDiscount.abs()))
                    }
                    // Without a loyalty, a DISCOUNT action shows its actionValue as a percent, and
                    // an N_PLUS_M action shows its actionValue as text, or an empty string when it
                    // is null.
                    if (appliedLoyalty == null) {
                        if (receiptItem.actionType == ActionType.DISCOUNT) {
                            discountDescription = String.format("%s%s%%", "-", receiptItem.actionValue)
                        } else if (receiptItem.actionType == ActionType.N_PLUS_M) {
                            discountDescription = receiptItem.actionValue ?: ""
                        }
                    }
                    // An empty description leaves the quantity text without a parenthesised
                    // suffix; otherwise "2 x 90" becomes "2 x 90 (-10%)", shown here with sample
                    // formatted values.
                    quantityDescription = if (discountDescription.isNotEmpty()) {
                        String.format("%s (%s)", quantityDescription, discountDescription)
                    } else {
                        String.format("%s", quantityDescription)
                    }
                }
                modifierListVisibility = if (itemModel.modifiers.isNullOrEmpty()) View.GONE else View.VISIBLE
                modifierList = itemModel.modifiers
                // This uses the same non-empty value test as the feature text, so the features
                // view is visible exactly when that text has at least one part.
                val localHasFeatures =
                    receiptItem.nomenclatureFeatureList?.any { feature -> !feature.featureValue.isNullOrEmpty() } ?: false
                hasFeatures = localHasFeatures
                shipperName = receiptItem.shipper?.name
                positionNumberVisibility =
                    if (itemModel.userContext.getBooleanProperty(BoolPref.ITEM_POSITION_NUMBERS)) View.VISIBLE else View.GONE
                editRequisitesVisibility =
                    if (isPrescriptionDrug && !receiptItem.industryRequisites.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            // marks which branch of the features check was taken
            dirtyFlags2 = dirtyFlags2 or if (hasFeatures) 0x8L else 0x4L
            // boundItem is null when the model is null, so both the name and the price are then
            // computed from null.
            val priceForAllDiscounted = boundItem?.priceForAllDiscounted
            itemName = boundItem?.name
            featureListVisibility = if (hasFeatures) View.VISIBLE else View.GONE
            priceDescription = PriceFormat.format(priceForAllDiscounted)
        }
        if ((dirtyFlags2 and 0x3L) != 0L) {
            DataBindingAdapters.bindRecyclerItems(
                recyclerViewModifiers, modifierList,
                null,
                null,
                false,
                null,
                null
            )
            layoutModifiers.setVisibility(modifierListVisibility)
            TextViewBindingAdapter.setText(textViewShipper, shipperName)
            textViewShipper.setVisibility(agentTypeVisibility)
            textViewEditRequisites.setVisibility(editRequisitesVisibility)
            textViewAddRequisites.setVisibility(addRequisitesVisibility)
            TextViewBindingAdapter.setText(textViewFeatures, featureList)
            textViewFeatures.setVisibility(featureListVisibility)
            textViewPositionNumber.setVisibility(positionNumberVisibility)
            TextViewBindingAdapter.setText(textViewName, itemName)
            TextViewBindingAdapter.setText(textViewQuantity, quantityDescription)
            TextViewBindingAdapter.setText(textViewPrice, priceDescription)
            TextViewBindingAdapter.setText(textViewVat, vatDescription)
        }
        // The callbacks are fixed objects that read the model when clicked, so they are set only
        // on a full invalidation and not on every model change.
        if ((dirtyFlags2 and 0x2L) != 0L) {
            textViewEditRequisites.setOnClickListener(editRequisitesCallback)
            textViewAddRequisites.setOnClickListener(addRequisitesCallback)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // This view has no binding expression, but registering its id at slot 12 makes
            // mapBindings include it in the 13-slot array.
            sViewsWithIds.put(R.id.textViewModifiersTitle, 12)
        }
    }
}
