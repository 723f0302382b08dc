/*
 * Binds one purchase order line: it shows the view data's name, amount and quantity, disables the
 * buttons and the quantity input once the line is sent, and routes clicks and the keyboard action
 * to the model. setVariable and onFieldChange only OR bits into mDirtyFlags. executeBindings takes
 * and clears those bits under the lock, recomputes only the values whose masks match, and writes
 * only the affected views. Listener objects are cached in fields and pointed at the current model
 * on each bind.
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
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.item_model.PurchaseOrderItemItemModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.item_model.PurchaseOrderItemItemViewData
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.models.OnEditorTextActionListener
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

/**
 * This superclass takes root first and the component last; slots 0 to 6 feed its constructor, and
 * slot 7 is quantityLayout, found through sViewsWithIds.
 */
class ItemLayoutPurchaseOrderItemBindingImpl private constructor(
        component: DataBindingComponent?,
        root: View,
        bindings: Array<out Any?>
) : ItemLayoutPurchaseOrderItemBinding(
        root,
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
     * mapBindings fills an 8-slot array from tagged views plus the id listed in sViewsWithIds.
     */
    constructor(root: View, component: DataBindingComponent?) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds)
    )

    /**
     * Cached so each rebind reuses one listener per event and only swaps its model; these stay
     * null until a non-null model is bound.
     */
    var evaluateProcessIntentEvent: OnEditorTextActionListenerImpl? = null
    var evaluateMinusEvent: OnClickListenerImpl? = null
    var evaluatePlusEvent: OnClickListenerImpl1? = null

    /* flag mapping
        0x1: viewData
        0x2: model
        0x4: viewData name (field 282)
        0x8: viewData amount (field 350)
        0x10: viewData sent (field 492)
        0x20: viewData quantity (field 403)
        0x40: all bindings
        0x80 / 0x100: viewData sent false / true
    */
    var mDirtyFlags = -1L

    /**
     * Clears the tags used for lookup, marks the root, and lets invalidateAll replace the initial
     * -1 flags with 0x40 and schedule the first bind.
     */
    init {
        // view bound by id only, without a binding field
        bindings[7] as RelativeLayout
        deleteButton.tag = null
        editButton.tag = null
        quantityInput.tag = null
        itemLayout.tag = null
        title.tag = null
        inputLayout.tag = null
        subtitle.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Only local id 0, the view data registered in executeBindings, is observed; anything else
     * reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            LOCAL -> {
                return onChangeModelViewData(`object` as PurchaseOrderItemItemViewData?, fieldId)
            }
        }
        return false
    }

    /**
     * Each view-data property id sets its own bit: 282 sets 0x4, 350 sets 0x8, 492 sets 0x10 and
     * 403 sets 0x20. BR._all sets 0x1, which every mask includes. Unknown ids return false and
     * cause no rebind.
     */
    private fun onChangeModelViewData(modelViewData: PurchaseOrderItemItemViewData?, fieldId: Int): Boolean {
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
        } else if (fieldId == 350) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 492) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 403) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * 0x40 is part of every mask in executeBindings, so on its own it refreshes the listeners, the
     * enabled state and all three texts.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Variable 245 replaces the model and sets 0x2, which every mask includes; other ids return
     * false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 245 is the id of the model variable
        if (245 == variableId) {
            mModel = value as PurchaseOrderItemItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var modelSenParam: Boolean = false
        var modelViewDataAmount: String? = null
        var androidxDatabindingViewDataBindingSafeUnboxV: Boolean = false
        var modelViewData: PurchaseOrderItemItemViewData? = null
        var modelPlusEvent: OnClickListenerImpl1? = null
        var modelProcessIntentEvent: OnEditorTextActionListenerImpl? = null
        var modelViewDataAName: String? = null
        var modelViewDataQuantity: String? = null
        var modelEvaluateMinusEvent: OnClickListenerImpl? = null

        // Snapshot and reset under the lock so that changes made during the pass set bits for the
        // next pass.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }

        val model: PurchaseOrderItemItemModel? = mModel

        // 0x7f is every input bit; with none set, the locals keep their defaults and no view is
        // touched.
        if ((dirtyFlags and 0x7fL) != 0L) {
            // Listeners are rebuilt only for a new model (0x2) or a full rebind (0x40); view-data
            // field changes leave them as they are.
            if ((dirtyFlags and 0x42L) != 0L) {
                // A null model leaves all three listeners null, so the controls lose their
                // handlers below.
                if (model != null) {
                    modelProcessIntentEvent = evaluateProcessIntentEvent
                    if (modelProcessIntentEvent == null) {
                        modelProcessIntentEvent = OnEditorTextActionListenerImpl()
                        evaluateProcessIntentEvent = modelProcessIntentEvent
                    }
                    modelProcessIntentEvent.value = model
                    modelEvaluateMinusEvent = evaluateMinusEvent
                    if (modelEvaluateMinusEvent == null) {
                        modelEvaluateMinusEvent = OnClickListenerImpl()
                        evaluateMinusEvent = modelEvaluateMinusEvent
                    }
                    modelEvaluateMinusEvent.value = model
                    modelPlusEvent = evaluatePlusEvent
                    if (modelPlusEvent == null) {
                        modelPlusEvent = OnClickListenerImpl1()
                        evaluatePlusEvent = modelPlusEvent
                    }
                    modelPlusEvent.value = model
                }
            }
            // updateRegistration moves the subscription to the current view data under local id 0,
            // so its property changes reach onFieldChange; null drops it.
            modelViewData = model?.viewData
            updateRegistration(0, modelViewData)
            if ((dirtyFlags and 0x4bL) != 0L) {
                if (modelViewData != null) {
                    modelViewDataAmount = modelViewData.amount
                }
            }
            if ((dirtyFlags and 0x47L) != 0L) {
                if (modelViewData != null) {
                    modelViewDataAName = modelViewData.name
                }
            }
            if ((dirtyFlags and 0x63L) != 0L) {
                if (modelViewData != null) {
                    modelViewDataQuantity = modelViewData.quantity
                }
            }
            // 0x53 covers sent (0x10) plus viewData, model and full rebind. Example: sent turns
            // true, so field 492 sets 0x10, enabled becomes !true = false and both buttons and the
            // input are disabled, while 0x4b does not match and the subtitle stays as it is.
            if ((dirtyFlags and 0x53L) != 0L) {
                if (modelViewData != null) {
                    modelSenParam = modelViewData.sent
                }
                if ((dirtyFlags and 0x53L) != 0L) {
                    if (modelSenParam) {
                        dirtyFlags = dirtyFlags or 0x100L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                }
                // With no view data, sent reads as false, so the controls end up enabled.
                androidxDatabindingViewDataBindingSafeUnboxV = !modelSenParam
            }
        }
        if ((dirtyFlags and 0x42L) != 0L) {
            this.deleteButton.setOnClickListener(modelPlusEvent)
            editButton.setOnClickListener(modelEvaluateMinusEvent)
            DataBindingAdapters.bindImeActionDone(modelProcessIntentEvent, inputLayout)
        }
        if ((dirtyFlags and 0x53L) != 0L) {
            this.deleteButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxV)
            this.editButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxV)
            this.quantityInput.setEnabled(androidxDatabindingViewDataBindingSafeUnboxV)
        }
        // The quantity text follows 0x63, which includes field 403, so the notify in the editor
        // listener brings the typed value back through here.
        if ((dirtyFlags and 0x63L) != 0L) {
            TextViewBindingAdapter.setText(this.quantityInput, modelViewDataQuantity)
        }
        if ((dirtyFlags and 0x47L) != 0L) {
            TextViewBindingAdapter.setText(this.title, modelViewDataAName)
        }
        if ((dirtyFlags and 0x4bL) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, modelViewDataAmount)
        }
    }

    /**
     * Attached through bindImeActionDone. It stores the typed text in viewData.quantity, notifies
     * so the quantity text rebinds, and passes the parsed value to onChanged. value is set before
     * the listener is attached, so the !! holds.
     */
    class OnEditorTextActionListenerImpl : OnEditorTextActionListener {
        var value: PurchaseOrderItemItemModel? = null

        override fun onEditorTextAction(inputLayout: TextInputLayout) {
            val model = this.value!!
            val qtyNew = inputLayout.editText?.text.toString()
            val viewData = model.viewData
            viewData.quantity = qtyNew
            // 403 is the id of the quantity property
            viewData.notifyPropertyChanged(BR.quantity)
            val candidate = MathUtils.parseQuantity(viewData.quantity)
            model.onChanged.invoke(candidate)
        }
    }

    /**
     * Asks the model for its quantity minus one and hands the result to onMinus.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: PurchaseOrderItemItemModel? = null

        override fun onClick(arg0: View) {
            val model = this.value!!
            val candidate = model.addQuantity(BigDecimal.ONE.negate())
            model.onMinus.invoke(candidate)
        }
    }

    /**
     * Mirror of OnClickListenerImpl: asks for the quantity plus one and hands the result to
     * onPlus.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var value: PurchaseOrderItemItemModel? = null

        override fun onClick(arg0: View) {
            val model = this.value!!
            val candidate = model.addQuantity(BigDecimal.ONE)
            model.onPlus.invoke(candidate)
        }
    }

    companion object {
        private const val LOCAL = 0

        /**
         * Only quantityLayout is looked up by id, landing in slot 7 for the cast in init.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.quantityLayout, 7)
        }
    }
}
