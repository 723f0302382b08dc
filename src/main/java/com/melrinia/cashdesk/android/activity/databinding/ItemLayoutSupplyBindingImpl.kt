/*
 * Fills one supply-document list row from a SupplyItemModel: the document date as day.month.year
 * time, the number prefixed with "№ ", the responsible person's text and the status description.
 * Setting the item through setVariable or calling invalidateAll marks dirty bits and requests a
 * rebind. executeBindings then takes and clears those bits under the object lock and writes all
 * four texts in one pass. No observable fields are registered, so changes inside the model appear
 * only after the item is set again or everything is invalidated.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyItemModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class ItemLayoutSupplyBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>,
) : ItemLayoutSupplyBinding(
    component,
    view,
    bindings[0] as ConstraintLayout,
    bindings[2] as TextView,
    bindings[4] as TextView,
    bindings[1] as TextView,
    bindings[3] as TextView
) {
    /**
     * Bit 0x1 means a new item and 0x2 means a full refresh. Starting at -1 sets every bit, and
     * init then replaces it with 0x2 through invalidateAll.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * mapBindings fills six slots: the root, the four bound text views and the image view.
     * viewIdValues maps the image view to slot 5, and it is not passed to the base class.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(view, component, mapBindings(component, view, 6, null, viewIdValues))

    init {
        rootLayout.tag = null
        dateView.tag = null
        responsibleView.tag = null
        numberView.tag = null
        statusView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    companion object {
        @JvmField
        val viewIdValues = SparseIntArray()

        init {
            viewIdValues.put(R.id.image, 5)
        }
    }

    public override fun executeBindings() {
        // Reads and resets the flags under the lock in one step, so a bit set by another thread
        // after this point starts a new pass instead of being lost.
        val flags = synchronized(this) {
            dirtyFlags.apply {
                dirtyFlags = 0
            }
        }
        var javaLangStringNumber: String? = null
        var javaLangStringViewDataDocumentStatusDescription: String? = null
        var itemName: String? = null
        var stringBuilderJavaLangString: String? = null

        val model = item
        // With a null item every text stays null, so the views are cleared rather than keeping a
        // previous row's values. For example, documentNumber 17 gives "№ 17", and a null number
        // gives "№ -".
        if (flags and 0x3L != 0L) {
            if (model != null) {
                val format: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
                javaLangStringNumber = format.format(Date(model.document.documentDate!!))
                javaLangStringViewDataDocumentStatusDescription =
                    model.document.status?.description
                if (model.document.documentNumber != null) {
                    stringBuilderJavaLangString = "№ " + model.document.documentNumber
                } else {
                    stringBuilderJavaLangString = "№ -"
                }
                if (model.document.responsiblePerson != null) {
                    itemName = model.document.responsiblePerson.toString()
                } else {
                    itemName = ""
                }
            }
        }
        if (flags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(dateView, javaLangStringNumber)
            TextViewBindingAdapter.setText(responsibleView, itemName)
            TextViewBindingAdapter.setText(numberView, stringBuilderJavaLangString)
            TextViewBindingAdapter.setText(statusView, javaLangStringViewDataDocumentStatusDescription)
        }
    }
    /**
     * Any nonzero bit, including the 0x2 left by invalidateAll, means executeBindings still has
     * work to do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
        var variableSet = true
        // Any other variable id returns false, so the caller learns that this layout does not know
        // it.
        if (BR.item == variableId) {
                item = variable as SupplyItemModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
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
     * Nothing is observed here, so a field change never marks this row dirty.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

}
