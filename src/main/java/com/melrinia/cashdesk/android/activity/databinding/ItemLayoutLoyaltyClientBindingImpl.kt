/*
 * Binds a loyalty client row to a LoyaltyClientItemModel: it shows a full name built from the
 * client's last, first and middle name, and the phone number. Like the other single-variable
 * bindings, it rebinds only through setVariable or invalidateAll, with 0x1 for a new item and 0x2
 * for a full invalidation. onFieldChange always returns false.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientItemModel
import java.text.MessageFormat

class ItemLayoutLoyaltyClientBindingImpl private constructor(
    view: View,
    _bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) : ItemLayoutLoyaltyClientBinding(
    view,
    bindings[1] as TextView?,
    bindings[2] as TextView?,
    bindings[0] as ConstraintLayout?,
    _bindingComponent
) {

    /**
     * mapBindings collects the 3 views: the root layout, the name text and the status text.
     */
    constructor(view: View, _bindingComponent: DataBindingComponent?) : this(
        view,
        _bindingComponent,
        ViewDataBinding.mapBindings(_bindingComponent, view, 3, null, null)
    )

    @JvmField
    var dirtyFlags:Long = -1

    /**
     * Clears the tags on the three views, ties the binding to the root and schedules the first
     * bind.
     */
    init {
        nameText.tag = null
        rootLayout.tag = null
        statusText.tag = null
        setRootTag(view)

        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            BR.item -> {
                mItem = variable as LoyaltyClientItemModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(245)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var nameOfPerson: String?  = null
        var phone: String? = null
        var textMessageFormatFirstNameTrimLastNameTrimMiddleNameTrim: String
        var clientFSMFirstNameNullClientFSMFirstNameTrim: String
        var clientFSMLastNameNullClientFSMLastNameTrim: String
        var clientFSMMiddleNameNullClientFSMMiddleNameTrim: String

        // The flags are snapshotted and cleared under the lock before the item is read.
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val item = mItem


        // With a null item, both strings stay null and both text views are cleared.
        if ((dirtyFlags and 0x3L) != 0L) {

                if (item != null) {
                    // read item.client.phone
                    phone = item.client.phone
                    // Only null or empty phones become "-". A phone made only of spaces is not
                    // empty, so it is shown as it is.
                    if (phone.isNullOrEmpty()) phone = "-"
                    // read item.client
                    val itemClient = item.client
                    // read item.client.lastName
                    clientFSMLastNameNullClientFSMLastNameTrim = itemClient.lastName?.trim { it <= ' ' } ?: ""
                    // read item.client.firstName
                    clientFSMFirstNameNullClientFSMFirstNameTrim = itemClient.firstName?.trim { it <= ' ' } ?: ""
                    // read item.client.patronymic
                    clientFSMMiddleNameNullClientFSMMiddleNameTrim = itemClient.patronymic?.trim { it <= ' ' } ?: ""

                    // Each part has already been trimmed and a missing part becomes "". For
                    // example, parts "A", "" and "C" give "A  C", with the inner double space
                    // kept.
                    textMessageFormatFirstNameTrimLastNameTrimMiddleNameTrim = MessageFormat.format(
                        "{0} {1} {2}",
                        clientFSMLastNameNullClientFSMLastNameTrim,
                        clientFSMFirstNameNullClientFSMFirstNameTrim,
                        clientFSMMiddleNameNullClientFSMMiddleNameTrim
                    )
                    // The outer trim only removes spaces at the ends, such as those left by a
                    // missing first or last part; all parts missing gives an empty name.
                    nameOfPerson = textMessageFormatFirstNameTrimLastNameTrimMiddleNameTrim.trim { it <= ' ' }
                }

        }
        // The status text shows the phone with its "-" fallback.
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText,nameOfPerson)
            TextViewBindingAdapter.setText(this.statusText,phone)
        }
    }
}
