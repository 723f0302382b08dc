/*
 * Binds a ReceiptModifierEditItemModel to an editable row with a name, a quantity input, a total
 * text and plus and minus buttons. The model is registered as an observable, so its property
 * changes arrive in onFieldChange and set dirty bits. executeBindings then rewrites only the views
 * covered by those bits. The two nested click listeners change the model's quantity and total
 * texts and notify the matching properties. That loops back through onFieldChange into a rebind of
 * just those two views.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptModifierEditItemModel
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal

/**
 * mapBindings fills seven slots; slot 0 is the root layout, and slot 6 is the quantity layout,
 * which has an id but no field in this binding.
 */
open class ItemLayoutReceiptModifierEditBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    ItemLayoutReceiptModifierEditBinding(component, view, os[4] as Button, os[2] as Button, os[3] as TextInputEditText, os[1] as TextView, os[5] as TextView) {
    @JvmField
    var increaseClickListener : OnClickListenerImpl? = null
    @JvmField
    var decreaseClickListener : OnClickListenerImpl1? = null
    @JvmField
    var dirtyFlags : Long = -1L

    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds))

    init {
        plusButton.setTag( null)
        minusButton.setTag( null)
        quantityInput.setTag( null)
        (os[0] as LinearLayout).setTag( null)
        nameText.setTag( null)
        totalSumText.setTag( null)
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
            dirtyFlags = 8
        }
        requestRebind()
    }
    public final override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        // Only the model is registered, under local id 0. Field id 0 signals all properties and is
        // treated like a new model. 541 and 540 are the ids the click listeners fire after
        // changing quantityText and totalText.
        return when (localFieldId) {
            0 -> {
                when (fieldId) {
                    0 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x1L
                        }
                        true
                    }
                    541 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x2L
                        }
                        true
                    }
                    540 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x4L
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            else -> {
                false
            }
        }
    }
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            245 -> {
                val model = variable as ReceiptModifierEditItemModel?
                updateRegistration(0, model)
                this.model = model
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
    public final override fun executeBindings() {
        var quantityText: String? = null
        var totalText: String? = null
        var title: String? = null
        var increaseListener: OnClickListenerImpl? = null
        var decreaseListener: OnClickListenerImpl1? = null
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = this.model
        // The masks pair bits with views: 0x9 refreshes the name and listeners, 0xb adds the
        // quantity bit and 0xd adds the total bit. A flag of 0x2 after a plus click therefore
        // rewrites only quantityInput.
        if (dirtyFlags and 0xfL != 0L) {
            // Listeners get a model only when one exists, so the !! in onClick holds for any
            // attached listener. With a null model both buttons receive a null listener.
            if (dirtyFlags and 0x9L!= 0L && model != null) {
                title = model.name
                increaseListener = this.increaseClickListener
                if (increaseListener == null) {
                    increaseListener = OnClickListenerImpl()
                    this.increaseClickListener = increaseListener
                }
                increaseListener.model = model
                decreaseListener = this.decreaseClickListener
                if (decreaseListener == null) {
                    decreaseListener = OnClickListenerImpl1()
                    this.decreaseClickListener = decreaseListener
                }
                decreaseListener.model = model
            }
            // When the model is null, the quantity and total texts below are cleared to null.
            totalText = if (dirtyFlags and 0xdL != 0L && model != null) model.totalText else null
            quantityText = if (dirtyFlags and 0xbL != 0L && model != null) model.quantityText else null
        }
        if (dirtyFlags and 0x9L!= 0L) {
           plusButton.setOnClickListener(increaseListener)
           minusButton.setOnClickListener(decreaseListener)
            TextViewBindingAdapter.setText(nameText, title)
        }
        if (dirtyFlags and 0xbL!= 0L) {
            TextViewBindingAdapter.setText(quantityInput, quantityText)
        }
        if (dirtyFlags and 0xdL != 0L) {
            TextViewBindingAdapter.setText(totalSumText, totalText)
        }
    }

    // adds one quantity step and its price to the entered values
    open class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var model: ReceiptModifierEditItemModel? = null

        /**
         * The quantity text is parsed, one step equal to the model's quantity is added, and the
         * result is formatted back; the total gains one price the same way. With quantityText "2",
         * quantity 1, totalText "100" and price 50, the row shows 3 and 150.
         */
        final override fun onClick(view: View) {
            val item = this.model!!
            val quantity = PriceFormat.formatQuantity(
                MathUtils.sum(
                    arrayOf(
                        MathUtils.parseQuantity(item.quantityText),
                        item.quantity
                    )
                )
            )
            item.quantityText = quantity
            // This notification returns through the binding's registration on the model and
            // redraws only the quantity input; the total is notified separately below.
            item.notifyPropertyChanged(541)
            val total = PriceFormat.formatPrice(
                MathUtils.sum(
                    arrayOf(
                        MathUtils.parseOrZero(item.totalText),
                        item.price
                    )
                )
            )
            item.totalText = total
            item.notifyPropertyChanged(540)
        }
    }

    // removes one quantity step and its price while the quantity is positive
    open class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var model: ReceiptModifierEditItemModel? = null

        final override fun onClick(view: View) {
            val item = this.model!!
            // Once the parsed quantity is zero or below, the click changes nothing, e.g. a
            // quantity text of "0" leaves both texts as they are. Otherwise the quantity drops by
            // one step and the total by one price.
            if (MathUtils.parseQuantity(item.quantityText).compareTo(
                    BigDecimal.ZERO
                ) > 0
            ) {
                val quantity = PriceFormat.formatQuantity(
                    MathUtils.subtract(
                        arrayOf(
                            MathUtils.parseQuantity(item.quantityText),
                            item.quantity
                        )
                    )
                )
                item.quantityText = quantity
                item.notifyPropertyChanged(541)
                val total = PriceFormat.formatPrice(
                    MathUtils.subtract(
                        arrayOf(
                            MathUtils.parseOrZero(item.totalText),
                            item.price
                        )
                    )
                )
                item.totalText = total
                item.notifyPropertyChanged(540)
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds : SparseIntArray = SparseIntArray()

        init {
            // Mapping the quantity layout's id to slot 6 makes mapBindings place it in the views
            // array, though no field binds it.
            sViewsWithIds.put(R.id.layout_quantity, 6)
        }
    }
}
