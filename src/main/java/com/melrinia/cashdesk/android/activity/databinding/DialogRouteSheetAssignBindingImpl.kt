/*
 * Binds the route-sheet assign dialog layout to an AssignRouteSheetViewModel, driving an assign
 * button, a cancel text view, a progress bar and a message text view. setViewModel, invalidateAll
 * and change callbacks from the observed viewData only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose masks
 * they hit. Bits 0x1, 0x4, 0x8 and 0x10 come from viewData, 0x2 from setViewModel and 0x20 from
 * invalidateAll. Clicks go through two cached listener objects that point at the current view
 * model.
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
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign.AssignRouteSheetViewData
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign.AssignRouteSheetViewModel
import com.melrinia.cashdesk.android.models.Event

/**
 * The superclass gets its views from the mapped array by slot: 4 is the button, 2 and 1 are text
 * views and 3 is the progress bar, while slot 0 holds the root layout.
 */
class DialogRouteSheetAssignBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>)
    : DialogRouteSheetAssignBinding(component, view
        , bindings[4] as Button
        , bindings[2] as TextView
        , bindings[3] as ProgressBar
        , bindings[1] as TextView) {
    /**
     * Kept between binds, so a rebind only retargets value instead of creating a new listener; it
     * stays null until a non-null view model is bound.
     */
    @JvmField
    var cancelClickListener: OnClickListenerImpl? = null
    @JvmField
    var assignClickListener: OnClickListenerImpl1? = null
    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Collects the layout's views into a six-slot array; sViewsWithIds adds views located by id,
     * such as textView3 at slot 5.
     */
    constructor(view: View, component: DataBindingComponent?)
        : this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds))

    init{
        // Clears the tags that mapBindings used to find these views, then setRootTag marks the
        // root with this binding.
        this.button.setTag(null)
        this.textView1.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        this.textView2.setTag(null)
        setRootTag(view)
        // mDirtyFlags starts at -1 and is replaced here by the single full-refresh bit 0x20, which
        // every view mask in executeBindings contains, so the first pass sets every view.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L
        }
        // requestRebind defers executeBindings, so several changes made before the next pass
        // collapse into one update.
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any bit is waiting for executeBindings, which resets the field to 0.
            return mDirtyFlags != 0L
        }
    }

     /**
      * Returns false for any id other than BR.viewModel, telling the caller that this layout has
      * no such variable.
      */
     override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            BR.viewModel -> {
                setViewModel(variable as AssignRouteSheetViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Bit 0x2 is in the listener mask 0x22 and in every viewData mask, so a new view model both
     * retargets the click listeners and re-reads its viewData.
     */
    override fun setViewModel(ViewModel: AssignRouteSheetViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags =
                    mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }


    /**
     * Called through the observer that updateRegistration(0, ...) attached; local field 0 is
     * viewData, and any other id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            LOCAL_FIELD_VIEW_MODEL_VIEW_DATA -> {
                return onChangeViewModelViewData(localFieldObj as AssignRouteSheetViewData?, fieldId)
            }
        }
        return false
    }
    /**
     * Each viewData property change gets its own bit. Id 0 sets 0x1, which every viewData mask
     * contains. 565 sets 0x4, found only in the message mask 0x27. 365 sets 0x8, in both the
     * button mask 0x3b and the progress mask 0x2b. 192 sets 0x10, found only in 0x3b. Unknown ids
     * return false.
     */
    private fun onChangeViewModelViewData(ViewModelViewData: AssignRouteSheetViewData?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            565 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            365 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            192 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // updating lands in the cleared field and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelViewData: AssignRouteSheetViewData? = null
        var viewModelViewDataMessage: String? = null
        var viewModelViewDataInProgress: Boolean = false
        var viewModelViewDataInProgressViewVISIBLEViewGONE: Int = 0
        var viewModelViewDataHasError: Boolean = false
        var viewModelViewDataHasErrorViewGONEViewVISIBLE: Int = 0
        var viewModelCancelListener: OnClickListenerImpl? = null
        var viewModelAssignListener: OnClickListenerImpl1? = null

        // 0x3f covers every source bit, so viewData is re-read and re-registered even when only
        // one of its properties changed.
        if ((dirtyFlags and 0x3fL) != 0L) {
                if (viewModel != null) {
                    // read ViewModel.viewData
                    viewModelViewData = viewModel.viewData
                }

            // Moves the observer on local field 0 to the current viewData; with no view model this
            // passes null and drops the observer on the old object.
            updateRegistration(0, viewModelViewData)


            // The message mask 0x27 combines full refresh, a whole-object change, a new view model
            // and field 565.
            if ((dirtyFlags and 0x27L) != 0L) {

                    if (viewModelViewData != null) {
                        // read ViewModel.viewData.message
                        viewModelViewDataMessage = viewModelViewData.message
                    }
            }
            // The button mask 0x3b holds every 0x27 bit except 565, plus 365 and 192.
            if ((dirtyFlags and 0x3bL) != 0L) {


                    if (viewModelViewData != null) {
                        // read ViewModel.viewData.inProgress
                        viewModelViewDataInProgress = viewModelViewData.inProgress
                    }
                if ((dirtyFlags and 0x3bL) != 0L) {
                    if (viewModelViewDataInProgress) {
                            dirtyFlags = dirtyFlags or 0x80L
                    }
                    else {
                            // Bit 0x40 marks "not in progress" and later decides whether hasError
                            // is read at all.
                            dirtyFlags = dirtyFlags or 0x40L
                    }
                }
                // The progress mask 0x2b leaves out 0x10, so a change reported only for field 192
                // leaves the progress bar alone.
                if ((dirtyFlags and 0x2bL) != 0L) {
                    if (viewModelViewDataInProgress) {
                            dirtyFlags = dirtyFlags or 0x200L
                    }
                    else {
                            dirtyFlags = dirtyFlags or 0x100L
                    }
                }


                    // read ViewModel.viewData.inProgress ? View.VISIBLE : View.GONE
                    viewModelViewDataInProgressViewVISIBLEViewGONE = if ((dirtyFlags and 0x2bL) != 0L && !viewModelViewDataInProgress) View.GONE else View.VISIBLE
            }
            // Listeners are prepared only on full refresh or a new view model, and only for a
            // non-null one; otherwise both stay null.
            if ((dirtyFlags and 0x22L) != 0L && viewModel != null) {
                viewModelCancelListener = cancelClickListener
                if (viewModelCancelListener == null) {
                    viewModelCancelListener = OnClickListenerImpl()
                    cancelClickListener = viewModelCancelListener
                }
                viewModelCancelListener.value = viewModel
                viewModelAssignListener = assignClickListener
                if (viewModelAssignListener == null) {
                    viewModelAssignListener = OnClickListenerImpl1()
                    assignClickListener = viewModelAssignListener
                }
                viewModelAssignListener.value = viewModel
            }
        }
        // hasError is read only when 0x40 was set, that is, when not in progress; otherwise it
        // keeps its false default.
        if ((dirtyFlags and 0x40L) != 0L && viewModelViewData != null) {
            // read ViewModel.viewData.hasError
            viewModelViewDataHasError = viewModelViewData.hasError
        }
        // Example: inProgress true sets 0x80, skips the hasError read and forces hasError true, so
        // the button is GONE and the progress bar VISIBLE. inProgress false with hasError true
        // gives button GONE and progress bar GONE.
        if ((dirtyFlags and 0x3bL) != 0L) {
            // the button is hidden while in progress as well
            if (viewModelViewDataInProgress) {
                viewModelViewDataHasError = true
            }
            if ((dirtyFlags and 0x3bL) != 0L) {
                if (viewModelViewDataHasError) {
                        dirtyFlags = dirtyFlags or 0x800L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x400L
                }
            }


                viewModelViewDataHasErrorViewGONEViewVISIBLE = if (viewModelViewDataHasError) View.GONE else View.VISIBLE
        }
        // With no view model bound, the null listeners passed here remove click handling from both
        // views.
        if ((dirtyFlags and 0x22L) != 0L) {
            // The button calls assign(), and textView1 posts Event(false) to mutableResult.
            this.button.setOnClickListener(viewModelAssignListener)
            this.textView1.setOnClickListener(viewModelCancelListener)
        }
        if ((dirtyFlags and 0x3bL) != 0L) {
            this.button.setVisibility((viewModelViewDataHasErrorViewGONEViewVISIBLE))
        }
        if ((dirtyFlags and 0x2bL) != 0L) {
            this.progressBar.setVisibility((viewModelViewDataInProgressViewVISIBLEViewGONE))
        }
        if ((dirtyFlags and 0x27L) != 0L) {
            // Runs only for mask 0x27; with no view model or no viewData the message passed is
            // null.
            TextViewBindingAdapter.setText(this.textView2, viewModelViewDataMessage)
        }
    }
    // Listener Stub Implementations

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: AssignRouteSheetViewModel? = null

        override fun onClick(view: View)  {
            // value is non-null whenever this listener is attached, because it is attached only
            // after being pointed at a non-null view model.
            value!!.mutableResult.postValue(Event(false))
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var value: AssignRouteSheetViewModel? = null

        override fun onClick(view: View)  {
            // Hands the action to the view model's assign(); the same non-null guarantee as the
            // cancel listener holds here.
            value!!.assign()
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        // Field Ids for binding classes
        private val LOCAL_FIELD_VIEW_MODEL_VIEW_DATA = 0

        init {
            // textView3 carries an id but no binding expression, so it is located by id into slot
            // 5.
            sViewsWithIds.put(R.id.textView3, 5)
        }
    }
}
