/*
 * Binds one purchase order row in a list by formatting the date, number, amount and status of the
 * model's purchaseOrder into four text views. Only the model variable is observed, so setVariable
 * and invalidateAll are the only triggers. executeBindings snapshots and clears mDirtyFlags under
 * the lock and rewrites all four texts whenever either bit is set.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrderItemModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Slot 0 is the root layout, slots 1 to 4 are the text views, and slot 5 is the image found
 * through sViewsWithIds.
 */
class ItemLayoutPurchaseOrderBindingImpl private constructor(
        component: DataBindingComponent?,
        root: View,
        bindings: Array<out Any?>
): ItemLayoutPurchaseOrderBinding(
        component,
        root,
        bindings[0] as ConstraintLayout,
        bindings[2] as TextView,
        bindings[1] as TextView,
        bindings[4] as TextView,
        bindings[3] as TextView
) {

    /**
     * mapBindings fills a 6-slot array from tagged views plus the id listed in sViewsWithIds.
     */
    constructor(root: View, component: DataBindingComponent?) : this(
            component,
            root,
            ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds)
    )

    // 0x1: model, 0x2: all bindings
    var mDirtyFlags = -1L

    /**
     * Clears the tags used for lookup, marks the root, and lets invalidateAll replace the initial
     * -1 flags with a full refresh.
     */
    init {
        // image view bound by id only, without a binding field
        bindings[5] as ImageView
        itemLayout.tag = null
        create.tag = null
        number.tag = null
        sum.tag = null
        state.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        var modelAItemDate: String?
        var modelAStatusText: String?
        var modelADocNumber: String?
        var modelAItemSum: String?

        val model = mModel
        // Either bit recomputes every value; a null model leaves all four texts null, which clears
        // the views.
        if (dirtyFlags and 0x3L != 0L && model != null) {
            // A formatter is built on each bind with the default locale and time zone, and
            // documentDate is read as epoch milliseconds.
            modelAItemDate = SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(Date(model.purchaseOrder.documentDate))

            val context = root.context
            // Unsent orders always show the is_not_sent string; sent orders show the status
            // description, and a null status clears the text.
            modelAStatusText = if (!model.purchaseOrder.isSent)
                context.getString(R.string.is_not_sent)
            else
                model.purchaseOrder.status?.description

            // A missing document number still shows the prefix character, followed by '-' in place
            // of the number.
            modelADocNumber = if (model.purchaseOrder.documentNumber != null) "\u2116 ${model.purchaseOrder.documentNumber}" else "\u2116 -"
            modelAItemSum = model.purchaseOrder.amount.toString()
        } else {
            modelAItemDate = null
            modelAStatusText = null
            modelADocNumber = null
            modelAItemSum = null
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(create, modelAItemDate)
            TextViewBindingAdapter.setText(number, modelADocNumber)
            TextViewBindingAdapter.setText(sum, modelAItemSum)
            TextViewBindingAdapter.setText(state, modelAStatusText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x2 matches the 0x3 mask, so the next pass refreshes all four texts.
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Variable 245 replaces the model and sets 0x1; any other id is rejected with false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 245 is the id of the model variable
        if (245 == variableId) {
            mModel = value as PurchaseOrderItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
            return true
        }
        return false
    }

    /**
     * Nothing is registered through updateRegistration here, so field changes never mark this
     * binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        /**
         * Only the image is looked up by id, landing in slot 5 for the cast in init.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.image, 5)
        }
    }
}
