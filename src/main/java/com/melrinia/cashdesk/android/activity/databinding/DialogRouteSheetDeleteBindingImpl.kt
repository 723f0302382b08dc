/*
 * Binds the route-sheet delete dialog layout to a DeleteRouteSheetViewModel, with a delete button,
 * a cancel text view and a progress bar that swaps places with the button. Three dirty bits drive
 * executeBindings: 0x1 when the observed loading flag changes, 0x2 when a view model is set and
 * 0x4 on invalidateAll. The loading value alone decides both visibilities, and the two cached
 * click listeners are retargeted whenever the view model changes.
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
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.delete.DeleteRouteSheetViewModel
import com.melrinia.cashdesk.android.models.Event

/**
 * Slot 3 is the button, slot 1 the cancel text, slot 2 the progress bar and slot 0 the root, while
 * slot 4 holds titleTextView, found by id.
 */
class DialogRouteSheetDeleteBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>)
    : DialogRouteSheetDeleteBinding(component, view
        , bindings[3] as Button
        , bindings[1] as TextView
        , bindings[2] as ProgressBar) {
    /**
     * Kept across binds; a rebind replaces value rather than building a new listener.
     */
    @JvmField
    var deleteClickListener: OnClickListenerImpl? = null
    @JvmField
    var cancelClickListener: OnClickListenerImpl1? = null
    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Five slots are mapped: four bound views plus titleTextView from sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?)
        : this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds))

    init{
        this.button.setTag(null)
        this.textView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        setRootTag(view)
        // The initial -1 is replaced by 0x4, which both masks 0x7 and 0x6 contain, so the first
        // pass sets listeners and visibility.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any of the three bits waits for executeBindings.
            return mDirtyFlags != 0L
        }
    }

     /**
      * Ids other than BR.viewModel return false, so the caller knows the variable is not used
      * here.
      */
     override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            BR.viewModel -> {
                setViewModel(variable as DeleteRouteSheetViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Bit 0x2 sits in both masks, so a new view model rewires the listeners and re-registers on
     * its loading flag.
     */
    override fun setViewModel(ViewModel: DeleteRouteSheetViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags =
                    mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }


    /**
     * Local field 0 is the ObservableBoolean taken from viewModel.loading; any other id returns
     * false.
     */
    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            LOCAL_FIELD_VIEW_MODEL_IN_PROGRESS -> {
                return onChangeViewModelInProgress(localFieldObj as ObservableBoolean?, fieldId)
            }
        }
        return false
    }
    /**
     * Only change id 0 counts. It sets 0x1, which is in the visibility mask 0x7 but not in the
     * listener mask 0x6, so a loading toggle leaves the listeners alone.
     */
    private fun onChangeViewModelInProgress(ViewModelInProgress: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Snapshot and reset under the lock, so a loading change made during this pass
            // triggers another one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelInProgress: ObservableBoolean? = null
        var androidxDatabindingObservableFieldInflateCastViewModelInProgress: Boolean = false
        var androidxDatabindingObservableFieldInflateCastViewModelInProgressViewGONEViewVISIBLE: Int = 0
        var androidxDatabindingObservableFieldInflateCastViewModelInProgressViewVISIBLEViewGONE: Int = 0
        var viewModelDeleteListener: OnClickListenerImpl? = null
        var viewModelCancelListener: OnClickListenerImpl1? = null

        if ((dirtyFlags and 0x7L) != 0L) {
            // Listeners are touched only when the view model changed or on full refresh, and only
            // if it is non-null; otherwise both stay null.
            if ((dirtyFlags and 0x6L) != 0L && viewModel != null) {
                viewModelDeleteListener = deleteClickListener
                if (viewModelDeleteListener == null) {
                    viewModelDeleteListener = OnClickListenerImpl()
                    deleteClickListener = viewModelDeleteListener
                }
                viewModelDeleteListener.value = viewModel
                viewModelCancelListener = cancelClickListener
                if (viewModelCancelListener == null) {
                    viewModelCancelListener = OnClickListenerImpl1()
                    cancelClickListener = viewModelCancelListener
                }
                viewModelCancelListener.value = viewModel
            }
                // The flag is re-read on every pass inside 0x7, including a view-model change,
                // because both visibilities depend on it.
                if (viewModel != null) {
                    // read ViewModel.inProgress
                    viewModelInProgress = viewModel.loading
                }
                // Moves the observer to the current loading flag; with no view model it is
                // unregistered and the value falls back to false.
                updateRegistration(0, viewModelInProgress)


                    // read ViewModel.inProgress.get()
                    androidxDatabindingObservableFieldInflateCastViewModelInProgress = viewModelInProgress?.get() ?: false
            if ((dirtyFlags and 0x7L) != 0L) {
                if (androidxDatabindingObservableFieldInflateCastViewModelInProgress) {
                        dirtyFlags = dirtyFlags or 0x10L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x8L
                }
                if (androidxDatabindingObservableFieldInflateCastViewModelInProgress) {
                        dirtyFlags = dirtyFlags or 0x40L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x20L
                }
            }


                    // read AndroidxDatabindingObservableFieldInflateCast_ViewModelInProgress ? View.GONE : View.VISIBLE
                    androidxDatabindingObservableFieldInflateCastViewModelInProgressViewGONEViewVISIBLE = if (androidxDatabindingObservableFieldInflateCastViewModelInProgress) View.GONE else View.VISIBLE
                    // read AndroidxDatabindingObservableFieldInflateCast_ViewModelInProgress ? View.VISIBLE : View.GONE
                    androidxDatabindingObservableFieldInflateCastViewModelInProgressViewVISIBLEViewGONE = if (androidxDatabindingObservableFieldInflateCastViewModelInProgress) View.VISIBLE else View.GONE
        }
        // With no view model bound, null listeners clear click handling on both views.
        if ((dirtyFlags and 0x6L) != 0L) {
            this.button.setOnClickListener(viewModelDeleteListener)
            this.textView.setOnClickListener(viewModelCancelListener)
        }
        // Example: loading true gives button GONE and progress bar VISIBLE; loading false or no
        // view model gives button VISIBLE and progress bar GONE.
        if ((dirtyFlags and 0x7L) != 0L) {
            this.button.setVisibility((androidxDatabindingObservableFieldInflateCastViewModelInProgressViewGONEViewVISIBLE))
            this.progressBar.setVisibility((androidxDatabindingObservableFieldInflateCastViewModelInProgressViewVISIBLEViewGONE))
        }
    }
    // Listener Stub Implementations

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: DeleteRouteSheetViewModel? = null

        override fun onClick(view: View)  {
            // value is non-null here because the listener is attached only after being pointed at
            // a non-null view model.
            value!!.delete()
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var value: DeleteRouteSheetViewModel? = null

        override fun onClick(view: View)  {
            // Cancel only posts Event(false) to mutableResult and does not call delete().
            value!!.mutableResult.postValue(Event(false))
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        // Field Ids for binding classes
        private val LOCAL_FIELD_VIEW_MODEL_IN_PROGRESS = 0

        init {
            // titleTextView carries an id but no binding expression, so it is found by id into
            // slot 4.
            sViewsWithIds.put(R.id.titleTextView, 4)
        }
    }
}
