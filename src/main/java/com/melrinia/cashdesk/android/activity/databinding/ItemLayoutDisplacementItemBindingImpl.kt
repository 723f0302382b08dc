/*
 * Binds one line of a displacement document: the title, total, quantity input and two step
 * buttons, fed by a DisplacementItemItemModel and its observable DisplacementItemItemViewData.
 * setVariable marks the item bit. The view data is registered in slot 0, so each field it notifies
 * sets its own bit through onFieldChange, and executeBindings rewrites only the views whose masks
 * match. Three reusable listener objects pass editor and button actions to the model: one writes
 * the typed quantity and reports the parsed number, and two step the quantity by one. A sent
 * document disables the buttons and the input.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.item_model.DisplacementItemItemModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.item_model.DisplacementItemItemViewData
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.models.OnEditorTextActionListener
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

open class ItemLayoutDisplacementItemBindingImpl : ItemLayoutDisplacementItemBinding {
    /**
     * Like the two click listeners, this is created on the first bind with an item and kept for
     * the row's lifetime; only its value is repointed at the current model.
     */
    @JvmField
    var editorListener: OnEditorTextActionListenerImpl? = null

    @JvmField
    var plusListener: OnClickListenerImpl? = null

    @JvmField
    var minusListener: OnClickListenerImpl1? = null

    // bit 0: view data, bit 1: item, bits 2-5: view data fields, bit 6: invalidate all
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * The 8 sizes the view array; sViewsWithIds places R.id.quantityLayout at index 7.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent,
            ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds))

    private constructor(view: View, bindingComponent: DataBindingComponent?, mapBindings: Array<Any?>) : super(view,
            mapBindings[6] as Button,
            mapBindings[3] as Button,
            mapBindings[5] as EditText,
            mapBindings[1] as TextView,
            mapBindings[2] as TextView,
            mapBindings[0] as ConstraintLayout,
            mapBindings[4] as TextInputLayout,
            bindingComponent) {
        mapBindings[7] as RelativeLayout?
        minusButton.tag = null
        plusButton.tag = null
        quantityInput.tag = null
        contentLayout.tag = null
        titleText.tag = null
        quantityLayout.tag = null
        totalText.tag = null
        setRootTag(view)
        // Sets bit 6 so the first executeBindings fills every view.
        invalidateAll()
    }

    final override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val item: DisplacementItemItemModel? = this.mItem
        var editorAction: OnEditorTextActionListenerImpl? = null
        var plusClick: OnClickListenerImpl? = null
        var minusClick: OnClickListenerImpl1? = null
        var nameText: String? = null
        var totalPriceText: String? = null
        var quantityText: String? = null
        var enabled = false
        // 0x7f covers every bit from 0 to 6, so any pending change enters this block.
        if (dirtyFlags and 0x7fL != 0L) {
            // Listeners depend only on the item, so they are refreshed on bit 1 or bit 6 (0x42). A
            // null item leaves them null, and the buttons then get null click handlers.
            if (dirtyFlags and 0x42L != 0L && item != null) {
                var editor = this.editorListener
                if (editor == null) {
                    editor = OnEditorTextActionListenerImpl()
                    this.editorListener = editor
                }
                editor.value = item
                editorAction = editor
                var plus = this.plusListener
                if (plus == null) {
                    plus = OnClickListenerImpl()
                    this.plusListener = plus
                }
                plus.value = item
                plusClick = plus
                var minus = this.minusListener
                if (minus == null) {
                    minus = OnClickListenerImpl1()
                    this.minusListener = minus
                }
                minus.value = item
                minusClick = minus
            }
            val viewData: DisplacementItemItemViewData? = item?.viewData
            // Observes the new viewData in slot 0 and drops the observation of any earlier one, so
            // field changes of a replaced model no longer dirty this row.
            updateRegistration(0, viewData)
            // Each text has its own mask: bits 0, 1 and 6 are shared, plus one field bit. Example:
            // onFieldChange with field id 350 sets 0x8, which only 0x4b contains, so only the
            // total is recomputed and set.
            if (dirtyFlags and 0x4bL != 0L && viewData != null) {
                totalPriceText = viewData.price
            }
            if (dirtyFlags and 0x47L != 0L && viewData != null) {
                nameText = viewData.name
            }
            if (dirtyFlags and 0x63L != 0L && viewData != null) {
                quantityText = viewData.quantity
            }
            if (dirtyFlags and 0x53L != 0L) {
                // Missing view data counts as not sent, which leaves the controls enabled.
                val sent = if (viewData != null) viewData.sent else false
                dirtyFlags = dirtyFlags or if (sent) 0x100L else 0x80L
                enabled = !sent
            }
        }
        if (dirtyFlags and 0x42L != 0L) {
            minusButton.setOnClickListener(minusClick)
            plusButton.setOnClickListener(plusClick)
            DataBindingAdapters.bindImeActionDone(editorAction, quantityLayout)
        }
        // Enabled state follows the sent flag: when sent is true, both buttons and the input are
        // disabled.
        if (dirtyFlags and 0x53L != 0L) {
            minusButton.isEnabled = enabled
            plusButton.isEnabled = enabled
            quantityInput.isEnabled = enabled
        }
        if (dirtyFlags and 0x63L != 0L) {
            // The quantity text is rewritten only when its own field bit or a whole-object bit is
            // pending, so a change to another field, such as the name, does not overwrite what is
            // typed.
            TextViewBindingAdapter.setText(quantityInput, quantityText)
        }
        if (dirtyFlags and 0x47L != 0L) {
            TextViewBindingAdapter.setText(titleText, nameText)
        }
        if (dirtyFlags and 0x4bL != 0L) {
            TextViewBindingAdapter.setText(totalText, totalPriceText)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Field ids map to bits as _all to 0x1, 282 to 0x4, 350 to 0x8, 492 to 0x10 and 403 to 0x20;
     * unknown ids return false and leave the flags unchanged.
     */
    public final override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        // Slot 0 only ever holds the view data, so any other type here throws.
        observable as DisplacementItemItemViewData
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
        } else if (fieldId == 282) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
        } else if (fieldId == 350) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
        } else if (fieldId == 492) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
        } else if (fieldId == 403) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
        } else {
            return false
        }
        return true
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only item is accepted. Bit 1 is in all four view masks and in the listener mask, so
        // setting an item refreshes the whole row.
        if (BR.item == variableId) {
            mItem = variable as DisplacementItemItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    open class OnEditorTextActionListenerImpl : OnEditorTextActionListener {
        @JvmField
        var value: DisplacementItemItemModel? = null

        /**
         * Reads the text of the layout's EditText, stores it in viewData.quantity and notifies
         * that field before parsing. Observers see the raw text, and onChanged gets the value that
         * MathUtils.parseQuantity makes of it.
         */
        final override fun onEditorTextAction(view: TextInputLayout) {
            val model = value!!
            val editText = view.editText
            val text = (editText?.text).toString()
            val viewData = model.viewData
            viewData.quantity = text
            viewData.notifyPropertyChanged(BR.quantity)
            val qty = MathUtils.parseQuantity(viewData.quantity)
            model.onChanged.invoke(qty)
        }
    }

    /**
     * value is set on each bind with an item; a click before that throws at the non-null
     * assertion.
     */
    open class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: DisplacementItemItemModel? = null

        final override fun onClick(arg0: View) {
            val model = value!!
            // Adds -1 through addQuantity and passes the quantity the model returns to onMinus.
            val step = BigDecimal.ONE.negate()
            val newQuantity = model.addQuantity(step)
            model.onMinus.invoke(newQuantity)
        }
    }

    open class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var value: DisplacementItemItemModel? = null

        final override fun onClick(arg0: View) {
            val model = value!!
            // Adds +1 through addQuantity and passes the quantity the model returns to onPlus.
            val step = BigDecimal.ONE
            val newQuantity = model.addQuantity(step)
            model.onPlus.invoke(newQuantity)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.quantityLayout, 7)
        }
    }
}
