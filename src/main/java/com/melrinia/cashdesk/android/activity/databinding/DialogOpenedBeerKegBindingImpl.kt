/*
 * Drives a dialog from an OpenedBeerKegDialogViewModel: three views get click listeners, and
 * visibility follows the view model's loading flag. Bit 0x2 marks a new view model, 0x4 a full
 * refresh and 0x1 a change of the observed loading value. Each is set under a lock and consumed by
 * executeBindings, which reuses three cached listener objects. The action button calls
 * openOneMoreKeg, the cancel button calls retireAndOpenKeg, and the message view posts
 * Event(false) through kegOpenedLive.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg.OpenedBeerKegDialogViewModel
import com.melrinia.cashdesk.android.models.Event

/**
 * Slot 0 of the mapped array is the root ConstraintLayout; the other typed slots are passed to the
 * superclass.
 */
open class DialogOpenedBeerKegBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>,
) : DialogOpenedBeerKegBinding(bindingComponent, root
        , bindings[1] as Button,
        bindings[2] as Button
        , bindings[4] as ProgressBar,
        bindings[3] as TextView) {
    /**
     * Despite the field names, each listener is fixed to one view model call, and executeBindings
     * assigns them to views as wired below.
     */
    var viewModelOnResult: OnClickListenerImpl? = null
    var viewModelCancelResult: OnClickListenerImpl1? = null
    var cancelRetryResult: OnClickListenerImpl2? = null
    /**
     * Replaced by 0x4 in init before any binding pass.
     */
    var mDirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    /**
     * Calls invalidateAll last so the first pass sets both listeners and visibilities.
     */
    init {
        actionButton.setTag(null)
        cancelButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        messageView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Only variable id 563 is handled; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?)
            = when (563) {
        variableId -> {
            setViewModel(variable as OpenedBeerKegDialogViewModel?)
            true
        }
        else -> false
    }

    override fun setViewModel(viewModel: OpenedBeerKegDialogViewModel?) {
        this.mViewModel = viewModel
        // Bit 0x2 falls inside both masks, 0x6 for listeners and 0x7 for visibility.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        if (mDirtyFlags != 0L) true else false
    }

    /**
     * Bit 0x4 likewise sits in both masks, so a full refresh redoes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int)
            = when (localFieldId) {
        // The only observed object is the loading ObservableBoolean in local field 0. A change
        // reported with field id 0 sets bit 0x1, which affects visibility but not the listeners.
        0 -> when (fieldId) {
            0 ->
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                    true
                }
            else -> false
        }
        else -> false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Takes the pending bits and zeroes them atomically, so changes made during the pass queue
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelOnResult: OnClickListenerImpl?
        var viewModelCancelResult: OnClickListenerImpl1?
        var cancelRetryResult: OnClickListenerImpl2? = null
        var viewModelProcessing: ObservableBoolean? = null
        var progressBarAndroidVisibilityAndroidVisibilityGONEViewModelPr: Int
        var actionButtonAndroidVisibilityAndroidVisibilityGONEViewModelPr = 0
        if (dirtyFlags and 0x7L != 0L) {
            // Listeners are rebuilt only for bits inside 0x6. A view model change or full refresh
            // with a null view model leaves them null and clears the handlers.
            if (dirtyFlags and 0x6L != 0L && viewModel != null) {
                viewModelOnResult = this.viewModelOnResult
                if (viewModelOnResult == null) {
                    viewModelOnResult = OnClickListenerImpl()
                    this.viewModelOnResult = viewModelOnResult
                }
                viewModelOnResult.value = viewModel
                viewModelCancelResult = this.viewModelCancelResult
                if (viewModelCancelResult == null) {
                    viewModelCancelResult = OnClickListenerImpl1()
                    this.viewModelCancelResult = viewModelCancelResult
                }
                viewModelCancelResult.value = viewModel
                cancelRetryResult = this.cancelRetryResult
                if (cancelRetryResult == null) {
                    cancelRetryResult = OnClickListenerImpl2()
                    this.cancelRetryResult = cancelRetryResult
                }
                cancelRetryResult.value = viewModel
            } else {
                viewModelOnResult = null
                viewModelCancelResult = null
                cancelRetryResult = null
            }
            if (viewModel != null) {
                viewModelProcessing = viewModel.loading
            }
            // Moves the observation to the current loading object, so flipping its value calls
            // onFieldChange.
            updateRegistration(0, viewModelProcessing)
            // A null view model or null loading counts as not loading.
            val viewModelProcessingGet = viewModelProcessing?.get() ?: false
            if (dirtyFlags and 0x7L != 0L) {
                dirtyFlags = if (viewModelProcessingGet) {
                    dirtyFlags or 0x10L or 0x40L
                } else dirtyFlags or 0x8L or 0x20L
            }
            // Example: loading true makes the action button, the cancel button and the message
            // view GONE and the progress bar VISIBLE; loading false does the reverse.
            actionButtonAndroidVisibilityAndroidVisibilityGONEViewModelPr = if (viewModelProcessingGet) View.GONE else 0
            progressBarAndroidVisibilityAndroidVisibilityGONEViewModelPr = if (viewModelProcessingGet) 0 else View.GONE
        } else {
            viewModelOnResult = null
            viewModelCancelResult = null
            progressBarAndroidVisibilityAndroidVisibilityGONEViewModelPr = View.VISIBLE
        }
        // The listener named cancelRetryResult goes on the action button and viewModelOnResult on
        // the cancel button.
        if (dirtyFlags and 0x6L != 0L) {
            actionButton.setOnClickListener(cancelRetryResult)
            cancelButton.setOnClickListener(viewModelOnResult)
            messageView.setOnClickListener(viewModelCancelResult)
        }
        // The three content views share one visibility value and the progress bar takes the
        // opposite.
        if (dirtyFlags and 0x7L != 0L) {
            actionButton.setVisibility(actionButtonAndroidVisibilityAndroidVisibilityGONEViewModelPr)
            cancelButton.setVisibility(actionButtonAndroidVisibilityAndroidVisibilityGONEViewModelPr)
            progressBar.setVisibility(progressBarAndroidVisibilityAndroidVisibilityGONEViewModelPr)
            messageView.setVisibility(actionButtonAndroidVisibilityAndroidVisibilityGONEViewModelPr)
        }
    }

    /**
     * Passes the clicked view to retireAndOpenKeg on the stored view model.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: OpenedBeerKegDialogViewModel? = null

        override fun onClick(arg0: View) {
            value!!.retireAndOpenKeg(arg0)
        }
    }

    /**
     * Posts Event(false) through kegOpenedLive.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var value: OpenedBeerKegDialogViewModel? = null

        override fun onClick(arg0: View) {
            value!!.kegOpenedLive.postValue(Event(false))
        }
    }

    /**
     * Passes the clicked view to openOneMoreKeg.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        var value: OpenedBeerKegDialogViewModel? = null

        override fun onClick(arg0: View) {
            value!!.openOneMoreKeg(arg0)
        }
    }

    /**
     * Slot 5 is given to the one view that has an id but no binding tag.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.textView, 5)
            }
        }
    }
}
