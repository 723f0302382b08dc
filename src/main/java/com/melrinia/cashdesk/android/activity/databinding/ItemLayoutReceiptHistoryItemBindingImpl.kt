/*
 * Binds one receipt history entry by filling three text views from the model's item with a
 * formatted timestamp, the description and the user name. Only the model variable is observed:
 * setVariable or invalidateAll sets a bit. executeBindings then snapshots and clears the bits
 * under the lock and rewrites all three texts when either bit is set.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptHistoryItemModel
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import java.sql.Date
import java.text.SimpleDateFormat

class ItemLayoutReceiptHistoryItemBindingImpl private constructor(
        component: DataBindingComponent?,
        root: View,
        bindings: Array<out Any?>
) : ItemLayoutReceiptHistoryItemBinding(
        component,
        root,
        bindings[3] as TextView,
        bindings[1] as TextView,
        bindings[2] as TextView
) {

    /**
     * No view is looked up by id alone, so mapBindings gets null and finds all four slots through
     * tags.
     */
    constructor(root: View, component: DataBindingComponent?): this(
            component,
            root,
            ViewDataBinding.mapBindings(component, root, 4, null, null)
    )

    // 0x1: model, 0x2: all bindings
    var mDirtyFlags = -1L

    /**
     * Slot 0, the root layout, has no field, so its tag is cleared through the array before the
     * root is marked and a full bind is scheduled.
     */
    init {
        dateText.tag = null
        numberText.tag = null
        sumText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 245 is the id of the model variable
        if (245 == variableId) {
            mModel = value as ReceiptHistoryItemModel?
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
     * Nothing is registered for field changes here, so none can mark the binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dateConvertedDate: String? = null
        var modelHistoryDescription: String? = null
        var modelItemCashierFio: String? = null

        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }

        val modelParam: ReceiptHistoryItemModel? = mModel

        // A null model leaves all three texts null, which clears the views.
        if ((dirtyFlags and 0x3L) != 0L) {
            var item: ReceiptHistory? = null
            if (modelParam != null) {
                // modelParam.item is non-null here, which lets item.date be read directly; the
                // value is taken as epoch milliseconds.
                item = modelParam.item
                val modelItemActionTime: Long = item.date
                val date = Date(modelItemActionTime)
                // The formatter is built on each bind with the default locale and time zone; the
                // pattern puts the year first and stops at minutes on a 24-hour clock.
                dateConvertedDate = SimpleDateFormat("yyyy.MM.dd HH:mm").format(date)
            }
            // item is non-null only when the model is, so the texts below stay null exactly when
            // the date does.
            if (item != null) {
                modelItemCashierFio = item.userName
                modelHistoryDescription = item.description
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(dateText, dateConvertedDate)
            TextViewBindingAdapter.setText(numberText, modelHistoryDescription)
            TextViewBindingAdapter.setText(sumText, modelItemCashierFio)
        }
    }

}
