/*
 * Binds one editable product row in a supply box to a SupplyBoxItemModel. Its viewData supplies
 * the name, price, quantity text and a sent flag, and three listener objects route the Done key
 * and the two buttons back to the model. The viewData is registered as observable slot 0, so each
 * of its property changes sets one dirty bit through onFieldChange and rebinds only the views that
 * read that property. executeBindings consumes the bits under the lock, recomputes the values for
 * the matching masks and applies them. The listener objects are created once and reused, and only
 * their model reference is replaced.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.item_model.SupplyBoxItemModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.item_model.SupplyBoxItemViewData
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.models.OnEditorTextActionListener
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

class ItemLayoutSupplyBoxItemBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>,
) : ItemLayoutSupplyBoxItemBinding(
    view,
    bindings[6] as Button,
    bindings[3] as Button,
    bindings[5] as EditText,
    bindings[1] as TextView,
    bindings[2] as TextView,
    bindings[0] as ConstraintLayout,
    bindings[4] as TextInputLayout,
    component
) {
    /**
     * Bits: 0x1 is the whole viewData, 0x2 a new item, 0x4, 0x8, 0x10 and 0x20 single viewData
     * fields, and 0x40 a full invalidate. 0x80 and 0x100 are set only on the local copy inside
     * executeBindings.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Reused across rebinds, with only its value swapped, so each view keeps the same listener
     * instance when the item changes.
     */
    @JvmField
    var editTextActionListener: OnEditorTextActionListenerImpl? = null
    @JvmField
    var decrementClickListener: OnClickListenerImpl? = null
    @JvmField
    var incrementClickListener: OnClickListenerImpl1? = null

    /**
     * Eight slots: the root, six bound views and quantityLayout, which viewIdValues maps to slot
     * 7.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(view, component, mapBindings(component, view, 8, null, viewIdValues))

    init {
        decreaseButton.tag = null
        increaseButton.tag = null
        quantityInput.tag = null
        rootLayout.tag = null
        labelView.tag = null
        inputLayout.tag = null
        valueView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    companion object {
        @JvmField
        val viewIdValues = SparseIntArray()

        init {
            viewIdValues.put(R.id.quantityLayout, 7)
        }
    }

    public override fun executeBindings() {
        var flags = synchronized(this) {
            dirtyFlags.apply {
                dirtyFlags = 0
            }
        }
        var itemEntityProductName: String? = null
        var itemEntityQuantity: String? = null
        var itemEntityPrice: String? = null
        var itemEntitySent = false

        val model = item
        var modelOnEditorTextAction: OnEditorTextActionListenerImpl? = null
        var modelDecrementOnClickOmRemoveRemove: OnClickListenerImpl? = null
        var modelIncrementOnClickOmRemoveRemove: OnClickListenerImpl1? = null

        // 0x7f covers every bit that can be set from outside. If none of them is set, nothing is
        // read.
        if (flags and 0x7fL != 0L) {

            // Listeners depend only on the item itself, so they are refreshed on a new item (0x2)
            // or a full invalidate (0x40), not on field changes. With a null item the three locals
            // stay null and the views lose their listeners.
            if (flags and 0x42L != 0L) {

                if (model != null) {
                    if (editTextActionListener == null) {
                        editTextActionListener = OnEditorTextActionListenerImpl()
                    }
                    editTextActionListener!!.value = model
                    modelOnEditorTextAction = editTextActionListener
                    if (decrementClickListener == null) {
                        decrementClickListener = OnClickListenerImpl()
                    }
                    decrementClickListener!!.value = model
                    modelDecrementOnClickOmRemoveRemove = decrementClickListener
                    if (incrementClickListener == null) {
                        incrementClickListener = OnClickListenerImpl1()
                    }
                    incrementClickListener!!.value = model
                    modelIncrementOnClickOmRemoveRemove = incrementClickListener
                }

            }
            // Registering slot 0 on each pass moves observation to the current viewData, and a
            // null value drops it. Field changes from a previous item then no longer reach this
            // binding.
            val entity = model?.viewData
            updateRegistration(0, entity)

            // Each mask is its view's field bit plus 0x1, 0x2 and 0x40. For example, 0x63 = 0x20 |
            // 0x40 | 0x2 | 0x1, so a field-403 change rereads only the quantity.
            if (flags and 0x63L != 0L) {

                if (entity != null) {
                    // read item.viewData.quantity
                    itemEntityQuantity = entity.quantity
                }

            }

            if (flags and 0x4bL != 0L) {
                itemEntityPrice = entity?.price
            }

            if (flags and 0x47L != 0L) {
                itemEntityProductName = entity?.name
            }

            // The inputs are enabled only when sent is false: sent true disables all three. A null
            // viewData leaves sent false, so they stay enabled.
            if (flags and 0x53L != 0L) {

                if (entity != null) {
                    itemEntitySent = entity.sent
                }
                if ((flags and 0x53L) != 0L) {
                    flags = flags or (if (itemEntitySent) 0x100L else 0x80L)
                }

                // read !item.viewData.sent
                itemEntitySent = if (itemEntitySent) {
                    false
                } else {
                    true
                }
            }
        }

        // Done-key handling is attached to the TextInputLayout through
        // DataBindingAdapters.bindImeActionDone, not to the EditText directly.
        if (flags and 0x42L != 0L) {
            decreaseButton.setOnClickListener(modelIncrementOnClickOmRemoveRemove)
            increaseButton.setOnClickListener(modelDecrementOnClickOmRemoveRemove)
            DataBindingAdapters.bindImeActionDone(modelOnEditorTextAction, inputLayout)
        }

        if (flags and 0x53L != 0L) {
            decreaseButton.isEnabled = itemEntitySent
            increaseButton.isEnabled = itemEntitySent
            quantityInput.isEnabled = itemEntitySent
        }
        if (flags and 0x63L != 0L) {
            TextViewBindingAdapter.setText(quantityInput, itemEntityQuantity)
        }
        if (flags and 0x47L != 0L) {
            TextViewBindingAdapter.setText(labelView, itemEntityProductName)
        }
        if (flags and 0x4bL != 0L) {
            TextViewBindingAdapter.setText(valueView, itemEntityPrice)
        }
    }
    // Listener Stub Implementations
    class OnEditorTextActionListenerImpl : OnEditorTextActionListener {
        /**
         * Assigned in executeBindings before the listener is attached to any view; reading it
         * before then throws, since it is lateinit.
         */
        lateinit var value: SupplyBoxItemModel
        /**
         * Stores the typed text in viewData.quantity and announces BR.quantity so observers reread
         * it. It then hands the value parsed by MathUtils.parseQuantity to onChanged.
         */
        override fun onEditorTextAction(inputLayout: TextInputLayout) {
            val item = value
            val quantity = inputLayout.editText?.text.toString()
            val viewData = item.viewData
            viewData.quantity = quantity
            viewData.notifyPropertyChanged(BR.quantity)
            item.onChanged(
                MathUtils.parseQuantity(viewData.quantity)
            )
        }
    }
    /**
     * Passes -1 to addQuantity and hands the quantity it returns to onMinus.
     */
    class OnClickListenerImpl : View.OnClickListener {
        lateinit var value: SupplyBoxItemModel
        override fun onClick(view: View) {
            val item = value
            val quantity = item.addQuantity(BigDecimal.ONE.negate())
            item.onMinus(quantity)
        }
    }
    /**
     * Works like the other click listener but passes +1 and reports through onPlus.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        lateinit var value: SupplyBoxItemModel
        override fun onClick(view: View) {
            val item = value
            val quantity = item.addQuantity(BigDecimal.ONE)
            item.onPlus(quantity)
        }
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x40 alone falls inside every mask, so the next pass rewrites all views and listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Only BR.item is accepted. The 0x2 bit is in every mask, so a new item refreshes the
     * listeners and rereads every viewData value.
     */
    override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
        var variableSet = true
        when {
            BR.item == variableId -> {
                item = variable as SupplyBoxItemModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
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
         * Only slot 0, the viewData registered in executeBindings, is watched. Returning true
         * tells the runtime that a rebind is needed.
         */
        public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int) : Boolean  {
            return when (localFieldId) {
                0 -> {
                    onFields000ViewDataChanged(observable as SupplyBoxItemViewData?, fieldId)
                }
                else -> false
            }
        }
    /**
     * BR._all sets 0x1, which is in every field mask, so all four values are reread. Each known
     * field id sets its own bit; for example, 492 sets 0x10, and the enabled states are
     * recomputed. Unknown ids return false and cause no rebind.
     */
    private fun onFields000ViewDataChanged(observable: SupplyBoxItemViewData?, fieldId: Int): Boolean  {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        else when(fieldId) {
                282 -> {synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                }
                350 -> {synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x8L
                    }
                    return true
                }
                492 -> {synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x10L
                    }
                    return true
                }
                403 -> {synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x20L
                    }
                    return true
                }
                else -> return false
        }

    }
}
