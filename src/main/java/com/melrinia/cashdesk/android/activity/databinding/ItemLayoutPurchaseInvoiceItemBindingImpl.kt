/*
 * Binds one purchase invoice line: it shows the view data's name and quantity, colours the
 * quantity by the model's isChanged flag, and routes both buttons and the keyboard action to the
 * model. setVariable and onFieldChange only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, recomputes only the values
 * whose masks match, and writes only the views they feed. Listener objects are cached in fields
 * and pointed at the current model on each bind, so the click handlers read whatever model was
 * bound last.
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
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.item.PurchaseInvoiceItemModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.item.PurchaseInvoiceItemViewData
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.models.OnEditorTextActionListener
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

/**
 * Slot indices are fixed by mapBindings: 0 is the root ConstraintLayout, 1 the title, 2 and 5 the
 * two buttons, 3 the input layout and 4 the edit text, while 6 and 7 come from sViewsWithIds.
 */
class ItemLayoutPurchaseInvoiceItemBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : ItemLayoutPurchaseInvoiceItemBinding(
    component,
    root,
    bindings[5] as Button,
    bindings[2] as Button,
    bindings[4] as EditText,
    bindings[0] as ConstraintLayout,
    bindings[1] as TextView,
    bindings[3] as TextInputLayout
) {

    /**
     * Public entry point: mapBindings walks root and fills an 8-slot array, placing tagged views
     * and the ids listed in sViewsWithIds at their indices before the private constructor casts
     * them.
     */
    constructor(root: View, component: DataBindingComponent?) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds)
    )

    /**
     * Cached across binds so each rebind reuses one listener object per event and only swaps its
     * model; these stay null until a non-null model is first bound.
     */
    var evaluateProcessIntentEvent: OnEditorTextActionListenerImpl? = null
    var evaluatePlusEvent: OnClickListenerImpl? = null
    var evaluateMinusEvent: OnClickListenerImpl1? = null

    /* flag mapping
        0x1: viewData
        0x2: model
        0x4: viewData title (field 282)
        0x8: viewData quantity (field 403)
        0x10: all bindings
        0x20 / 0x40: model quantityError false / true
    */
    var mDirtyFlags = -1L

    /**
     * Clears the tags that mapBindings used to locate the views and marks the root. invalidateAll
     * then replaces the initial -1 flags with 0x10 and schedules the first full bind.
     */
    init {
        // views that are bound by id only, without a binding field
        bindings[6] as RelativeLayout
        bindings[7] as View
        deleteButton.tag = null
        editButton.tag = null
        quantityInput.tag = null
        itemLayout.tag = null
        title.tag = null
        inputLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        // Snapshot and reset under the lock: a change that arrives while the views are being
        // updated sets new bits for the next pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = mModel
        var modelQuantityErrorColor = 0
        var modelTitle: String? = null
        var modelViewData: PurchaseInvoiceItemViewData? = null
        var modelViewDataQuantity: String? = null
        var modelProcessIntentEvent: OnEditorTextActionListenerImpl? = null
        var modelPlusEvent: OnClickListenerImpl? = null
        var modelQuantityError = false
        var modelMinusEvent: OnClickListenerImpl1? = null

        // 0x1f covers every input bit; with none set, the locals keep their null or false defaults
        // and no view is touched.
        if ((dirtyFlags and 0x1fL) != 0L) {
            // 0x12 means the model was replaced or everything is invalid; only then are the
            // listeners and the quantity colour recomputed.
            if ((dirtyFlags and 0x12L) != 0L) {
                // With a null model the listeners stay null, so the buttons and the keyboard
                // action are cleared below and the colour falls back to colorIconNormal.
                if (model != null) {
                    modelProcessIntentEvent = evaluateProcessIntentEvent
                    if (modelProcessIntentEvent == null) {
                        modelProcessIntentEvent = OnEditorTextActionListenerImpl()
                        evaluateProcessIntentEvent = modelProcessIntentEvent
                    }
                    modelProcessIntentEvent.value = model
                    modelPlusEvent = evaluatePlusEvent
                    if (modelPlusEvent == null) {
                        modelPlusEvent = OnClickListenerImpl()
                        evaluatePlusEvent = modelPlusEvent
                    }
                    modelPlusEvent.value = model
                    modelMinusEvent = evaluateMinusEvent
                    if (modelMinusEvent == null) {
                        modelMinusEvent = OnClickListenerImpl1()
                        evaluateMinusEvent = modelMinusEvent
                    }
                    modelMinusEvent.value = model
                    // isChanged drives the quantity colour: true picks colorRedButton, false picks
                    // colorIconNormal.
                    modelQuantityError = model.isChanged
                }

                if ((dirtyFlags and 0x12L) != 0L) {
                    if (modelQuantityError) {
                        dirtyFlags = dirtyFlags or 0x40L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                }
                modelQuantityErrorColor = ViewDataBinding.getColorFromResource(quantityInput, if (modelQuantityError)
                    R.color.colorRedButton
                else
                    R.color.colorIconNormal)
            }
            // updateRegistration moves the property-change subscription to the current view data
            // under local id 0, so its notifications reach onFieldChange; a null view data drops
            // the subscription.
            modelViewData = model?.viewData
            updateRegistration(0, modelViewData)
            // 0x17 combines viewData, model, title and full rebind. Example: a title-only change
            // (field 282) sets 0x4, which matches 0x17 but not 0x1b, so only the title text is
            // rewritten.
            if ((dirtyFlags and 0x17L) != 0L && modelViewData != null) {
                modelTitle = modelViewData.name
            }
            if ((dirtyFlags and 0x1bL) != 0L && modelViewData != null) {
                modelViewDataQuantity = modelViewData.quantity
            }
        }
        // Listeners, colour and keyboard action are refreshed only on a model change or a full
        // rebind, never on a view-data field change.
        if ((dirtyFlags and 0x12L) != 0L) {
            this.deleteButton.setOnClickListener(modelPlusEvent)
            this.editButton.setOnClickListener(modelMinusEvent)
            quantityInput.setTextColor(modelQuantityErrorColor)
            DataBindingAdapters.bindImeActionDone(modelProcessIntentEvent, inputLayout)
        }
        // The quantity text follows 0x1b, which includes field 403, so the notify in the editor
        // listener brings the typed value back through here.
        if ((dirtyFlags and 0x1bL) != 0L) {
            TextViewBindingAdapter.setText(quantityInput, modelViewDataQuantity)
        }
        if ((dirtyFlags and 0x17L) != 0L) {
            TextViewBindingAdapter.setText(title, modelTitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * 0x10 on its own matches every mask in executeBindings, so the next pass refreshes all views;
     * requestRebind schedules that pass rather than running it inline.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Only local id 0, the view data registered in executeBindings, is observed; any other id
     * reports no change, so no rebind follows.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            LOCAL -> {
                return onChangeModelViewData(`object` as PurchaseInvoiceItemViewData?, fieldId)
            }
        }
        return false
    }

    /**
     * Maps a view-data property id to its dirty bit, and true tells the base class to request a
     * rebind. BR._all sets 0x1, which both text masks include, and unknown ids return false.
     */
    private fun onChangeModelViewData(modelViewData: PurchaseInvoiceItemViewData?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 282) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 403) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Only variable 245 is accepted, and its bit 0x2 forces listeners, colour and both texts to be
     * recomputed. Other ids return false, so the caller knows this layout does not use them.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 245 is the id of the model variable
        if (245 == variableId) {
            mModel = value as PurchaseInvoiceItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
            return true
        }
        return false
    }

    /**
     * Attached through bindImeActionDone. It writes the typed text into viewData.quantity,
     * notifies so the quantity field rebinds, then hands the parsed value to the model's onChanged
     * callback. value is set before the listener is attached, so the !! holds for bound rows.
     */
    class OnEditorTextActionListenerImpl : OnEditorTextActionListener {
        var value: PurchaseInvoiceItemModel? = null

        override fun onEditorTextAction(inputLayout: TextInputLayout) {
            val model = this.value!!
            val editText = inputLayout.editText
            val quantityString = editText?.text.toString()
            val viewData = model.viewData
            viewData.quantity = quantityString
            // 403 is the id of the quantity property
            viewData.notifyPropertyChanged(BR.quantity)
            val qty = MathUtils.parseQuantity(viewData.quantity)
            model.onChanged.invoke(qty)
        }
    }

    /**
     * Asks the model for its quantity plus one and passes the result to onPlus; what happens to
     * the model itself is left to addQuantity and the callback.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: PurchaseInvoiceItemModel? = null

        override fun onClick(view: View) {
            val model = this.value!!
            val candidate = model.addQuantity(BigDecimal.ONE)
            model.onPlus.invoke(candidate)
        }
    }

    /**
     * Mirror of OnClickListenerImpl: asks for the quantity minus one and hands the result to
     * onMinus.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var value: PurchaseInvoiceItemModel? = null

        override fun onClick(view: View) {
            val model = this.value!!
            val candidate = model.addQuantity(BigDecimal.ONE.negate())
            model.onMinus.invoke(candidate)
        }
    }

    companion object {
        private const val LOCAL = 0

        /**
         * Views that have an id but no binding field: mapBindings puts quantityLayout in slot 6
         * and view5 in slot 7, matching the casts in init.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.quantityLayout, 6)
            put(R.id.view5, 7)
        }
    }
}
