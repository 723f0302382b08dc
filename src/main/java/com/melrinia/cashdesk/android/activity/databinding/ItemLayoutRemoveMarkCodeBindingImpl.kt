/*
 * Binds one mark code row in the remove-mark-codes list and forwards taps on its icon back to the
 * view model. It uses the same dirty-bit cycle as the other row bindings, and it creates one click
 * callback in the constructor but installs it only during a full rebind. executeBindings shows the
 * mark code and the count followed by a period, and it hides the icon for weight items. A tap
 * reads the current view model and asks it to remove its own mark code.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.RemoveMarkCodeItemViewModel

class ItemLayoutRemoveMarkCodeBindingImpl : ItemLayoutRemoveMarkCodeBinding,
    OnClickListener.Listener {

    companion object {
        /**
         * Maps R.id.line to binding slot 4, so that view is found by its id rather than by a tag;
         * it is not handed to the superclass.
         */
        private var sViewsWithIds: SparseIntArray? = null

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.line, 4)
        }
    }

    private var mDirtyFlags: Long = -1
    /**
     * Wraps this binding with source id 1, and its clicks come back through
     * _internalCallbackOnClick.
     */
    private val mCallback11: OnClickListener

    constructor(root: View, bindingComponent: DataBindingComponent?) :
            this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, null, sViewsWithIds) as Array<Any?>
            )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) :
            super(
                bindingComponent,
                root,
                bindings[3] as ImageView,
                bindings[2] as TextView,
                bindings[1] as TextView
            ) {
        iconView!!.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        codeText!!.tag = null
        statusText!!.tag = null
        setRootTag(root)
        // Created before invalidateAll, so the listener already exists when the first bind
        // installs it.
        mCallback11 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (245 == variableId) {
            this.mViewModel = variable as RemoveMarkCodeItemViewModel?

            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var viewModelMarkCode: String? = null
        var viewModelIsWeight: Boolean = false
        var viewModelCountText: String? = null
        // Starts at 0, which is View.VISIBLE, and is overwritten only when bit 1 or bit 2 is set.
        var iconViewIsWeightViewGONE: Int = 0

        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }

        val viewModel = mViewModel
        if (dirtyFlags and 0x3L != 0L) {
            // With a null view model, the mark code and count text stay null and isWeight stays
            // false, so the icon stays visible.
            if (viewModel != null) {
                // read viewModel.markCode
                viewModelMarkCode = viewModel.markCode
                // read viewModel.isWeight
                viewModelIsWeight = viewModel.isWeight
                // read viewModel.count
                viewModelCountText = "${viewModel.count}."
            }

            dirtyFlags = dirtyFlags or if (viewModelIsWeight) 0x8L else 0x4L

            // Weight items get a GONE icon, so their row offers no tap target.
            iconViewIsWeightViewGONE = if (viewModelIsWeight) View.GONE
            else View.VISIBLE
        }

        // Bit 2 comes only from invalidateAll, including the initial -1, so the listener is
        // attached on the first bind and on full rebinds, not on every view model change.
        if (dirtyFlags and 0x2L != 0L) {
            this.iconView!!.setOnClickListener(mCallback11)
        }
        if (dirtyFlags and 0x3L != 0L) {
            this.iconView!!.visibility = iconViewIsWeightViewGONE
            TextViewBindingAdapter.setText(codeText, viewModelMarkCode)
            // A count of 3 is shown as "3.".
            TextViewBindingAdapter.setText(statusText, viewModelCountText)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * sourceId and the view are not used because this row has a single callback; mViewModel is
     * read once so that the null check and the call use the same object.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety
        val viewModel = mViewModel

        if (viewModel != null) {
            // Passes the view model's current mark code, read at tap time, rather than the text
            // shown in codeText.
            viewModel.removeMarkCode(viewModel.markCode)
        }
    }
}
