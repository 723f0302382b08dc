/*
 * Binds one UPD list row from a NewUpdItemModel, writing a title and a seller line into two text
 * views. setVariable and invalidateAll raise dirty bits under the instance lock and request a
 * rebind. executeBindings snapshots and clears the bits, derives both strings from the document
 * content and writes them.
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
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdItemModel
import java.text.SimpleDateFormat
import java.util.Date

class ItemLayoutNewUpdBindingImpl : ItemLayoutNewUpdBinding {
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.view6, 3)
        }
    }

    /**
     * 0x1 means a new item model and 0x2 a full refresh; executeBindings treats them the same.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * There are four slots: 0 is the root ConstraintLayout, also exposed as rootLayout, 1 and 2
     * are the text views, and 3 is the id-only view6.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))
    private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : super(
        bindingComponent, root, bindings[0] as ConstraintLayout?, bindings[1] as TextView?, bindings[2] as TextView?
    ) {
        // view that is looked up by id but not bound
        bindings[3] as View?

        rootLayout.tag = null
        firstTextView.tag = null
        secondTextView.tag = null

        setRootTag(root)
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 245 is the id of the item model variable
        if (245 == variableId) {
            this.mItemModel = variable as NewUpdItemModel?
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

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var titleText: String? = null
        var sellerText: String? = null
        var viewModel: NewUpdItemModel? = mItemModel

        if ((dirtyFlags and 0x3L) != 0L) {
            // With a null model both strings stay null and both text views are cleared.
            if (viewModel != null) {
                val upd = viewModel.upd
                val numDoc = upd.content?.numDoc

                // A number wins over the date even when it is empty: "17" gives the title "17 "
                // with a trailing space, and "" gives " ".
                if (numDoc != null) {
                    titleText = numDoc + " "
                } else {
                    // without a number the document is titled by its date
                    val dateDoc = upd.content?.dateDoc
                    // dateDoc is converted with toLong and read as epoch milliseconds, then
                    // formatted in the device's default time zone. With neither a number nor a
                    // date the title is just "УПД".
                    val formattedDate = if (dateDoc != null) SimpleDateFormat("dd.MM.yyyy").format(Date(dateDoc.toLong())) else null

                    titleText = if (formattedDate != null) "УПД от " + formattedDate else "УПД"
                }

                // seller name, else its INN, else a dash
                sellerText = if (upd.content?.seller?.name?.isNotEmpty() == true) {
                    // This branch is reached only for a non-empty name. An empty name with INN
                    // "123" gives "ИНН: 123" instead, and an empty or missing name and INN give
                    // "-".
                    upd.content?.seller!!.name!!
                } else if (upd.content?.seller?.inn?.isNotEmpty() == true) {
                    "ИНН: " + upd.content?.seller!!.inn
                } else {
                    "-"
                }
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(firstTextView, titleText)
            TextViewBindingAdapter.setText(secondTextView, sellerText)
        }
    }
}
