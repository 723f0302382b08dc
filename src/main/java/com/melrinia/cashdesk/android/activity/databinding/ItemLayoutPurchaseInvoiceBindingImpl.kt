/*
 * Binds a purchase invoice list row by turning the model's purchase invoice into four strings: a
 * formatted date, a status, a number and a responsible person. setVariable and invalidateAll set
 * dirty bits and request a rebind. executeBindings takes the bits under the lock, builds the
 * strings from the entity and writes them to the four text views. Nothing is observed, so edits to
 * the entity appear only after the model is set again.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.item.PurchaseInvoicesItemModel
import java.text.SimpleDateFormat
import java.util.Date

class ItemLayoutPurchaseInvoiceBindingImpl(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : com.melrinia.cashdesk.android.activity.databinding.ItemLayoutPurchaseInvoiceBinding(
    bindingComponent, root, bindings[0] as ConstraintLayout, bindings[2] as TextView, bindings[4] as TextView, bindings[1] as TextView, bindings[3] as TextView
) {
    /**
     * 0x1 marks a new model and 0x2 a full refresh; both lead to the same refresh in
     * executeBindings.
     */
    var mDirtyFlags: Long = -1

    /**
     * sViewsWithIds lets mapBindings also find two views by id and place them in the last two of
     * the 7 slots.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    init {
        val constraintLayout0 = bindings[0] as ConstraintLayout
        constraintLayout0.tag = null
        this.dateView.tag = null
        this.responsibleView.tag = null
        this.numberView.tag = null
        this.statusView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this){
            if(mDirtyFlags != 0L){
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this){
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // 245: id of the "model" variable
        if (245 == variableId) {
            this.model = variable as PurchaseInvoicesItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * No field is registered, so there is no change to handle.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings(){
        val dirtyFlags = synchronized (this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val localmodel = model
        var modelStatus: String? = null
        var modelResponsiblePerson: String? = null
        var modelDocumentNumber: String? = null
        var modelDocumentDate: String? = null
        // A null model leaves all four strings null, which clears the texts.
        if ((dirtyFlags and 0x3L) != 0L && localmodel != null) {
            // Date reads documentDate as epoch milliseconds, and the pattern formats it as
            // day.month.year hours:minutes in the default locale and time zone.
            modelDocumentDate = SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date(localmodel.purchaseInvoice.documentDate))
            val context: Context = root.context
            val invoiceEntity = localmodel.purchaseInvoice
            // An invoice that has not been sent always shows the not-sent string. Once it is sent,
            // the status description is shown, or null if there is no status.
            if(!invoiceEntity.isSent) {
                modelStatus = context.getString(R.string.is_not_sent)
            }
            else {
                modelStatus = invoiceEntity.status?.description
            }
            val numberEntity = localmodel.purchaseInvoice
            // Example: a document number of 17 gives "№ 17", and a missing number gives "№ -".
            if(numberEntity.documentNumber != null) {
                modelDocumentNumber = ("\u2116 " + numberEntity.documentNumber)
            }
            else {
                modelDocumentNumber = "\u2116 -"
            }
            val responsibleEntity = localmodel.purchaseInvoice
            if(responsibleEntity.responsiblePerson != null) {
                // A null responsible person shows an empty string rather than the text null.
                modelResponsiblePerson = responsibleEntity.responsiblePerson.toString()
            }
            else {
                modelResponsiblePerson = ""
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.dateView, modelDocumentDate)
            TextViewBindingAdapter.setText(this.responsibleView, modelResponsiblePerson)
            TextViewBindingAdapter.setText(this.numberView, modelDocumentNumber)
            TextViewBindingAdapter.setText(this.statusView, modelStatus)
        }
    }
    companion object {
        /**
         * Maps the layout ids image and view5 to positions 5 and 6 of the bindings array; the map
         * is filled once, when the companion object is first loaded.
         */
        val sViewsWithIds : SparseIntArray = SparseIntArray()
        init{
            sViewsWithIds.put(R.id.image, 5)
            sViewsWithIds.put(R.id.view5, 6)
        }
    }
}
