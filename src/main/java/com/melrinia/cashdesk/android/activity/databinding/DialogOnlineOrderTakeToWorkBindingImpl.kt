/*
 * Binds a dialog's views to a TakeToWorkOnlineOrderViewModel and to the viewData object that view
 * model exposes. setViewModel, invalidateAll and onFieldChange only set bits in mDirtyFlags under
 * a lock and ask for a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose masks they touch. Bits 0x1, 0x4, 0x8 and 0x10 come from viewData changes, 0x2
 * from a new view model and 0x20 from a full refresh. The action button calls take() on the view
 * model, and the message view posts Event(false) through resultEvents.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.takeToWork.TakeToWorkOnlineOrderViewData
import com.melrinia.cashdesk.android.activity.main.ui.orders.takeToWork.TakeToWorkOnlineOrderViewModel
import com.melrinia.cashdesk.android.models.Event

/**
 * Views are pulled out of the array by the slot index mapBindings gave them, and slot 0 is the
 * root ConstraintLayout. A cast throws if a slot holds a view of another type.
 */
open class DialogOnlineOrderTakeToWorkBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>,
) : DialogOnlineOrderTakeToWorkBinding(bindingComponent, root
        , bindings[4] as Button,
        bindings[2] as TextView
        , bindings[3] as ProgressBar,
        bindings[1] as TextView) {
    /**
     * Both listeners are created once and kept across passes; executeBindings only points them at
     * the current view model.
     */
    var takeListener: OnClickListenerImpl? = null
    var cancelListener: OnClickListenerImpl1? = null
    /**
     * Starts with every bit set, but the init block overwrites it with 0x20 through invalidateAll
     * before any pass runs.
     */
    var mDirtyFlags: Long = -1

    /**
     * mapBindings fills a seven-slot array from the layout. Views that have ids but no binding
     * tags are placed through sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    /**
     * setRootTag links this binding to the root view, and invalidateAll schedules the first full
     * pass so every bound view gets an initial state.
     */
    init {
        actionButton.setTag(null)
        messageView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        titleView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Only variable id 563 is accepted and passed to setViewModel. Any other id returns false, so
     * the caller knows this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?)
            = when (563) {
        variableId -> {
            setViewModel(variable as TakeToWorkOnlineOrderViewModel?)
            true
        }
        else -> false
    }

    override fun setViewModel(viewModel: TakeToWorkOnlineOrderViewModel?) {
        this.mViewModel = viewModel
        // Bit 0x2 is in every mask, so a new view model refreshes the listeners and every value
        // read through viewData.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Stays true from construction, because of the 0x20 set by invalidateAll, until
     * executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) {
        if (mDirtyFlags != 0L) true else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough because bit 0x20 belongs to every mask that
            // executeBindings tests.
            mDirtyFlags = 32
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int)
            = when (localFieldId) {
        // Only local field 0, the registered viewData, is observed. Its field id picks a bit: 0
        // (whole object) sets 0x1, 192 sets 0x4, 565 sets 0x8 and 365 sets 0x10. Any other id
        // returns false, so no rebind is asked for.
        0 -> when (fieldId) {
            0 ->
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                    true
                }
            192 ->
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                    true
                }
            565 ->
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8L
                    true
                }
            365 ->
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16L
                    true
                }
            else -> false
        }
        else -> false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are updating therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var viewDataErrorMessage: String? = null
        var takeListener: OnClickListenerImpl?
        var cancelListener: OnClickListenerImpl1?
        var viewData: TakeToWorkOnlineOrderViewData?
        var viewDataErrorVisible: Boolean
        var textViewAndroidVisibilityAndroidVisibilityGONEViewDataError: Int
        var viewDataProcessing: Boolean
        var progressBarAndroidVisibilityAndroidVisibilityGONEViewDataPro: Int
        // 0x3f is the union of all six input bits. When none of them is set, the defaults below
        // are never handed to any view setter.
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x22L != 0L && viewModel != null) {
                takeListener = this.takeListener
                if (takeListener == null) {
                    takeListener = OnClickListenerImpl()
                    this.takeListener = takeListener
                }
                takeListener.value = viewModel
                cancelListener = this.cancelListener
                if (cancelListener == null) {
                    cancelListener = OnClickListenerImpl1()
                    this.cancelListener = cancelListener
                }
                cancelListener.value = viewModel
            } else {
                takeListener = null
                cancelListener = null
            }
            // Registering on every pass moves the observation to whatever viewData the current
            // view model holds, so onFieldChange hears from that object.
            viewData = viewModel?.viewData
            updateRegistration(0, viewData)
            // Mask 0x2b is 0x20|0x8|0x2|0x1, so the message is re-read on a full refresh, a new
            // view model, a whole-object change or field 565.
            if (dirtyFlags and 0x2bL != 0L && viewData != null) {
                viewDataErrorMessage = viewData.errorMessage
            }
            // Mask 0x27 takes 0x4 in place of 0x8, so errorVisible is re-read on field 192 but not
            // on field 565.
            if (dirtyFlags and 0x27L != 0L) {
                viewDataErrorVisible = viewData?.errorVisible ?: false
                if (dirtyFlags and 0x27L != 0L) {
                    dirtyFlags = if (viewDataErrorVisible) {
                        dirtyFlags or 0x800L
                    } else {
                        dirtyFlags or 0x400L
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the title view is shown only while
                // errorVisible is true.
                textViewAndroidVisibilityAndroidVisibilityGONEViewDataError = if (viewDataErrorVisible) {
                    0
                } else {
                    8
                }
            } else {
                viewDataErrorVisible = false
                textViewAndroidVisibilityAndroidVisibilityGONEViewDataError = View.VISIBLE
            }
            // 0x37 joins the errorVisible and processing masks because the action button below
            // depends on both values.
            if (dirtyFlags and 0x37L != 0L) {
                viewDataProcessing = viewData?.processing ?: false
                if (dirtyFlags and 0x37L != 0L) {
                    dirtyFlags = if (viewDataProcessing) {
                        dirtyFlags or 0x80L
                    } else {
                        // Bit 0x40 marks that processing is false; the block at the next stage
                        // reads it.
                        dirtyFlags or 0x40L
                    }
                }
                if (dirtyFlags and 0x33L != 0L) {
                    dirtyFlags = if (viewDataProcessing) {
                        dirtyFlags or 0x200L
                    } else {
                        dirtyFlags or 0x100L
                    }
                }
                // processing true gives VISIBLE and false gives GONE. The 0 fallback is never
                // applied, because the setter below checks the same 0x33 mask.
                progressBarAndroidVisibilityAndroidVisibilityGONEViewDataPro = if (dirtyFlags and 0x33L != 0L) {
                    if (viewDataProcessing) {
                        0
                    } else {
                        8
                    }
                } else {
                    0
                }
            } else {
                viewDataProcessing = false
                progressBarAndroidVisibilityAndroidVisibilityGONEViewDataPro = View.VISIBLE
            }
        } else {
            viewData = null
            takeListener = null
            viewDataErrorMessage = null
            cancelListener = null
            viewDataErrorVisible = false
            textViewAndroidVisibilityAndroidVisibilityGONEViewDataError = View.VISIBLE
            viewDataProcessing = false
            progressBarAndroidVisibilityAndroidVisibilityGONEViewDataPro = View.VISIBLE
        }
        // This is needed when only field 365 changed: the 0x27 branch was then skipped and
        // errorVisible still holds its false default. Example: flags 0x10 with processing false
        // and errorVisible true set 0x40, so errorVisible is read as true and the action button is
        // hidden.
        if (dirtyFlags and 0x40L != 0L) {
            if (viewData != null) {
                viewDataErrorVisible = viewData.errorVisible
            }
            if (dirtyFlags and 0x27L != 0L) {
                dirtyFlags = if (!viewDataErrorVisible) {
                    dirtyFlags or 0x400L
                } else {
                    dirtyFlags or 0x800L
                }
            }
        }
        val actionButtonAndroidVisibilityAndroidVisibilityGONEViewDataPr: Int
        if (dirtyFlags and 0x37L != 0L) {
            // the action button is hidden while processing or while an error is shown
            if (viewDataProcessing) {
                viewDataErrorVisible = true
            }
            if (dirtyFlags and 0x37L != 0L) {
                dirtyFlags = if (viewDataErrorVisible) {
                    dirtyFlags or 0x2000L
                } else {
                    dirtyFlags or 0x1000L
                }
            }
            actionButtonAndroidVisibilityAndroidVisibilityGONEViewDataPr = if (!viewDataErrorVisible) View.VISIBLE else View.GONE
        } else {
            actionButtonAndroidVisibilityAndroidVisibilityGONEViewDataPr = View.VISIBLE
        }
        // Listeners are replaced only on a new view model or a full refresh. With a null view
        // model, both views receive a null listener.
        if (dirtyFlags and 0x22L != 0L) {
            actionButton.setOnClickListener(takeListener)
            messageView.setOnClickListener(cancelListener)
        }
        if (dirtyFlags and 0x37L != 0L) {
            actionButton.setVisibility(actionButtonAndroidVisibilityAndroidVisibilityGONEViewDataPr)
        }
        if (dirtyFlags and 0x33L != 0L) {
            progressBar.setVisibility(progressBarAndroidVisibilityAndroidVisibilityGONEViewDataPro)
        }
        if (dirtyFlags and 0x27L != 0L) {
            titleView.setVisibility(textViewAndroidVisibilityAndroidVisibilityGONEViewDataError)
        }
        // The error message goes into the title view, the same view whose visibility follows
        // errorVisible.
        if (dirtyFlags and 0x2bL != 0L) {
            TextViewBindingAdapter.setText(titleView, viewDataErrorMessage)
        }
    }

    /**
     * Calls take() on whatever view model executeBindings last stored. executeBindings only stores
     * a view model here when it is non-null.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: TakeToWorkOnlineOrderViewModel? = null

        override fun onClick(arg0: View) {
            value!!.take()
        }
    }

    /**
     * Cancels by posting Event(false) through the view model's resultEvents.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var value: TakeToWorkOnlineOrderViewModel? = null

        override fun onClick(arg0: View) {
            value!!.resultEvents.postValue(Event(false))
        }
    }

    /**
     * Registers the ids of two views that have no binding expressions into slots 5 and 6, so
     * mapBindings still collects them.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.textView3, 5)
                put(R.id.textView4, 6)
            }
        }
    }
}
