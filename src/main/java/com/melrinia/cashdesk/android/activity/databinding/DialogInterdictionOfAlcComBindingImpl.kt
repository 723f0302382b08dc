/*
 * Binds a one-button dialog layout to an InterdictionOfAlcComDialogViewModel, so a press on the
 * button posts a new Event to the view model's interdictionEvent. setViewModel records dirty bit
 * 0x1 and asks for a rebind, and invalidateAll records 0x2, which is a full rebind.
 * executeBindings takes and clears the bits under the lock. While either bit is set, it points one
 * reused click listener at the current view model and attaches it to the button.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.InterdictionOfAlcComDialogViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogInterdictionOfAlcComBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : DialogInterdictionOfAlcComBinding(component, view, bindings[1] as Button) {

    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        mapBindings(component, view)
    )

    /**
     * Starts with every bit set, and the init block then narrows it to 0x2 through invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    var mViewModelOnClickListener: OnClickListenerImpl? = null

    init {
        this.button.setTag(null)

        (bindings[0] as LinearLayout).setTag(null)

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view)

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

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {

        return false

    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as InterdictionOfAlcComDialogViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: InterdictionOfAlcComDialogViewModel?) {
        this.mViewModel = viewModel

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Executes the data binding's logic, performing all the actions necessary to keep the expressions up to data.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelOnClickListener1: OnClickListenerImpl? = null
        val viewModel = viewModel

        // With a null view model the local listener stays null, so the button below loses its
        // click handler rather than keeping one bound to an earlier view model.
        if (dirtyFlags and 0x3L != 0L) {
            if (viewModel != null) {
                // One listener object is kept for the binding's lifetime, and each rebind only
                // swaps the view model it forwards to.
                viewModelOnClickListener1 = mViewModelOnClickListener
                if (viewModelOnClickListener1 == null) {
                    viewModelOnClickListener1 = OnClickListenerImpl()
                    mViewModelOnClickListener = viewModelOnClickListener1
                }
                viewModelOnClickListener1.value = viewModel
            }
        }
        if (dirtyFlags and 0x3L != 0L) {

            this.button.setOnClickListener(viewModelOnClickListener1)
        }

    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: InterdictionOfAlcComDialogViewModel? = null
        override fun onClick(arg0: View) {
            value!!.interdictionEvent.postValue(Event(Any()))
        }
    }

    companion object {

        private fun mapBindings(
            bindingComponent: DataBindingComponent?,
            root: View
        ): Array<Any?> {
            // Slot 0 is the root LinearLayout and slot 1 the button; no view is located by id.
            return ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)
        }
    }

}
