/*
 * Wires a user-deletion dialog to a DeleteUserViewModel: pressing the Button runs deleteUser(),
 * and pressing the TextView posts Event(false) to deleteResult. State flows one way. setViewModel
 * or invalidateAll set dirty bits and request a rebind, and executeBindings reads and resets them
 * under lock before refreshing two long-lived click listeners with the current view model. Because
 * no observable field is registered, nothing else schedules a pass.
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
import com.melrinia.cashdesk.android.dialog.delete.DeleteUserViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogDeleteUserBindingImpl : DialogDeleteUserBinding {
    /**
     * Listener for the confirm Button. One instance is made when a non-null view model is first
     * bound, and each later pass only sets its value.
     */
    var mViewModelConfirmClickAndroidXDatabindingViewDataBindingOnClickListener: OnClickListenerImpl? =
        null
    /**
     * Listener for the cancel TextView, reused in the same fashion.
     */
    var mViewModelCancelClickAndroidXDatabindingViewDataBindingOnClickListener: OnClickListenerImpl1? =
        null
    /**
     * 0x1 records a view-model change and 0x2 a full invalidation. The initial -1 gives way to 0x2
     * once the constructor runs invalidateAll.
     */
    var mDirtyFlags: Long = -1

    /**
     * The mapped array has four entries: root at 0, TextView at 1, Button at 2, and the view with
     * id textView3 at 3 as listed in sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 4, null,
            sViewsWithIds
        )
    )

    private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : super(
        root,
        bindings[2] as Button?,
        bindings[1] as TextView?,
        bindingComponent
    ) {
        bindings[3] as TextView?
        button!!.tag = null
        textView!!.tag = null
        (bindings[0] as ConstraintLayout?)!!.tag = null
        setRootTag(root)
        // Forces a complete first pass, so listeners get attached, as null ones if no view model
        // has been bound yet.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Reports pending work from any setViewModel or invalidateAll until executeBindings
            // resets the flags to zero.
            return mDirtyFlags != 0L
        }
    }

    /**
     * Any id other than BR.viewModel is rejected with false and leaves the binding as it was.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 563: id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel(variable as DeleteUserViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: DeleteUserViewModel?) {
        // The field is updated before flag 0x1 so the requested pass binds the new view model. A
        // null argument leads that pass to clear both listeners.
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * This binding registers no observable fields, so this callback has nothing to handle and
     * answers false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The snapshot-and-zero happens in one lock, so a flag raised while the pass runs survives
        // to the next one. For example, flags 0x1 masked with 0x3 give 0x1, so listeners are
        // rebound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelConfirmClickAndroidXDatabindingViewDataBindingOnClickListener: OnClickListenerImpl? =
            null
        var viewModelCancelClickAndroidXDatabindingViewDataBindingOnClickListener: OnClickListenerImpl1? =
            null
        val viewModel = mViewModel

        if (dirtyFlags and 0x3L != 0L) {
            // A null view model leaves both locals null, which makes the setOnClickListener calls
            // below unhook the views.
            if (viewModel != null) {
                if (mViewModelConfirmClickAndroidXDatabindingViewDataBindingOnClickListener == null) {
                    mViewModelConfirmClickAndroidXDatabindingViewDataBindingOnClickListener =
                        OnClickListenerImpl()
                }
                viewModelConfirmClickAndroidXDatabindingViewDataBindingOnClickListener =                     mViewModelConfirmClickAndroidXDatabindingViewDataBindingOnClickListener

                if (mViewModelCancelClickAndroidXDatabindingViewDataBindingOnClickListener == null) {
                    mViewModelCancelClickAndroidXDatabindingViewDataBindingOnClickListener =
                        OnClickListenerImpl1()
                }
                viewModelCancelClickAndroidXDatabindingViewDataBindingOnClickListener =                     mViewModelCancelClickAndroidXDatabindingViewDataBindingOnClickListener

                // Each pass retargets the shared listeners, since they could still point at an
                // earlier view model.
                viewModelConfirmClickAndroidXDatabindingViewDataBindingOnClickListener!!.value =
                    viewModel
                viewModelCancelClickAndroidXDatabindingViewDataBindingOnClickListener!!.value =
                    viewModel
            }
        }
        if (dirtyFlags and 0x3L != 0L) {
            this.button.setOnClickListener(
                viewModelConfirmClickAndroidXDatabindingViewDataBindingOnClickListener
            )
            this.textView.setOnClickListener(
                viewModelCancelClickAndroidXDatabindingViewDataBindingOnClickListener
            )
        }
    }

    /**
     * Confirm click calls deleteUser(). The listener reaches a view only after value was set, so
     * the !! holds for those clicks.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: DeleteUserViewModel? = null

        public override fun onClick(arg0: View) {
            value!!.deleteUser()
        }
    }

    /**
     * Cancel click does not delete; it posts Event(false) to deleteResult.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var value: DeleteUserViewModel? = null
        public override fun onClick(arg0: View) {
            value!!.deleteResult.postValue(Event(false))
        }
    }

    companion object {
        /**
         * Lets mapBindings put the view with id textView3 at slot 3; the companion keeps a single
         * table for all instances.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.textView3, 3)
        }
    }
}
