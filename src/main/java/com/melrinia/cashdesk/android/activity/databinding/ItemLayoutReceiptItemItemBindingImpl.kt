/*
 * Binds one receipt line's views to a ReceiptItemItemModel: name, code, quantity, price, discount,
 * VAT, total, payment subject, calculation method, agent data and a nested modifiers list. As in
 * the row binding, setVariable and invalidateAll set dirty bits and request a rebind.
 * executeBindings then derives every string and visibility from the model's item and modifiers in
 * one pass. The discount, VAT, code and agent views are hidden or shown by rules on the item's
 * values. The modifier rows are handed to DataBindingAdapters.bindRecyclerItems as
 * ReceiptModifierItemModel wrappers.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptItemItemModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptModifierItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.utils.NumberFormat
import com.melrinia.cashdesk.android.utils.PlainUtils
import java.math.BigDecimal

/**
 * Superclass views come from fixed slots of the mapped array; slot 14 stays here as modifiersList,
 * and slot 0 is the root layout.
 */
class ItemLayoutReceiptItemItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemLayoutReceiptItemItemBinding(
    bindingComponent,
    root,
    bindings[10] as TextView,
    bindings[12] as TextView,
    bindings[11] as TextView,
    bindings[1] as TextView,
    bindings[7] as TextView,
    bindings[13] as ConstraintLayout,
    bindings[2] as TextView,
    bindings[5] as TextView,
    bindings[6] as TextView,
    bindings[4] as TextView,
    bindings[8] as TextView,
    bindings[15] as TextView,
    bindings[3] as TextView,
    bindings[9] as TextView
) {
    /**
     * Bits 0x1 (new model) and 0x2 (invalidate) are the only ones tested; the initial -1 forces a
     * full first bind.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val modifiersList: RecyclerView = bindings[14] as RecyclerView

    /**
     * The 19-slot array covers the bound views plus the three id-only views listed in
     * sViewsWithIds; no field here reads slots 16 to 18.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds) as Array<Any?>
    ) {
    }

    /**
     * Clears the tags of the held views, including the root layout in slot 0, before attaching the
     * binding and scheduling the first bind.
     */
    init {
        calculationMethodTextView.tag = null
        codeTextView.tag = null
        agentTextView.tag = null
        agentTypeTextView.tag = null
        nameTextView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        modifiersList.tag = null
        modifiersLayout.tag = null
        paymentSubjectTextView.tag = null
        priceTextView.tag = null
        quantityTextView.tag = null
        totalDiscountTitle.tag = null
        totalDiscountTextView.tag = null
        totalAmountTextView.tag = null
        vatTitleTextView.tag = null
        vatTextView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replacing the flags with 0x2 still passes the 0x3 test, so all views are rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Accepts only variable id 245; other ids return false without touching state.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            245 -> {
                receiptItemItemModel = variable as ReceiptItemItemModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(245)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Flags are taken and zeroed under the lock, then all views are rewritten together if bit 0x1
     * or 0x2 was set.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val receiptItemItemModel = receiptItemItemModel
        val changedFlags = dirtyFlags and 0x3L
        var modifierItems: List<ReceiptModifierItemModel>? = null
        // The visibility defaults are 0, which equals View.VISIBLE. With a null model the agent,
        // code, discount and VAT views therefore stay visible with null text, while
        // modifiersVisibility becomes GONE below.
        var agentVisibility = 0
        var itemName: String? = null
        var discountString: String? = null
        var priceString: String? = null
        var vatString: String? = null
        var totalAmountString: String? = null
        var discountTitle: String? = null
        var code: String? = null
        var agentTypeValue: String? = null
        var paymentSubjectTypeDesc: String? = null
        var agentName: String? = null
        var countString: String? = null
        var modifiersVisibility = 0
        var codeStringVisibility = 0
        var calculationMethodTypeDesc: String? = null
        var totalDiscountStringVisibility = 0
        var vatVisibility = 0
        if (changedFlags != 0L) {
            var receiptItem: ReceiptItem? = null
            var modifiers: List<ReceiptItem>? = null
            var hasModifiers = false
            if (receiptItemItemModel != null) {
                val itemModifiers = receiptItemItemModel.modifiers
                // Each modifier item is wrapped one to one, and an empty list yields emptyList.
                modifierItems = if (itemModifiers.isEmpty()) {
                    emptyList()
                } else {
                    itemModifiers.map { ReceiptModifierItemModel(it) }
                }
                val item = receiptItemItemModel.item
                // A null or zero discount gives empty text. A PERCENT discount shows the absolute
                // discount, so -10 shows 10; any other type shows the absolute totalDiscount.
                // compareTo is used so that 0.00 also counts as zero.
                discountString = if (item.discount != null && item.discount!!.compareTo(BigDecimal.ZERO) != 0) {
                    if (item.discountType == DiscountType.PERCENT) {
                        String.format("", PriceFormat.formatPrice(item.discount!!.abs()))
                    } else {
                        PriceFormat.format(item.totalDiscount.abs())
                    }
                } else {
                    ""
                }
                // The code view is shown only when rawCode is non-null; when it is null the
                // concatenation yields the text "null", but the view is GONE.
                codeStringVisibility = if (item.rawCode != null) View.VISIBLE else View.GONE
                code = ("" + item.rawCode)
                countString = (NumberFormat.formatQuantity(item.quantity) + "")
                val plainUtils = PlainUtils
                itemName = item.name
                priceString = PriceFormat.format(item.origPrice)
                agentVisibility = if (item.agentType != null) View.VISIBLE else View.GONE
                receiptItem = item
                // VAT text and visibility follow one rule: shown only for a non-null, non-zero
                // totalVat, and the title and value views share the visibility.
                vatString = if (item.totalVat != null) {
                    val vatValue = item.totalVat
                    if (!(vatValue != null && vatValue.compareTo(BigDecimal.ZERO) == 0)) {
                        String.format("", PriceFormat.formatPrice(item.totalVat))
                    } else {
                        ""
                    }
                } else {
                    ""
                }
                modifiers = receiptItemItemModel.modifiers
                vatVisibility = if (item.totalVat != null) {
                    val vatValue = item.totalVat
                    if (!(vatValue != null && vatValue.compareTo(BigDecimal.ZERO) == 0)) View.VISIBLE else View.GONE
                } else {
                    View.GONE
                }
                totalAmountString = PriceFormat.format(item.totalAmount)
                // The discount title and value share this rule with discountString: visible only
                // for a non-null, non-zero discount.
                totalDiscountStringVisibility =
                    if (item.discount != null && item.discount!!.compareTo(BigDecimal.ZERO) != 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // Agent's transfer data, else the shipper's data.
                agentName = ""
                // An agent with a non-empty transferInn shows that INN directly followed by
                // transferName, with no separator. An agent whose INN is null or empty shows only
                // transferName, or stays empty.
                if (item.agent != null) {
                    val transferInn = item.agent!!.transferInn
                    if (!transferInn.isNullOrEmpty()) {
                        val text = "${item.agent!!.transferInn}${item.agent!!.transferName.orEmpty()}"
                        if (text != null) {
                            agentName = text
                        }
                    } else {
                        val transferName = item.agent!!.transferName
                        if (transferName != null) {
                            agentName = transferName
                        }
                    }
                } else if (item.shipper != null) {
                    val inn = item.shipper?.inn
                    if (!inn.isNullOrEmpty()) {
                        val shipperInn = item.shipper?.inn ?: ""
                        val shipperName = item.shipper!!.name
                        agentName = "$shipperInn ${shipperName ?: ""}"
                    } else {
                        val shipperName = item.shipper!!.name
                        if (shipperName != null) {
                            agentName = shipperName
                        }
                    }
                }
                val context = root.context
                // A positive discount takes the R.string.sale title and a negative one
                // R.string.increase; for example, 5 gives sale and -5 gives increase.
                discountTitle = if (item.discount != null && item.discount!!.compareTo(BigDecimal.ZERO) != 0) {
                    val discount = item.discount
                    context.getString(
                        if (discount != null && discount.signum() == 1) R.string.sale else R.string.increase
                    )
                } else {
                    ""
                }
            }
            // receiptItem is null when the model is null, so these descriptions then bind as null.
            val paymentSubject: PaymentSubject? = receiptItem?.paymentSubject
            val calculationMethod: CalculationMethod? = receiptItem?.calculationMethod
            val agentType: AgentType? = receiptItem?.agentType
            val modifierCount = modifiers?.size ?: 0
            paymentSubjectTypeDesc = paymentSubject?.desc
            calculationMethodTypeDesc = calculationMethod?.description
            agentTypeValue = agentType?.description
            // hasModifiers is true only for at least one modifier, which shows modifiersLayout; a
            // null model counts as zero.
            if (modifierCount > 0) {
                hasModifiers = true
            }
            if (changedFlags != 0L) {
                dirtyFlags = if (hasModifiers) dirtyFlags or 0x20L else dirtyFlags or 0x10L
            }
            if (hasModifiers) {
                val plainUtils = PlainUtils
            }
            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            // The modifiers block shows only when the item has modifiers.
            modifiersVisibility = if (hasModifiers) View.VISIBLE else View.GONE
        }
        // agentVisibility drives both agent views and depends on agentType alone, so an item with
        // an agent but no agentType hides its agent name.
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(calculationMethodTextView, calculationMethodTypeDesc)
            TextViewBindingAdapter.setText(codeTextView, code)
            codeTextView.setVisibility(codeStringVisibility)
            TextViewBindingAdapter.setText(agentTextView, agentName)
            agentTextView.setVisibility(agentVisibility)
            TextViewBindingAdapter.setText(agentTypeTextView, agentTypeValue)
            agentTypeTextView.setVisibility(agentVisibility)
            TextViewBindingAdapter.setText(nameTextView, itemName)
            // modifierItems is null when the model is null, and an empty list when the item has no
            // modifiers.
            DataBindingAdapters.bindRecyclerItems(modifiersList, modifierItems, null, null, false, null, null)
            modifiersLayout.setVisibility(modifiersVisibility)
            TextViewBindingAdapter.setText(paymentSubjectTextView, paymentSubjectTypeDesc)
            TextViewBindingAdapter.setText(priceTextView, priceString)
            TextViewBindingAdapter.setText(quantityTextView, countString)
            TextViewBindingAdapter.setText(totalDiscountTitle, discountTitle)
            totalDiscountTitle.setVisibility(totalDiscountStringVisibility)
            TextViewBindingAdapter.setText(totalDiscountTextView, discountString)
            totalDiscountTextView.setVisibility(totalDiscountStringVisibility)
            TextViewBindingAdapter.setText(totalAmountTextView, totalAmountString)
            vatTitleTextView.setVisibility(vatVisibility)
            TextViewBindingAdapter.setText(vatTextView, vatString)
            vatTextView.setVisibility(vatVisibility)
        }
    }

    /**
     * Maps three layout view ids to the array slots 16, 17 and 18 used by mapBindings.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.modifiersTitle, 16)
            put(R.id.totalTitleTextView, 17)
            put(R.id.separatorView, 18)
        }
    }
}
