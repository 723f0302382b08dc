/*
 * Binds a dialog layout to an OfflineRefuseViewModel through two click listeners; with nothing
 * observed, only setViewModel and invalidateAll mark the binding dirty. executeBindings reads and
 * clears mDirtyFlags, points both cached listeners at the current view model, and attaches them. A
 * click on confirmButton posts a new Event to errorEvent, and a click on messageView posts one to
 * refuseEvent. Without a view model, both views get a null listener.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse.OfflineRefuseViewModel
import com.melrinia.cashdesk.android.models.Event

open class DialogOfflineRefuseBindingImpl : DialogOfflineRefuseBinding {


    /**
     * This cached listener is attached to messageView, and its onClick posts to refuseEvent.
     */
    @JvmField
    var mViewModelErrorEventAndroidxDatabindingViewDataBindingCastListener: OnClickListenerImpl? = null
    /**
     * This cached listener is attached to confirmButton, and its onClick posts to errorEvent.
     */
    @JvmField
    var mViewModelErrorEventAndroidxDatabindingViewDataBindingCastListenerRefuse: OnClickListenerImpl1? = null

    // 0x1: view model changed, 0x2: everything invalidated
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * mapBindings fills 6 slots: 0 is the root, 1 is messageView, 2 is confirmButton, and 3 to 5
     * are the id-only views listed in sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds))
    private constructor(view: View, component: DataBindingComponent?, bindings: Array<Any?>) : super(view
        , bindings[2] as Button
        , bindings[1] as TextView
        , component
) {
        // Tags are cleared once the views are in the bindings array, and setRootTag then ties the
        // root to this binding.
        this.confirmButton.setTag(null)
        this.messageView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(view)
        invalidateAll()
        }
    final override fun invalidateAll() {
        synchronized(this) {
                // 0x2 is assigned outright, since that bit alone passes the 0x3 check.
                mDirtyFlags = 0x2L
        }
        requestRebind();
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false;
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No LiveData or observable field is registered here, so this always returns false.
        return false
    }

    final override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
        var variableSet = true
        // 563 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel(variable as OfflineRefuseViewModel?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    final override fun setViewModel(ViewModel: OfflineRefuseViewModel?) {
        // The view model is stored before its bit is set, so the requested rebind reads the new
        // value.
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
            // Because the read and reset share one lock, a setViewModel that arrives during
            // binding keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelErrorEventAndroidxDatabindingViewDataBindingCastListenerRefuse: OnClickListenerImpl1? = null
        var viewModelErrorEventAndroidxDatabindingViewDataBindingCastListener: OnClickListenerImpl? = null
        val viewModel = mViewModel
        // 0x3 covers the view-model bit and the invalidate bit. For example, setViewModel leaves
        // 0x1, and 0x1 and 0x3 = 0x1, so both listeners are refreshed.
        if ((dirtyFlags and 0x3L) != 0L && viewModel != null) {
                viewModelErrorEventAndroidxDatabindingViewDataBindingCastListener = (mViewModelErrorEventAndroidxDatabindingViewDataBindingCastListener ?: OnClickListenerImpl().also { mViewModelErrorEventAndroidxDatabindingViewDataBindingCastListener = it }).also { it.value = viewModel }
                viewModelErrorEventAndroidxDatabindingViewDataBindingCastListenerRefuse = (mViewModelErrorEventAndroidxDatabindingViewDataBindingCastListenerRefuse ?: OnClickListenerImpl1().also { mViewModelErrorEventAndroidxDatabindingViewDataBindingCastListenerRefuse = it }).also { it.value = viewModel }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // These calls also run with no view model, passing null and removing earlier click
            // handling.
            this.confirmButton.setOnClickListener(viewModelErrorEventAndroidxDatabindingViewDataBindingCastListenerRefuse);
            this.messageView.setOnClickListener(viewModelErrorEventAndroidxDatabindingViewDataBindingCastListener);
        }
    }
    open class OnClickListenerImpl() : View.OnClickListener{
        @JvmField
        var value: OfflineRefuseViewModel? = null
        final override fun onClick(arg0: View) {
            // value must have been set by executeBindings; each click posts a new Event wrapping a
            // new Any.
            value!!.refuseEvent.postValue(Event(Any()))
        }
    }
    open class OnClickListenerImpl1() : View.OnClickListener{
        @JvmField
        var value: OfflineRefuseViewModel? = null
        final override fun onClick(arg0: View) {
            // Like the other listener, this depends on value being set, and it posts a new Event
            // per click.
            value!!.errorEvent.postValue(Event(Any()))
        }
    }

       companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray();
        init {
            // title, message_part_one and message_part_two occupy slots 3 to 5; only slots 1 and 2
            // are passed to the superclass.
            sViewsWithIds!!.put(R.id.title, 3)
            sViewsWithIds!!.put(R.id.message_part_one, 4)
            sViewsWithIds!!.put(R.id.message_part_two, 5)
        }
    }


}
