/*
 * Binds one receipt item, a ReceiptModifierItemModel, to a row of five texts: supplier, name,
 * quantity with discount, discounted price and VAT. setVariable stores the model and sets a dirty
 * bit, and invalidateAll sets another. executeBindings takes and clears those bits under the
 * object lock, derives every string from the model and writes all five texts. Nothing on the model
 * is observed, so the row refreshes only when a new model is set or everything is invalidated.
 * Binding also writes back into the model by setting its selected flag.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptModifierItemModel
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

/**
 * The os array holds the views that mapBindings found, one per binding slot; slot 0 is the root
 * layout and slots 1 to 5 go to the base class.
 */
open class ItemLayoutReceiptModifierBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    ItemLayoutReceiptModifierBinding(component, view, os[5] as TextView, os[1] as TextView, os[2] as TextView, os[4] as TextView, os[3] as TextView) {
    @JvmField
    var dirtyFlags : Long = -1L

    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, null))

    /**
     * The views' layout tags are cleared and the root is tagged with this binding, then a first
     * full bind is requested.
     */
    init {
        (os[0] as RelativeLayout).tag = null
        supplierText.tag = null
        nameText.tag = null
        quantityText.tag = null
        priceText.tag = null
        vatText.tag = null
        setRootTag(view)
        invalidateAll()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            BR.item -> {
                this.item = variable as ReceiptModifierItemModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(245)
                super.requestRebind()
                true
            }
            else -> {
                false
            }
        }
    }
    /**
     * No observable is registered in this binding, so field changes never mark the row dirty; only
     * setVariable and invalidateAll do.
     */
    public final override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }
    public final override fun executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits and schedules another bind.
        var dirtyFlags = 0L
        synchronized (this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = this.item
        var priceForAllDiscounted : BigDecimal? = null
        var supplier : String? = null
        var quantity : String? = null
        var itemName : String? = null
        var vatDescription : String? = null
        var price : String? = null
        if (dirtyFlags and 0x3L != 0L) {
            val receiptItem : ReceiptItem?
            if (model != null) {
                val modelItem = model.item
                // The base text is quantity times unit price, e.g. quantity 2 at price 50 gives "2
                // x 50" in the formatters' notation.
                quantity = String.format("%s x %s", PriceFormat.formatQuantity(modelItem.quantity), PriceFormat.formatPrice(modelItem.price))
                if (modelItem.discount != null) {
                    // compareTo ignores scale, so both 0 and 0.00 count as no discount and add
                    // nothing to the text.
                    if (modelItem.discount?.compareTo(BigDecimal.ZERO) != 0) {
                        val discountType = modelItem.discountType
                        // a positive discount is shown with a minus sign
                        val sign = if (modelItem.discount?.signum() == 1) "-" else "+"
                        // A PERCENT discount shows the absolute rate, so a rate of 10 appends
                        // "(-10%)". Any other type shows the absolute totalDiscount, and a
                        // negative discount gets "+".
                        val discount = if (discountType == DiscountType.PERCENT) {
                            String.format("%s%s%%", sign, PriceFormat.formatDiscount(modelItem.discount?.abs()))
                        } else {
                            String.format("%s%s", sign, PriceFormat.formatDiscount(modelItem.totalDiscount.abs()))
                        }
                        quantity = String.format("%s (%s)", quantity, discount)
                    }
                }
                vatDescription = model.item.vat.description
                receiptItem = model.item
                // supplier line: the agent's or the shipper's INN and name
                var supplierInfo = ""
                // An agent takes precedence over a shipper even when its transfer fields are
                // empty. With an empty transfer INN only the transfer name is used, and a null
                // name leaves the line empty.
                if (receiptItem.agent != null) {
                    val transferInn = receiptItem.agent?.transferInn
                    if (!transferInn.isNullOrEmpty()) {
                        supplierInfo = "ИНН " + receiptItem.agent?.transferInn + " " + receiptItem.agent?.transferName
                    } else {
                        receiptItem.agent?.transferName?.let { supplierInfo = it }
                    }
                } else if (receiptItem.shipper != null) {
                    val inn = receiptItem.shipper?.inn
                    if (!inn.isNullOrEmpty()) {
                        // The name is read first and then prefixed, so a shipper with an INN but
                        // no name yields the INN label, the INN and a trailing space.
                        val shipperInn = receiptItem.shipper?.inn ?: ""
                        receiptItem.shipper?.name?.let { supplierInfo = it }
                        supplierInfo = "ИНН " + shipperInn + " " + supplierInfo
                    } else {
                        receiptItem.shipper?.name?.let { supplierInfo = it }
                    }
                }
                // The model is marked selected exactly when the supplier line is non-blank, so a
                // row without agent or shipper data ends up unselected.
                model.selected.set(!supplierInfo.isBlank())
                supplier = supplierInfo
            } else {
                receiptItem = null
            }
            if (receiptItem != null) {
                itemName = receiptItem.name
                priceForAllDiscounted = receiptItem.priceForAllDiscounted
            }
            // With no model the name stays null and the price is whatever PriceFormat produces for
            // a null value.
            price = PriceFormat.formatPrice(priceForAllDiscounted)
        }
        // Any dirty bit rewrites all five texts; there are no per-view updates here.
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(supplierText, supplier)
            TextViewBindingAdapter.setText(nameText, itemName)
            TextViewBindingAdapter.setText(quantityText, quantity)
            TextViewBindingAdapter.setText(priceText, price)
            TextViewBindingAdapter.setText(vatText, vatDescription)
        }
    }
}
