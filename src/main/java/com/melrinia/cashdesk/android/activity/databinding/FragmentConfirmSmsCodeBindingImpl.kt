/*
 * Binds a confirm-code screen's views to a ConfirmCodeViewModel and its viewData. It pushes code
 * and phone text into two inputs, a code error into codeLayout, and button and progress-bar
 * visibility driven by inProgress, and it carries typed text back into viewData. Pending changes
 * are bits in mDirtyFlags: setViewModel sets one, onFieldChange and onChangeViewData set others
 * for viewData property ids, and invalidateAll sets a catch-all bit, each followed by a rebind
 * request. executeBindings takes and clears the bits under the lock, reads only the values whose
 * bits are set and updates the matching views. The two inverse listeners are attached once, when
 * the catch-all bit is present.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeViewData
import com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Each bindings index selects a view found by mapBindings and hands it to the base binding; index
 * 0, the root ConstraintLayout, is only touched in init, and the id-mapped slots 6 and 7 are not
 * passed on.
 */
class FragmentConfirmSmsCodeBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : FragmentConfirmSmsCodeBinding(
    component,
    view,
    bindings[4] as Button,
    bindings[3] as TextInputEditText,
    bindings[1] as TextInputEditText,
    bindings[5] as ProgressBar,
    bindings[2] as TextInputLayout
) {
    /**
     * mapBindings collects 8 views from the tree, placing the two views found by id at the slots
     * given in sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds)
    )

    /**
     * Created on the first rebind that has a non-null viewModel and reused afterwards; later
     * rebinds only swap its value.
     */
    var onContinueClickListener: OnClickListenerImpl? = null

    /**
     * Copies text typed into codeInput into viewData.code; nothing is written while the viewModel
     * or its viewData is null.
     */
    val codeTextListener: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                // Inverse of viewModel.viewData.code
                //         is viewModel.viewData.setCode(text)
                val text = TextViewBindingAdapter.getTextString(codeInput)
                // localize variables for thread safety
                val viewModel = this@FragmentConfirmSmsCodeBindingImpl.viewModel
                val viewModelViewData = viewModel?.viewData
                if (viewModelViewData != null) {
                    viewModelViewData.code = text
                }
            }
        }
    /**
     * Copies text typed into repeatCodeInput into viewData.phone, under the same null rule as
     * codeTextListener.
     */
    val loginTextListener: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                // Inverse of viewModel.viewData.phone
                //         is viewModel.viewData.setPhone(text)
                val text = TextViewBindingAdapter.getTextString(repeatCodeInput)
                // localize variables for thread safety
                val viewModel = this@FragmentConfirmSmsCodeBindingImpl.viewModel
                val viewModelViewData = viewModel?.viewData
                if (viewModelViewData != null) {
                    viewModelViewData.phone = text
                }
            }
        }

    /**
     * Pending-change bits, read and written only inside synchronized(this); init replaces the
     * starting -1 with 0x40 through invalidateAll, and the flag mapping below names each bit.
     */
    var mDirtyFlags: Long = -1L

    // we initialize each binding to invalidate on start

    init {
        this.confirmButton.setTag(null)
        this.codeInput.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.repeatCodeInput.setTag(null)
        this.progressBar.setTag(null)
        this.codeLayout.setTag(null)
        // The input fields' tags are cleared above and the root is tagged with this binding, so
        // the view can be matched to it later.
        setRootTag(view)
        // Marking everything dirty makes the first executeBindings fill every view and attach the
        // text watchers.
        invalidateAll()
    }

    /**
     * Only local field id 0, the viewData registered in executeBindings, is observed; any other id
     * reports no change and schedules nothing.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewData((`object` as ConfirmCodeViewData?), fieldId)
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing: 0x40 alone is enough, because every mask tested in
            // executeBindings includes 0x40.
            mDirtyFlags = 0x40
        }
        requestRebind()
    }

    /**
     * True from the moment any bit is set until executeBindings clears them all.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // 563 is the id of the viewModel variable
            BR.viewModel -> setViewModel(variable as ConfirmCodeViewModel?)
            else -> variableSet = false
        }
        // False tells the caller the id is not a variable of this layout.
        return variableSet
    }

    override fun setViewModel(viewModel: ConfirmCodeViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Every mask in executeBindings includes 0x2, so a new viewModel refreshes all views
            // and re-registers its viewData.
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Each recognised property id sets the one bit the mapping below names (324 sets 0x4, phone;
     * 365 sets 0x20, inProgress); returning true asks for a rebind, and unknown ids return false.
     */
    private fun onChangeViewData(viewData: ConfirmCodeViewData?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1
                }
                return true
            }
            324 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4
                }
                return true
            }
            116 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8
                }
                return true
            }
            115 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10
                }
                return true
            }
            365 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        // Taking a snapshot and clearing under the lock means a change that arrives during binding
        // sets fresh bits for another pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewDataPhone: String? = null
        var viewModelViewDataCode: String? = null
        var viewDataCodeError: String? = null
        var viewModelViewDataInProgressViewGONEViewVISIBLE = 0
        var viewModelViewDataInProgressViewVISIBLEViewGONE = 0
        var viewModelOnContinueClick: View.OnClickListener? = null

        // 0x7f covers bits 0 to 6, so any pending change reaches the reads below.
        if ((dirtyFlags and 0x7fL) != 0L) {
            // read viewModel.viewData
            val viewModelViewData = viewModel?.viewData
            // Re-registers under local id 0 on every pass, so a replaced viewData stops reporting
            // and the current one feeds onFieldChange.
            updateRegistration(0, viewModelViewData)

            // 0x63 is catch-all, inProgress, viewModel and viewData; a null viewModel or viewData
            // counts as not in progress.
            if ((dirtyFlags and 0x63L) != 0L) {
                // read viewModel.viewData.inProgress
                val viewModelViewDataInProgress = viewModelViewData?.inProgress ?: false
                if (viewModelViewDataInProgress) {
                    dirtyFlags = dirtyFlags or 0x100L or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L or 0x200L
                }
                // Example: inProgress true gives GONE for the button and VISIBLE for the progress
                // bar; false swaps the two.
                viewModelViewDataInProgressViewGONEViewVISIBLE =
                    if (viewModelViewDataInProgress) View.GONE else View.VISIBLE
                viewModelViewDataInProgressViewVISIBLEViewGONE =
                    if (viewModelViewDataInProgress) View.VISIBLE else View.GONE
            }
            // 0x53 adds the code bit to the common ones; without viewData the code stays null and
            // that null is what codeInput is given.
            if ((dirtyFlags and 0x53L) != 0L && viewModelViewData != null) {
                // read viewModel.viewData.code
                viewModelViewDataCode = viewModelViewData.code
            }
            // 0x4b: codeError bit plus catch-all, viewModel and viewData.
            if ((dirtyFlags and 0x4bL) != 0L && viewModelViewData != null) {
                // read viewModel.viewData.codeError
                viewDataCodeError = viewModelViewData.codeError
            }
            // 0x47: phone bit plus the common bits.
            if ((dirtyFlags and 0x47L) != 0L && viewModelViewData != null) {
                // read viewModel.viewData.phone
                viewDataPhone = viewModelViewData.phone
            }
            // 0x42 is catch-all or viewModel, since the listener depends only on the viewModel;
            // with a null viewModel the button gets a null listener.
            if ((dirtyFlags and 0x42L) != 0L && viewModel != null) {
                var listener = onContinueClickListener
                if (listener == null) {
                    listener = OnClickListenerImpl()
                    onContinueClickListener = listener
                }
                listener.value = viewModel
                viewModelOnContinueClick = listener
            }
        }
        if ((dirtyFlags and 0x42L) != 0L) {
            this.confirmButton.setOnClickListener(viewModelOnContinueClick)
        }
        if ((dirtyFlags and 0x63L) != 0L) {
            this.confirmButton.setVisibility(viewModelViewDataInProgressViewGONEViewVISIBLE)
            this.progressBar.setVisibility(viewModelViewDataInProgressViewVISIBLEViewGONE)
        }
        if ((dirtyFlags and 0x53L) != 0L) {
            // TextViewBindingAdapter.setText leaves the field untouched when the text already
            // matches, so text echoed back from codeTextListener does not reset the cursor.
            TextViewBindingAdapter.setText(
                this.codeInput,
                viewModelViewDataCode
            )
        }
        // Only the catch-all bit attaches the watchers, so they are installed once after
        // invalidateAll and not again on each data change.
        if ((dirtyFlags and 0x40L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.codeInput,
                null,
                null,
                null,
                codeTextListener
            )
            TextViewBindingAdapter.setTextWatcher(
                this.repeatCodeInput,
                null,
                null,
                null,
                loginTextListener
            )
        }
        if ((dirtyFlags and 0x47L) != 0L) {
            TextViewBindingAdapter.setText(
                this.repeatCodeInput,
                viewDataPhone
            )
        }
        if ((dirtyFlags and 0x4bL) != 0L) {
            // Passes the possibly null codeError to the app adapter for codeLayout.
            DataBindingAdapters.bindErrorText(this.codeLayout, viewDataCodeError)
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewData
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewData.phone
    //   flag 3 (0x8L): viewData.codeError
    //   flag 4 (0x10L): viewData.code
    //   flag 5 (0x20L): viewData.inProgress
    //   flag 6 (0x40L): null
    //   flags 7-10 (0x80L-0x400L): branches of viewData.inProgress
    class OnClickListenerImpl : View.OnClickListener {
        /**
         * Assigned in executeBindings before the listener is attached; onClick requires it to be
         * non-null.
         */
        var value: ConfirmCodeViewModel? = null

        override fun onClick(view: View?) {
            this.value!!.onContinueClick()
        }

    }

    companion object {
        /**
         * Sends the views with these two ids to slots 6 and 7 of the bindings array; it is filled
         * once, in the init block below.
         */
        val sViewsWithIds =
            SparseIntArray()

        init {
            sViewsWithIds.put(R.id.textViewInfo, 6)
            sViewsWithIds.put(R.id.textInputLayoutLogin, 7)
        }
    }
}
