/*
 * Binds the mark action dialog to a MarkActionViewModel. The message view shows viewData.text, the
 * confirm button calls addToBasket, and the title view calls close. The view data is watched in
 * slot 0: onFieldChange records a whole-object change as 0x1 and field 153 as 0x4, while
 * setViewModel records 0x2 and invalidateAll 0x8. executeBindings rewrites the message for any bit
 * but refreshes the two reused listeners only for 0xa, the view model and full-rebind bits.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction.MarkActionViewData
import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction.MarkActionViewModel

class DialogMarkActionBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : DialogMarkActionBinding(
    view,
    bindings[3] as Button,
    bindings[2] as TextView,
    bindings[1] as TextView,
    component
) {

    /**
     * Every bit is set until init narrows it to the full-rebind bit 0x8.
     */
    var mDirtyFlags: Long = -1L

    var mViewModelOnClickListener: OnClickListenerImpl? = null

    var mViewModelOnClickListener1: OnClickListenerImpl1? = null

    init {
        this.titleView.setTag(null)

        (bindings[0] as ConstraintLayout).setTag(null)

        this.messageView.setTag(null)
        this.confirmButton.setTag(null)

        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(view)

        invalidateAll()
    }

    /**
     * Maps the layout first and then runs the primary constructor, whose init block clears the
     * tags and requests the first full rebind.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        mapBindings(component, view)
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Only slot 0, the view data, is registered, so notifications for other slots are
            // ignored.
            0 -> return onChangeViewModelViewData(`object` as MarkActionViewData?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelViewData(viewModelViewData: MarkActionViewData?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 153) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as MarkActionViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: MarkActionViewModel?) {
        this.mViewModel = viewModel

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Executes the data binding's logic, performing all the actions necessary to keep the expressions up to data.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking the bits and zeroing them under the lock lets any later change start a fresh pass
        // instead of being merged into this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelText: String?
        var viewModelOnClickListener0: OnClickListenerImpl? = null
        var viewModelOnClickListener1: OnClickListenerImpl1? = null
        val viewModel = mViewModel

        if ((dirtyFlags and 0xfL) != 0L) {
            val viewModelViewData = viewModel?.viewData
            // A null view data clears the registration, and the message is then set to null.
            updateRegistration(0, viewModelViewData)

            viewModelText = viewModelViewData?.text

            if ((dirtyFlags and 0xaL) != 0L) {
                if (viewModel != null) {
                    viewModelOnClickListener0 = mViewModelOnClickListener
                    if (viewModelOnClickListener0 == null) {
                        viewModelOnClickListener0 = OnClickListenerImpl()
                        mViewModelOnClickListener = viewModelOnClickListener0
                    }
                    viewModelOnClickListener0.value = viewModel
                }
                if (viewModel != null) {
                    viewModelOnClickListener1 = mViewModelOnClickListener1
                    if (viewModelOnClickListener1 == null) {
                        viewModelOnClickListener1 = OnClickListenerImpl1()
                        mViewModelOnClickListener1 = viewModelOnClickListener1
                    }
                    viewModelOnClickListener1.value = viewModel
                }
            }
        } else {
            viewModelText = null
        }
        // With a null view model both listeners stay null, so the title and confirm views lose
        // their click handlers.
        if ((dirtyFlags and 0xaL) != 0L) {

            this.titleView.setOnClickListener(viewModelOnClickListener1)
            this.confirmButton.setOnClickListener(viewModelOnClickListener0)
        }
        if ((dirtyFlags and 0xfL) != 0L) {

            TextViewBindingAdapter.setText(this.messageView, viewModelText)
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: MarkActionViewModel? = null

        override fun onClick(arg0: View) {
            value!!.addToBasket(arg0)
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        var value: MarkActionViewModel? = null

        override fun onClick(arg0: View) {
            value!!.close(arg0)
        }
    }

    companion object {

        private fun mapBindings(bindingComponent: DataBindingComponent?, root: View): Array<Any?> {
            // Four slots: 0 is the root ConstraintLayout, 1 and 2 the text views, and 3 the
            // confirm button; no ids are mapped.
            return ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
        }
    }
}
