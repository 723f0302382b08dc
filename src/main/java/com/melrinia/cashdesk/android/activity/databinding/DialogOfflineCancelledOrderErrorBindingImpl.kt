/*
 * Binds a dialog layout to an OfflineCancelledOrderErrorViewModel so that tapping okButton posts
 * an Event to its closeEvent. Setting the view model or invalidating only sets bits in mDirtyFlags
 * and requests a rebind. executeBindings reads and clears those bits, points one cached
 * OnClickListenerImpl at the current view model, and attaches it, or attaches null when there is
 * no view model. Nothing is observed, so no data change triggers a rebind.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog.OfflineCancelledOrderErrorViewModel
import com.melrinia.cashdesk.android.models.Event

open class DialogOfflineCancelledOrderErrorBindingImpl : DialogOfflineCancelledOrderErrorBinding {


    /**
     * Reused across rebinds; executeBindings changes only its value.
     */
    @JvmField
    var mViewModelCloseEventAndroidxDatabindingViewDataBindingCastListener: OnClickListenerImpl? = null

    // 0x1: view model changed, 0x2: everything invalidated
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * mapBindings fills 4 slots: 0 is the root, 1 is okButton, and 2 and 3 are title and message
     * from sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds))
    private constructor(view: View, component: DataBindingComponent?, bindings: Array<Any?>) : super(view
        , bindings[1] as Button
        , component
) {
        // The tag is cleared after mapBindings has found the view, and the root is then tagged
        // with this binding.
        this.okButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(view)
        invalidateAll()
        }
    final override fun invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x2 alone satisfies the 0x3 check.
                mDirtyFlags = 0x2L
        }
        requestRebind();
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // The -1 starting value would also count as pending, although the constructor's
            // invalidateAll replaces it at once.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false;
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Nothing is registered for observation, so every call returns false.
        return false
    }

    final override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
        var variableSet = true
        // 563 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel(variable as OfflineCancelledOrderErrorViewModel?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    final override fun setViewModel(ViewModel: OfflineCancelledOrderErrorViewModel?) {
        // Storing first means the rebind requested below sees the new view model.
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public final override fun executeBindings(){
        var dirtyFlags: Long = 0
        synchronized(this) {
            // The snapshot and reset happen under one lock, so a bit set while binding runs
            // survives for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelCloseEventAndroidxDatabindingViewDataBindingCastListener: OnClickListenerImpl? = null
        val viewModel = mViewModel
        // For example, setViewModel leaves 0x1, and 0x1 and 0x3 = 0x1, so the listener is
        // refreshed. A null view model skips this block.
        if ((dirtyFlags and 0x3L) != 0L && viewModel != null) {
                    viewModelCloseEventAndroidxDatabindingViewDataBindingCastListener = (mViewModelCloseEventAndroidxDatabindingViewDataBindingCastListener ?: OnClickListenerImpl().also { mViewModelCloseEventAndroidxDatabindingViewDataBindingCastListener = it }).also { it.value = viewModel }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // Runs with a null listener when there is no view model, which clears click handling
            // on okButton.
            this.okButton.setOnClickListener(viewModelCloseEventAndroidxDatabindingViewDataBindingCastListener);
        }
    }
    open class OnClickListenerImpl() : View.OnClickListener{
        @JvmField
        var value: OfflineCancelledOrderErrorViewModel? = null
        final override fun onClick(arg0: View) {
            // This relies on executeBindings having set value; every click posts a new Event
            // wrapping a new Any.
            value!!.closeEvent.postValue(Event(Any()))
        }
    }

       companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray();
        init {
            // title and message are located only through their ids; the binding hands just
            // okButton to the superclass.
            sViewsWithIds!!.put(R.id.title, 2)
            sViewsWithIds!!.put(R.id.message, 3)
        }
    }


}
