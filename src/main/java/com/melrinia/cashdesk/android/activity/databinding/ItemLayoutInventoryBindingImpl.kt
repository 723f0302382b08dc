/*
 * Binds an InventoryItemModel to an inventory document row showing date, number, sent status and
 * responsible person. setVariable stores the model and raises bit 0 of mDirtyFlags, and
 * invalidateAll raises bit 1. executeBindings takes and clears the flags under a lock and, if
 * either bit is set, rewrites all four texts from model.inventoryDocument. The model is not
 * observed, so edits to the document show only after the model is set again or the binding is
 * invalidated.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoryItemModel
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import java.text.SimpleDateFormat
import java.util.Date

open class ItemLayoutInventoryBindingImpl : ItemLayoutInventoryBinding {

    // bit 0: model changed, bit 1: full rebind requested
    @JvmField
    var mDirtyFlags = -1L

    constructor(view: View, component: DataBindingComponent?) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 6, null, includedIdIndexes)
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, bindings[0] as ConstraintLayout,
        bindings[2] as TextView, bindings[4] as TextView, bindings[1] as TextView,
        bindings[3] as TextView
    ) {
        this.rootLayout.tag = null
        this.dateView.tag = null
        this.responsibleView.tag = null
        this.numberView.tag = null
        this.statusView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    final override fun executeBindings() {
        // Reading and clearing under the lock lets a concurrent setVariable leave its bit for the
        // next pass.
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val model = mModel
        val modelDirty = dirtyFlags and 0x3L
        val dateString: String?
        val statusString: String?
        val numberString: String?
        val documentResponsiblePersonToString: String?
        if (modelDirty != 0L && model != null) {
            // documentDate is taken as epoch milliseconds and formatted day first with seconds, in
            // the default locale and time zone; a new formatter is built for each bind.
            dateString = SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
                .format(Date(model.inventoryDocument.documentDate))

            val context = root.context
            val document: InventoryDocumentEntity = model.inventoryDocument
            // An unsent document shows the is_not_sent string whatever its status; a sent one
            // shows the status description, which is null when status is null.
            statusString = if (!document.isSent) {
                context.getString(R.string.is_not_sent)
            } else {
                document.status?.description
            }

            val numberDocument: InventoryDocumentEntity = model.inventoryDocument
            // The number follows a fixed sign prefix and a space, so number 17 shows after the
            // prefix; a null number shows a dash instead.
            numberString = if (numberDocument.documentNumber != null)
                "\u2116 " + numberDocument.documentNumber
            else
                "\u2116 -"

            val responsibleDocument: InventoryDocumentEntity = model.inventoryDocument
            // A missing responsible person shows as an empty string rather than null.
            documentResponsiblePersonToString = if (responsibleDocument.responsiblePerson != null)
                responsibleDocument.responsiblePerson.toString()
            else
                ""
        } else {
            dateString = null
            statusString = null
            numberString = null
            documentResponsiblePersonToString = null
        }
        if (modelDirty != 0L) {
            TextViewBindingAdapter.setText(this.dateView, dateString)
            TextViewBindingAdapter.setText(this.responsibleView, documentResponsiblePersonToString)
            TextViewBindingAdapter.setText(this.numberView, numberString)
            TextViewBindingAdapter.setText(this.statusView, statusString)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only id 245 is handled; other ids return false without touching the flags.
        if (245 == variableId) {
            mModel = variable as InventoryItemModel?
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

    /**
     * Nothing is registered for observation, so no field change triggers a rebind.
     */
    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val includedIdIndexes = SparseIntArray()

        init {
            // Slot 5 holds the image view, which the constructor does not read.
            includedIdIndexes.put(R.id.image, 5)
        }
    }
}
