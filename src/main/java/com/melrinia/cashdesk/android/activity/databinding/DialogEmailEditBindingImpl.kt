/*
 * Binds the email edit dialog to an EmailEditDialogViewModel. emailViewData.email is shown in
 * editText and copied back on every edit, and emailViewData.valid controls whether textError is
 * visible. Two buttons post events on the view model. setViewModel, invalidateAll and
 * onFieldChange set bits in mDirtyFlags, and executeBindings takes and clears them, re-reading
 * only the matching properties. The constructor's invalidateAll makes the first pass bind
 * everything and install the email watcher.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.dialog.emailEditDialog.EmailEditDialogViewData
import com.melrinia.cashdesk.android.dialog.emailEditDialog.EmailEditDialogViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogEmailEditBindingImpl : DialogEmailEditBinding {
    /**
     * Pending-change bits: 0x1 is fieldId 0 on emailViewData, 0x2 a new view model, 0x4 field 192,
     * 0x8 field 185, and 0x10 a full rebind. The value starts at -1 until the constructor narrows
     * it to 0x10.
     */
    var mDirtyFlags: Long = -1L
    var mViewModelOnClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    var mViewModelOnClickAndroidViewViewOnClickListener1: OnClickListenerImpl1? = null

    /**
     * Maps 7 views; slots 5 and 6 come from the ids in sViewsWithIds and are not passed to the
     * superclass.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds)
    )

    private constructor(
        dataBindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        dataBindingComponent,
        root,
        bindings[3] as TextView,
        bindings[2] as EditText,
        bindings[1] as TextView,
        bindings[4] as Button
    ) {
        textCancel.setTag(null)
        editText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        textError.setTag(null)
        button.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 alone is enough, because every mask in executeBindings includes
                // that bit.
                mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as EmailEditDialogViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: EmailEditDialogViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            // Bit 0x2 is in every mask except the watcher-only one, so a new view model rebinds
            // the text, the error visibility and both listeners.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelEmailViewData(`object` as EmailEditDialogViewData?, fieldId)
            }
        }
        return false
    }
    /**
     * Traced through the masks, field 192 (0x4) re-reads only valid and the error visibility,
     * field 185 (0x8) re-reads only email, and fieldId 0 re-reads both. Other ids return false.
     */
    private fun onChangeViewModelEmailViewData(viewModelEmailViewData: EmailEditDialogViewData?,
                                               fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            192 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            185 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelEmailViewDataEmail: String? = null
        var viewModelOnClickListenerAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var viewModelOnClickListenerAndroidViewViewOnClickListener1: OnClickListenerImpl1? = null
        var viewModelEmailViewDataValid: Boolean = false
        var viewModelEmailViewData: EmailEditDialogViewData? = null
        var viewModelEmailViewDataValidViewGONEViewVISIBLE: Int = 0

        if (dirtyFlags and 0x1fL != 0L) {
            // read viewModel.emailViewData
            viewModelEmailViewData = viewModel?.emailViewData
            // The slot 0 registration makes emailViewData changes call onFieldChange. It is
            // repeated each pass so that a replaced emailViewData is followed.
            updateRegistration(0, viewModelEmailViewData)

            if (dirtyFlags and 0x17L != 0L) {
                if (viewModelEmailViewData != null) {
                    // read viewModel.emailViewData.valid
                    viewModelEmailViewDataValid = viewModelEmailViewData.valid
                }

                if(viewModelEmailViewDataValid) {
                        dirtyFlags = dirtyFlags or 0x40L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x20L
                }

                // valid false, or a missing emailViewData, hides textError; valid true shows it.
                viewModelEmailViewDataValidViewGONEViewVISIBLE = if(!viewModelEmailViewDataValid) View.GONE else View.VISIBLE
            }

            if (dirtyFlags and 0x1bL != 0L && viewModelEmailViewData != null) {
                // read viewModel.emailViewData.email
                viewModelEmailViewDataEmail = viewModelEmailViewData.email
            }

            // Listeners are cached and only repointed at the current view model. With a null view
            // model, both buttons get a null listener.
            if (dirtyFlags and 0x12L != 0L && viewModel != null) {
                    var submitListener = mViewModelOnClickAndroidViewViewOnClickListener
                    if (submitListener == null) {
                        submitListener = OnClickListenerImpl()
                        mViewModelOnClickAndroidViewViewOnClickListener = submitListener
                    }
                    submitListener.value = viewModel
                    viewModelOnClickListenerAndroidViewViewOnClickListener = submitListener

                    var cancelListener = mViewModelOnClickAndroidViewViewOnClickListener1
                    if (cancelListener == null) {
                        cancelListener = OnClickListenerImpl1()
                        mViewModelOnClickAndroidViewViewOnClickListener1 = cancelListener
                    }
                    cancelListener.value = viewModel
                    viewModelOnClickListenerAndroidViewViewOnClickListener1 = cancelListener
            }
        }
        if (dirtyFlags and 0x12L != 0L) {
                // textCancel gets the close listener, and button gets the submit listener.
                this.textCancel.setOnClickListener(viewModelOnClickListenerAndroidViewViewOnClickListener1)
                this.button.setOnClickListener(viewModelOnClickListenerAndroidViewViewOnClickListener)
        }
        if (dirtyFlags and 0x1bL != 0L) {
                TextViewBindingAdapter.setText(this.editText, viewModelEmailViewDataEmail)
        }
        // Installed only on a full rebind. emailWatcher reads viewModel when it fires, so it
        // follows later view model changes.
        if (dirtyFlags and 0x10L != 0L) {
                TextViewBindingAdapter.setTextWatcher(this.editText, null as androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged?, null as androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged?, null as androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged?, emailWatcher)
        }
        if (dirtyFlags and 0x17L != 0L) {
                this.textError.setVisibility(viewModelEmailViewDataValidViewGONEViewVISIBLE)
        }
    }
    /**
     * Copies editText's text into emailViewData.email on each edit; the edit is dropped when there
     * is no view model.
     */
    val emailWatcher = object: InverseBindingListener {
        override fun onChange() {
            val email = TextViewBindingAdapter.getTextString(this@DialogEmailEditBindingImpl.editText)
            viewModel?.emailViewData?.email = email
        }
    }
    /**
     * Submit handler: either marks emailViewData.valid or posts the entered email.
     */
    class OnClickListenerImpl : View.OnClickListener{
        var value: EmailEditDialogViewModel? = null
        override fun onClick(v: View) {
            val viewModel = value!!
            // Example: if clientRequisites.email and the entered email both have length 0, valid
            // becomes true, which executeBindings turns into a visible textError, and nothing is
            // posted. If either one has text, valid becomes false and emailEvent receives the
            // entered text, even when only clientRequisites.email has any.
            val argsEmailEmpty = viewModel.clientRequisites.email.length == 0
            val emailViewData = viewModel.emailViewData
            // flag the input when neither the initial nor the entered email is present
            if (argsEmailEmpty && emailViewData.email.length == 0) {
                emailViewData.valid = true
            } else {
                emailViewData.valid = false
                viewModel.emailEvent.postValue(Event(emailViewData.email))
            }
        }
    }
    class OnClickListenerImpl1 : View.OnClickListener{
        var value: EmailEditDialogViewModel? = null
        override fun onClick(v: View) {
            val viewModel = value!!
            // Posts Event(false) on closeEvent without touching emailViewData.
            viewModel.closeEvent.postValue(Event(false))
        }
    }
    /**
     * Layout ids for the title and input views, mapped to bindings slots 5 and 6.
     */
    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.titleTextView, 5)
            sViewsWithIds.put(R.id.inputEmailTextView, 6)
        }
    }

}
