/*
 * Binds one edited online-order item to a row of views: barcode icon and text, description, mark
 * icon, a price line and a marks-count line. setVariable stores the view model, sets a dirty bit
 * and asks for a rebind. executeBindings later takes and clears the flags under the object lock,
 * builds every string and visibility from the view model's item, then writes them all to the views
 * in one pass. The price line gets a colored prefix when the item's quantity or weight-mark count
 * differs from the original. The marks-count line is shown only for items that had weight marks.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.components.CustomTypefaceSpan
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.EditOnlineOrderItemViewModel
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.utils.NumberFormat
import java.math.BigDecimal

class ItemLayoutEditOnlineOrderItemBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : ItemLayoutEditOnlineOrderItemBinding(component, view, bindings[6] as ImageView, bindings[4] as TextView, bindings[2] as TextView, bindings[1] as ImageView, bindings[3] as TextView, bindings[5] as TextView) {

    /**
     * Public entry point: mapBindings walks the view tree into an 8-slot array, and sViewsWithIds
     * adds the id-only view at slot 7.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds))

    /**
     * Bit 1 means the view model changed and bit 2 is set by invalidateAll; the start value of -1
     * marks every bit dirty before the first bind.
     */
    private var dirtyFlags: Long = -1

    private var viewModel: EditOnlineOrderItemViewModel? = null

    /**
     * Clears the tags on the bound views and registers the root, then marks everything dirty so
     * the first executeBindings fills every view.
     */
    init {
        barcodeIconImageView.tag = null
        barcodeTextView.tag = null
        descriptionTextView.tag = null
        markIconImageView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        discountTextView.tag = null
        quantityTextView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Checked under the same lock that executeBindings uses to clear the flags, so it never reads
     * a half-updated value.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than ORing them; executeBindings tests mask 3, so this
            // bit alone triggers a full rebind.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            // Only id 245, the view model slot, is accepted; any other id returns false and
            // changes nothing.
            245 -> {
                viewModel = value as EditOnlineOrderItemViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                notifyPropertyChanged(245)
                super.requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * No observable fields are watched, so field changes never mark this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) : Boolean {
        return false
    }

    override fun executeBindings() {
        var discountText: SpannableString? = null
        var barcodeTextViewVisibility: Int = 0
        var descriptionText: String? = null
        var markIconImageViewVisibility: Int = 0
        var barcodeText: String? = null
        var quantityTextViewVisibility: Int = 0
        var quantityText: SpannableString? = null

        // Reading and resetting in one locked step means a setVariable arriving mid-bind sets a
        // fresh bit and causes another pass instead of being lost.
        val flags = synchronized(this) {
            dirtyFlags.also { dirtyFlags = 0 }
        }
        val viewModel = this.viewModel

        // With a null view model, every local keeps its default: texts null and visibilities 0
        // (VISIBLE).
        if ((flags and 3) != 0L) {
            if (viewModel != null) {
                barcodeTextViewVisibility = if (viewModel.item.barcode.isNullOrEmpty()) 8  else 0

                val context = root.context
                val item = viewModel.item
                var discount = ""
                // Items without original weight marks get a quantity-change prefix; items with
                // marks get a removed-quantity prefix instead.
                if (item.origWeightMarks.isNullOrEmpty()) {
                    var sign: String? = null
                    var quantityDifference: String? = null
                    if (item.originalQuantity.compareTo(item.quantity) != 0) {
                        val difference = MathUtils.subtract(item.originalQuantity, item.quantity)
                        // difference is original minus current. Original 5 and current 3 give 2
                        // and sign "-"; original 3 and current 5 give -2 and sign "+", printed as
                        // abs 2.
                        sign = if (difference > BigDecimal.ZERO) "-" else "+"
                        // Whole original quantities use the plain difference; fractional ones use
                        // the MathUtils.subtract overload that takes 3 as its first argument.
                        if (item.originalQuantity.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0) {
                            quantityDifference = "(" + sign + NumberFormat.formatQuantity(if (difference <= BigDecimal.ZERO) difference.abs() else difference) + ") "
                        } else {
                            val scaledDifference = MathUtils.subtract(3, item.originalQuantity, item.quantity)
                            quantityDifference = "(" + sign + NumberFormat.formatQuantity(if (scaledDifference <= BigDecimal.ZERO) scaledDifference.abs() else scaledDifference) + ") "
                        }
                    }
                    val totalDiscount = item.totalDiscount
                    // A nonzero total discount appends " (-price)" after the unit price.
                    if (totalDiscount != BigDecimal.ZERO) {
                        discount = " (-" + PriceFormat.formatPrice(totalDiscount) + ")"
                    }
                    val originalQuantity = NumberFormat.formatQuantity(item.originalQuantity) + ""
                    if (quantityDifference == null) {
                        val text = SpannableString(originalQuantity + " x " + PriceFormat.formatPrice(item.discountedPrice) + discount)
                        // Without a change prefix, only the original quantity (offsets 0 to its
                        // length) is gray.
                        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGrayText)), 0, originalQuantity.length, 18)
                        discountText = text
                    } else {
                        val text = SpannableString(quantityDifference + originalQuantity + " x " + PriceFormat.formatPrice(item.discountedPrice) + discount)
                        // quantity change is red when decreased, green when increased
                        val differenceColor = ContextCompat.getColor(context, if (sign == "-") R.color.redText else R.color.greenText)
                        text.setSpan(ForegroundColorSpan(differenceColor), 0, quantityDifference.length, 18)
                        // The gray span starts right after the prefix. For example, prefix "(-2) "
                        // (length 5) and quantity "5" give range 5 to 6.
                        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGrayText)), quantityDifference.length, originalQuantity.length + quantityDifference.length, 34)
                        discountText = text
                    }
                } else {
                    // When the mark count changed, the prefix shows original marks' summed
                    // quantity minus current marks' summed quantity; a null map sums as zero. For
                    // example, marks 0.5 and 0.7 reduced to 0.5 give subtract(3, 1.2, 0.5).
                    if (item.weightMarks?.size != item.origWeightMarks?.size) {
                        val originalMarksQuantity = item.origWeightMarks?.values?.sumOf { it.quantity } ?: BigDecimal.ZERO
                        val currentMarksQuantity = item.weightMarks?.values?.sumOf { it.quantity } ?: BigDecimal.ZERO
                        discount = "(-" + MathUtils.subtract(3, originalMarksQuantity, currentMarksQuantity) + ") "
                    }
                    val quantity = discount + NumberFormat.formatQuantity(item.originalQuantity) + ""
                    val text = SpannableString((quantity + " " + PriceFormat.formatPrice(item.discountedPrice)).trim())
                    if (discount.length > 0) {
                        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.redText)), 0, discount.length, 18)
                    }
                    // Gray covers the quantity after the red prefix; with no prefix it starts at
                    // 0.
                    text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGrayText)), discount.length, quantity.length, 18)
                    discountText = text
                }

                // visibility by mark type is resolved in the view model
                markIconImageViewVisibility = viewModel.getMarkVisibility()
                // Shows the marks-count line only when original weight marks exist.
                quantityTextViewVisibility = if (viewModel.item.origWeightMarks.isNullOrEmpty()) View.GONE else View.VISIBLE

                var removedMarks = ""
                if (item.origWeightMarks.isNullOrEmpty()) {
                    quantityText = SpannableString("")
                } else {
                    // Original mark count, with a leading space.
                    val totalMarks = " " + item.origWeightMarks?.size
                    if (item.weightMarks?.size != item.origWeightMarks?.size) {
                        // Original count minus current count, with a null current map counted as
                        // 0. For example, 5 and 3 give "(-2)".
                        val removedCount = item.origWeightMarks?.let { it.size - (item.weightMarks?.size ?: 0) }
                        removedMarks = "(-" + removedCount + ")"
                    }
                    // The label literal is 12 characters, ending in a colon and a space. The span
                    // offsets below depend on that length.
                    val text = SpannableString("\u041a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e: " + removedMarks + totalMarks)
                    // The !! throws if the font resource cannot be loaded.
                    val font = ResourcesCompat.getFont(context, R.font.medium)!!
                    // The medium font covers the first 11 characters, which is the label up to and
                    // including the colon.
                    text.setSpan(CustomTypefaceSpan(font), 0, 11, 18)
                    if (removedMarks.length > 0) {
                        // The red span starts at 12, right after the label, and covers just the
                        // "(-n)" text.
                        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.redText)), 12, removedMarks.length + 12, 18)
                    }
                    quantityText = text
                }

                barcodeText = viewModel.item.barcode
                descriptionText = viewModel.item.description
            }
        }

        // Views are written even when the view model is null, leaving texts null and visibilities
        // at their defaults.
        if ((flags and 3) != 0L) {
            // The barcode icon shares the text's visibility, so both become GONE (8) when the
            // barcode is null or empty.
            barcodeIconImageView.visibility = barcodeTextViewVisibility
            TextViewBindingAdapter.setText(barcodeTextView, barcodeText)
            barcodeTextView.visibility = barcodeTextViewVisibility
            TextViewBindingAdapter.setText(descriptionTextView, descriptionText)
            markIconImageView.visibility = markIconImageViewVisibility
            TextViewBindingAdapter.setText(discountTextView, discountText)
            TextViewBindingAdapter.setText(quantityTextView, quantityText)
            quantityTextView.visibility = quantityTextViewVisibility
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()
        init {
            // view4 has an id but no binding expression, so it only takes slot 7 of the mapped
            // array.
            sViewsWithIds.put(R.id.view4, 7)
        }
    }
}
