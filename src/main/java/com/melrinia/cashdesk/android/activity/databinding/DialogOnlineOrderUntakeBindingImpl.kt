/*
 * Keeps a dialog's views in step with an UnTakeOnlineOrderViewModel and its viewData. Every change
 * source only ORs a bit into mDirtyFlags under a lock and requests a rebind. executeBindings then
 * consumes the bits and touches only the views that depend on them: bit 0x1 is a whole viewData
 * change, 0x4, 0x8 and 0x10 are single viewData fields, 0x2 is a new view model and 0x20 is a full
 * refresh. A press on the action button calls untake(), and a press on the message view posts
 * Event(false) through resultEvents.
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
import com.melrinia.cashdesk.android.activity.main.ui.orders.untake.UnTakeOnlineOrderViewData
import com.melrinia.cashdesk.android.activity.main.ui.orders.untake.UnTakeOnlineOrderViewModel
import com.melrinia.cashdesk.android.models.Event

/**
 * Constructor arguments come from fixed slots of the mapBindings array. A layout whose tagged
 * views differ in type makes these casts throw.
 */
class DialogOnlineOrderUntakeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>,
) : DialogOnlineOrderUntakeBinding(bindingComponent, root
        , bindings[4] as Button,
        bindings[2] as TextView
        , bindings[3] as ProgressBar,
        bindings[1] as TextView) {
    /**
     * Both listener objects are cached so a rebind never creates a new one once they exist; only
     * their value field changes.
     */
    var takeListener: OnClickListenerImpl? = null
    var cancelListener: OnClickListenerImpl1? = null
    /**
     * All bits start set, but init immediately replaces them with 0x20.
     */
    var mDirtyFlags: Long = -1

    /**
     * Six slots are mapped here: five come from binding tags and slot 5 comes from the
     * sViewsWithIds entry.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    /**
     * Ends by calling invalidateAll, so the first pass binds every view.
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
     * Returns true only for variable id 563, whose value must be an UnTakeOnlineOrderViewModel or
     * null or the cast throws.
     */
    override fun setVariable(variableId: Int, variable: Any?)
            = when (563) {
        variableId -> {
            setViewModel(variable as UnTakeOnlineOrderViewModel?)
            true
        }
        else -> false
    }

    override fun setViewModel(viewModel: UnTakeOnlineOrderViewModel?) {
        this.mViewModel = viewModel
        // Bit 0x2 re-runs every part of executeBindings, including the listener swap gated by
        // 0x22.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Reports whether any change bit still waits for executeBindings.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) {
        if (mDirtyFlags != 0L) true else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x20 lies inside every mask tested in executeBindings, so this one bit forces a
            // full pass.
            mDirtyFlags = 32
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int)
            = when (localFieldId) {
        // Events from the observed viewData arrive as local field 0. Field ids 0, 192, 565 and 365
        // map to bits 0x1, 0x4, 0x8 and 0x10; anything else is ignored and returns false.
        0 -> when (fieldId) {
            0 ->
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                    true
                }
            192 ->
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4
                    true
                }
            565 ->
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8
                    true
                }
            365 ->
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16
                    true
                }
            else -> false
        }
        else -> false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Reading and zeroing in one locked block keeps bits set by another thread during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var viewData: UnTakeOnlineOrderViewData?
        var viewDataErrorMessage: String?
        var viewDataErrorVisible: Boolean
        var textViewAndroidVisibilityAndroidVisibilityGONEViewDataError: Int
        var viewDataProcessing: Boolean
        var progressBarAndroidVisibilityAndroidVisibilityGONEViewDataPro: Int
        var takeListener: OnClickListenerImpl?
        var viewModelOnResult: OnClickListenerImpl1?
        if (dirtyFlags and 0x3fL != 0L) {
            viewData = viewModel?.viewData
            // Points the local-field-0 observation at the current viewData so its later changes
            // reach onFieldChange.
            updateRegistration(0, viewData)
            // errorMessage is read only for bits inside 0x2b (field 565 among them) and stays null
            // when viewData is null.
            viewDataErrorMessage = if (dirtyFlags and 0x2bL != 0L && viewData != null) viewData.errorMessage else null
            if (dirtyFlags and 0x27L != 0L) {
                viewDataErrorVisible = viewData?.errorVisible ?: false
                if (dirtyFlags and 0x27L != 0L) {
                    dirtyFlags = if (viewDataErrorVisible) dirtyFlags or 0x800L else dirtyFlags or 0x400L
                }
                // This branch is taken for bits inside 0x27, which include field 192 but not 565.
                textViewAndroidVisibilityAndroidVisibilityGONEViewDataError = if (viewDataErrorVisible) View.VISIBLE else View.GONE
            } else {
                textViewAndroidVisibilityAndroidVisibilityGONEViewDataError = View.VISIBLE
                viewDataErrorVisible = false
            }
            if (dirtyFlags and 0x37L != 0L) {
                viewDataProcessing = viewData?.processing ?: false
                if (dirtyFlags and 0x37L != 0L) {
                    // 0x80 or 0x40 records the processing result; only 0x40 is read later.
                    dirtyFlags = if (viewDataProcessing) dirtyFlags or 0x80L else dirtyFlags or 0x40L
                }
                if (dirtyFlags and 0x33L != 0L) {
                    dirtyFlags = if (viewDataProcessing) dirtyFlags or 0x200L else dirtyFlags or 0x100L
                }
                // Example: with bit 0x10 set and processing false, the result is GONE. With
                // processing true it is VISIBLE.
                progressBarAndroidVisibilityAndroidVisibilityGONEViewDataPro =
                    if (dirtyFlags and 0x33L != 0L && !viewDataProcessing) View.GONE else View.VISIBLE
            } else {
                viewDataProcessing = false
                progressBarAndroidVisibilityAndroidVisibilityGONEViewDataPro = View.VISIBLE
            }
            // Listeners are refreshed on a new view model or a full refresh. A null view model
            // leaves both null, which clears the click handlers below.
            if (dirtyFlags and 0x22L != 0L && viewModel != null) {
                takeListener = this.takeListener
                if (takeListener == null) {
                    takeListener = OnClickListenerImpl()
                    this.takeListener = takeListener
                }
                takeListener.value = viewModel
                viewModelOnResult = this.cancelListener
                if (viewModelOnResult == null) {
                    viewModelOnResult = OnClickListenerImpl1()
                    this.cancelListener = viewModelOnResult
                }
                viewModelOnResult.value = viewModel
            } else {
                takeListener = null
                viewModelOnResult = null
            }
        } else {
            viewData = null
            viewDataErrorMessage = null
            takeListener = null
            viewModelOnResult = null
            viewDataErrorVisible = false
            textViewAndroidVisibilityAndroidVisibilityGONEViewDataError = View.VISIBLE
            viewDataProcessing = false
            progressBarAndroidVisibilityAndroidVisibilityGONEViewDataPro = View.VISIBLE
        }
        // Covers a pass where only field 365 changed and processing is false: errorVisible was not
        // read above, so it is taken from viewData here before the action button is decided.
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
        } else actionButtonAndroidVisibilityAndroidVisibilityGONEViewDataPr = 0
        if (dirtyFlags and 0x22L != 0L) {
            actionButton.setOnClickListener(takeListener)
            // The message view gets the listener that posts Event(false) rather than a take
            // action.
            messageView.setOnClickListener(viewModelOnResult)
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
        if (dirtyFlags and 0x2bL != 0L) {
            // Writes errorMessage into the title view whose visibility follows errorVisible.
            TextViewBindingAdapter.setText(titleView, viewDataErrorMessage)
        }
    }

    /**
     * Calls untake() on the last view model stored by executeBindings, which only stores non-null
     * ones.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: UnTakeOnlineOrderViewModel? = null

        override fun onClick(arg0: View) {
            value!!.untake()
        }
    }

    /**
     * Posts Event(false) through resultEvents when the message view is pressed.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var value: UnTakeOnlineOrderViewModel? = null

        override fun onClick(arg0: View) {
            value!!.resultEvents.postValue(Event(false))
        }
    }

    /**
     * Gives the one view without a binding tag a fixed slot, 5, in the mapped array.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.textView3, 5)
        }
    }
}
