/*
 * Binds one displacement-document row: the date, document number, responsible person and status
 * texts, all derived from the document inside a DisplacementItemModel. mDirtyFlags has an item bit
 * and an invalidate-all bit. setVariable and invalidateAll set them, and executeBindings clears
 * them and rewrites all four texts when either is set. No observable is registered, so changes
 * inside the model appear only after the item is set again or the binding is invalidated.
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
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.item.DisplacementItemModel
import java.text.SimpleDateFormat
import java.util.Date

open class ItemLayoutDisplacementBindingImpl : ItemLayoutDisplacementBinding {
    // bit 0: item, bit 1: invalidate all
    @JvmField
    var mDirtyFlags: Long = -1L

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent,
            ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds))

    private constructor(view: View, bindingComponent: DataBindingComponent?, mapBindings: Array<Any?>) : super(bindingComponent, view,
            mapBindings[0] as ConstraintLayout,
            mapBindings[2] as TextView,
            mapBindings[4] as TextView,
            mapBindings[1] as TextView,
            mapBindings[3] as TextView) {
        mapBindings[5] as ImageView
        rootLayout.tag = null
        dateText.tag = null
        responsiblePersonText.tag = null
        documentNumberText.tag = null
        statusText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    final override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val item: DisplacementItemModel? = this.item
        var date: String? = null
        var status: String? = null
        var number: String? = null
        var person: String? = null
        // A null item leaves all four strings null, so a row rebound without a model clears its
        // texts instead of keeping old ones.
        if (dirtyFlags and 0x3L != 0L && item != null) {
            // documentDate is taken as epoch milliseconds and formatted with two-digit day, month,
            // hour, minute and second fields in the device's default time zone and locale.
            date = SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(Date(item.document.documentDate))
            val context = root.context
            val document = item.document
            // An unsent document shows the is_not_sent string. A sent one shows its status
            // description, which clears the text when the status is null.
            status = if (!document.isSent) {
                context.getString(R.string.is_not_sent)
            } else {
                document.status?.description
            }
            val numberDocument = item.document
            // Example: number 42 gives "№ 42"; a null number gives "№ -".
            number = if (numberDocument.documentNumber != null) "№ " + numberDocument.documentNumber else "№ -"
            val personDocument = item.document
            // A null responsible person gives an empty string; any other value is shown through
            // its toString.
            person = if (personDocument.responsiblePerson != null) personDocument.responsiblePerson.toString() else ""
        }
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(dateText, date)
            TextViewBindingAdapter.setText(responsiblePersonText, person)
            TextViewBindingAdapter.setText(documentNumberText, number)
            TextViewBindingAdapter.setText(statusText, status)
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
            // Bit 1 alone meets the 0x3 mask in executeBindings, so every text is rewritten.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.item == variableId) {
            item = variable as DisplacementItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public final override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            // Index 5 matches the slot the constructor reads as the ImageView.
            sViewsWithIds!!.put(R.id.image, 5)
        }
    }
}
