/*
 * Binds an OrganizationManagementItemModel to a list row. The row shows the title, the address as
 * subtitle in a bold font for the current organization and a regular one otherwise, and an action
 * button that appears only when the item can be edited. setVariable stores the model and sets bit
 * 1, invalidateAll sets bit 2, and executeBindings rewrites all views together when either bit is
 * pending. The button and the row get click listeners that are created once, reused across rebinds
 * and pointed at the current model, so a click runs that model's edit or detail callback.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.Typeface
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationManagementItemModel

class OrganizationManagementItemBindingImpl : OrganizationManagementItemBinding {
    /**
     * Kept across passes, so a rebind only changes which model the listener points at instead of
     * allocating a new listener.
     */
    var onEditListener: OnClickListenerImpl? = null
    var onDetailListener: OnClickListenerImpl1? = null
    /**
     * Bit 1 means a model was set and bit 2 means invalidate all. The value -1 holds only until
     * the constructor's invalidateAll.
     */
    var dirtyFlags = -1L
    val rootLayout: ConstraintLayout

    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 4, null, null)
    )

    private constructor(
        view: View,
        component: DataBindingComponent?,
        bindings: Array<Any?>
    ) : super(
        component,
        view,
        bindings[2] as TextView,
        bindings[3] as ImageButton,
        bindings[1] as TextView
    ) {
        titleText.tag = null
        actionButton.tag = null
        // The root layout is kept because it carries the detail click listener.
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        subtitleText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        // Reads and zeroes the flags under the lock, so a model set during the pass is bound on
        // the next one.
        var dirtyFlags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val organizationItem = this.mOrganizationItem
        var editButtonVisibility = 0
        var typeface: Typeface? = null
        var title: String? = null
        val changed = dirtyFlags and 3L
        var onEdit: OnClickListenerImpl? = null
        var subtitle: String? = null
        var onDetail: OnClickListenerImpl1? = null
        // With a null model the title, subtitle, typeface and listeners stay null and editable
        // stays false. The row then hides the button and clears both click listeners, so it keeps
        // no old click target.
        if (changed != 0L) {
            var editable = false
            if (organizationItem != null) {
                val context = organizationItem.context
                // The !! makes a font that fails to load throw NullPointerException during the
                // bind.
                typeface = if (organizationItem.isCurrent) {
                    ResourcesCompat.getFont(context, R.font.bold)
                } else {
                    ResourcesCompat.getFont(context, R.font.regular)
                }!!
                var editListener = onEditListener
                if (editListener == null) {
                    editListener = OnClickListenerImpl()
                    onEditListener = editListener
                }
                editListener.value = organizationItem
                onEdit = editListener
                var detailListener = onDetailListener
                if (detailListener == null) {
                    detailListener = OnClickListenerImpl1()
                    onDetailListener = detailListener
                }
                detailListener.value = organizationItem
                onDetail = detailListener
                title = organizationItem.title
                editable = organizationItem.canEdit
                subtitle = organizationItem.address
            }
            if (changed != 0L) {
                dirtyFlags = dirtyFlags or if (editable) 8L else 4L
            }
            // Only the hidden case is set; otherwise the value stays 0, View.VISIBLE.
            if (!editable) {
                editButtonVisibility = View.GONE
            }
        }
        // Every view is rewritten on either bit. Only the subtitle gets the chosen typeface.
        if ((dirtyFlags and 3L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title)
            actionButton.visibility = editButtonVisibility
            actionButton.setOnClickListener(onEdit)
            rootLayout.setOnClickListener(onDetail)
            TextViewBindingAdapter.setText(subtitleText, subtitle)
            subtitleText.typeface = typeface
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Takes the model only for variable id 245; other ids return false and leave the flags alone.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (245 == variableId) {
            mOrganizationItem = variable as OrganizationManagementItemModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * No observable fields are registered, so only setVariable and invalidateAll trigger rebinds.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    /**
     * value is assigned before the listener is attached to the button, so it holds the current
     * model when a click arrives.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: OrganizationManagementItemModel? = null

        override fun onClick(view: View) {
            val model = value!!
            model.edit.invoke()
        }
    }

    /**
     * Routes row clicks to the model's detail callback, with value assigned before attachment just
     * as for the edit listener.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var value: OrganizationManagementItemModel? = null

        override fun onClick(view: View) {
            val model = value!!
            model.detail.invoke()
        }
    }
}
