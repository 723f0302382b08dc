/*
 * Binds a new-password form to NewPasswordViewModel in both directions. Text typed into the two
 * input fields is pushed into viewModel.data through inverse-binding listeners. Changes reported
 * by that observable data set bits in mDirtyFlags and trigger executeBindings, which copies the
 * password, the second field's text, the error text and the loading state back to the views.
 * Loading swaps the submit button for the progress bar, and a click on the submit button reaches
 * the view model's onLoginClick through a reusable listener.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword.NewPasswordViewData
import com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword.NewPasswordViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FragmentNewPasswordBindingImpl : FragmentNewPasswordBinding {

    @JvmField
    var clickListener: OnClickListenerImpl? = null

    /**
     * Called by the text watcher on each edit of passwordInput. It copies the field's text into
     * viewModel.data.password and does nothing while the view model or its data is null.
     */
    @JvmField
    val passwordInputandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.data.password
            //         is viewModel.data.setPassword((java.lang.String) callbackArg_0)
            val callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput)
            // localize variables for thread safety
            val currentViewModel = viewModel

            if (currentViewModel != null) {
                val viewModelData = currentViewModel.data

                if (viewModelData != null) {
                    // the setter also clears viewModel.data.passwordError
                    viewModelData.password = callbackArg_0
                }
            }
        }
    }

    @JvmField
    val confirmPasswordInputandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Follows the same path as the password listener, but copies confirmPasswordInput's text
        // into viewModel.data.phone.
        override fun onChange() {
            // Inverse of viewModel.data.phone
            //         is viewModel.data.setPhone((java.lang.String) callbackArg_0)
            val callbackArg_0 = TextViewBindingAdapter.getTextString(confirmPasswordInput)
            // localize variables for thread safety
            val currentViewModel = viewModel

            if (currentViewModel != null) {
                val viewModelData = currentViewModel.data

                if (viewModelData != null) {
                    viewModelData.phone = callbackArg_0
                }
            }
        }
    }

    /**
     * Bits: 0x1 whole data object, 0x2 view model replaced, 0x4 phone, 0x8 passwordError, 0x10
     * password, 0x20 loading, 0x40 full rebind. Each view's mask combines its own bit with 0x1,
     * 0x2 and 0x40; for example, the password text uses 0x53 and the error text uses 0x4b.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * mapBindings collects eight views: indexes 6 and 7 come from sViewsWithIds, and the others
     * come from binding tags.
     */
    constructor(root: View, bindings: DataBindingComponent?) : this(
        bindings,
        root,
        ViewDataBinding.mapBindings(
            bindings,
            root,
            8,
            null,
            sViewsWithIds
        )
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root,
        bindings[4] as Button,
        bindings[3] as TextInputEditText,
        bindings[1] as TextInputEditText,
        bindings[5] as ProgressBar,
        bindings[2] as TextInputLayout
    ) {
        // views that only have ids and no bindings
        bindings[7] as TextInputLayout
        bindings[6] as TextView
        submitButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        passwordInput.tag = null
        confirmPasswordInput.tag = null
        progressBar.tag = null
        passwordLayout.tag = null
        setRootTag(root)
        // Starts with a full rebind, which is also the only pass that installs the text watchers.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelData(`object` as NewPasswordViewData?, fieldId)
        }
        return false
    }

    /**
     * Each data property has its own bit, so a change to one property updates only the views that
     * show it. Unrecognised field ids return false and cause no rebind.
     */
    private fun onChangeViewModelData(data: NewPasswordViewData?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 324) {
            // phone
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 286) {
            // passwordError
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        if (fieldId == 285) {
            // password
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        if (fieldId == 365) {
            // loading
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as NewPasswordViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: NewPasswordViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x2 is part of every view mask except 0x40, so a new view model refreshes all views
            // but does not install the text watchers again.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copy and clear inside the lock so that a change made while the views are being updated
        // marks a new pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewClickListenerImpl: OnClickListenerImpl? = null
        var viewModelDataPassword: String? = null
        var viewModelDataPhone: String? = null
        var viewModelDataPasswordError: String? = null
        var viewModelDataLoadingViewGoneViewVisible: Int = 0
        var viewModelDataLoadingViewVisibleViewGone: Int = 0

        if ((dirtyFlags and 0x7fL) != 0L) {
            // No listener is built without a view model, so in that case the submit button's click
            // listener is cleared.
            if ((dirtyFlags and 0x42L) != 0L && viewModel != null) {
                var listener = clickListener
                if (listener == null) {
                    listener = OnClickListenerImpl()
                    clickListener = listener
                }
                listener.value = viewModel
                viewClickListenerImpl = listener
            }

            // read viewModel.data
            val viewModelData = viewModel?.data
            // Observes the data object in slot 0, which onFieldChange routes to
            // onChangeViewModelData. A null value drops the previous observation.
            updateRegistration(0, viewModelData)

            if ((dirtyFlags and 0x53L) != 0L) {

                if (viewModelData != null) {
                    // read viewModel.data.password
                    viewModelDataPassword = viewModelData.password
                }
            }
            // Example: a loading change sets 0x20, which passes the 0x63 test. Loading true then
            // hides the submit button and shows the progress bar, and false does the reverse.
            if ((dirtyFlags and 0x63L) != 0L) {
                // read viewModel.data.loading
                val viewModelDataLoading = viewModelData?.loading ?: false
                if ((dirtyFlags and 0x63L) != 0L) {
                    if (viewModelDataLoading) {
                        dirtyFlags = dirtyFlags or 0x100
                        dirtyFlags = dirtyFlags or 0x400
                    } else {
                        dirtyFlags = dirtyFlags or 0x80
                        dirtyFlags = dirtyFlags or 0x200
                    }
                }

                // read viewModel.data.loading ? View.GONE : View.VISIBLE
                viewModelDataLoadingViewGoneViewVisible =
                    if (viewModelDataLoading) View.GONE else View.VISIBLE
                // read viewModel.data.loading ? View.VISIBLE : View.GONE
                viewModelDataLoadingViewVisibleViewGone =
                    if (viewModelDataLoading) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x47L) != 0L) {

                if (viewModelData != null) {
                    // read viewModel.data.phone
                    viewModelDataPhone = viewModelData.phone
                }
            }
            if ((dirtyFlags and 0x4bL) != 0L) {

                if (viewModelData != null) {
                    // read viewModel.data.passwordError
                    viewModelDataPasswordError = viewModelData.passwordError
                }
            }
        }
        if ((dirtyFlags and 0x42L) != 0L) {
            this.submitButton.setOnClickListener(viewClickListenerImpl)
        }
        if ((dirtyFlags and 0x63L) != 0L) {
            this.submitButton.visibility = viewModelDataLoadingViewGoneViewVisible
            progressBar.visibility = viewModelDataLoadingViewVisibleViewGone
        }
        if ((dirtyFlags and 0x53L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelDataPassword)
        }
        // Only a full rebind attaches the watchers. They stay on the fields afterwards and feed
        // the two inverse listeners above.
        if ((dirtyFlags and 0x40L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.passwordInput,
                null,
                null,
                null,
                passwordInputandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                this.confirmPasswordInput,
                null,
                null,
                null,
                confirmPasswordInputandroidTextAttrChanged
            )
        }
        // The second field shows data.phone, the same property that its inverse listener writes.
        if ((dirtyFlags and 0x47L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelDataPhone)
        }
        if ((dirtyFlags and 0x4bL) != 0L) {
            DataBindingAdapters.bindErrorText(this.passwordLayout, viewModelDataPasswordError)
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: NewPasswordViewModel? = null

        /**
         * value is set before the listener is attached, so it is present whenever the button can
         * be clicked.
         */
        override fun onClick(arg0: View) {
            value!!.onLoginClick(arg0)
        }
    }

    companion object {
        /**
         * Lists only the views that have an id and no binding expression, at indexes 6 and 7.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.textViewInfo, 6)
            sViewsWithIds.put(R.id.textInputLayoutLogin, 7)
        }
    }
}
