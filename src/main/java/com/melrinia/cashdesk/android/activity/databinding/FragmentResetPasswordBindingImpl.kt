/*
 * Binds a reset-password screen to a ResetPasswordViewModel: the phone field's text, the error
 * text on its layout, which of the reset button and progress bar is visible, and the button's
 * click handler. Each change to the observable data object, each call to the view-model setter and
 * each invalidateAll ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under a lock and updates only the views whose bits are set. Text typed
 * into the field travels the other way, through the inverse listener back into the data object,
 * which in turn marks the phone and code bits.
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
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.password.reset.ResetPasswordViewData
import com.melrinia.cashdesk.android.activity.enter.ui.password.reset.ResetPasswordViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FragmentResetPasswordBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentResetPasswordBinding(component, view, os[3] as Button, os[2] as TextInputEditText, os[4] as ProgressBar, os[1] as TextInputLayout) {

    /**
     * mapBindings walks the inflated view tree into six slots. sViewsWithIds supplies the one view
     * that is found by id rather than by binding tag.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds))

    /**
     * Created lazily in executeBindings the first time a view model is present. After that it is
     * reused and only its value is swapped.
     */
    @JvmField
    var onClickListener: OnClickListenerImpl? = null
    @JvmField
    val onChangeResetPasswordViewModelDataPhone = object : InverseBindingListener {

        override fun onChange() {
            // Two-way binding: stores the edited text as the phone and clears the code
            val resetPasswordViewDataPhone = TextViewBindingAdapter.getTextString(inputField)
            val resetPasswordViewModelDataPhone = resetPasswordViewModel
            if (resetPasswordViewModelDataPhone != null) {
                val resetPasswordViewModelData = resetPasswordViewModelDataPhone.data
                if (resetPasswordViewModelData != null) {

                    resetPasswordViewModelData.code = ""
                    // Each notifyPropertyChanged comes back through the slot 0 registration into
                    // onChangeResetPasswordViewModelData. It sets the code bit 0x04 and then the
                    // phone bit 0x08, so the next pass rewrites both the error text and the field.
                    resetPasswordViewModelData.notifyPropertyChanged(325)

                    resetPasswordViewModelData.phone = resetPasswordViewDataPhone
                    resetPasswordViewModelData.notifyPropertyChanged(324)
                }
            }
        }
    }
    /**
     * Pending-work bits: 0x01 whole data object, 0x02 view model replaced, 0x04 code, 0x08 phone,
     * 0x10 loading, 0x20 full rebind. It starts at -1, and init then narrows it through
     * invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    init {
        val textViewInfo = os[5] as TextView
        this.resetButton.setTag(null)
        val binding_0 = os[0] as ConstraintLayout
        binding_0.setTag(null)
        this.inputField.setTag(null)
        this.progressBar.setTag(null)
        this.inputLayout.setTag(null)
        setRootTag(view)
        // invalidateAll sets only the full-rebind bit 0x20. Every mask in executeBindings includes
        // that bit, so the first pass writes all the views and attaches the text watcher.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so any pending bits are replaced. Nothing is lost,
            // because 0x20 alone selects every update.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 563 is accepted. Any other id returns false, so the caller sees the
        // variable as unhandled.
        if (563 == variableId) {
            setResetPasswordViewModel(variable as ResetPasswordViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setResetPasswordViewModel(ResetPasswordViewModel: ResetPasswordViewModel?) {
        this.mResetPasswordViewModel = ResetPasswordViewModel
        // The lock guards only the flag update, which executeBindings reads and clears under the
        // same monitor.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x02L
        }
        notifyPropertyChanged(563)
        super.requestRebind()
    }

    /**
     * Maps a field id reported by the data object to its dirty bit and returns true so a rebind
     * follows. Unknown ids return false and leave the flags unchanged.
     */
    private fun onChangeResetPasswordViewModelData(ResetPasswordViewModelData: ResetPasswordViewData?, fieldId: Int): Boolean {
        synchronized(this) {
            when (fieldId) {
                // whole object
                0 -> {
                    mDirtyFlags = mDirtyFlags or 0x01L
                    return true
                }
                // code
                325 -> {
                    mDirtyFlags = mDirtyFlags or 0x04L
                    return true
                }
                // phone
                324 -> {
                    mDirtyFlags = mDirtyFlags or 0x08L
                    return true
                }
                // loading
                365 -> {
                    mDirtyFlags = mDirtyFlags or 0x10L
                    return true
                }
            }
        }
        return false
    }


    /**
     * Only local slot 0 is ever registered: the data object, via updateRegistration in
     * executeBindings. Every other slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeResetPasswordViewModelData(observable as ResetPasswordViewData?, fieldId)
            }
        }
        return false
    }

    /**
     * Example: after a loading change mDirtyFlags is 0x10. 0x10 and 0x33 is nonzero, so both
     * visibilities are recomputed. 0x10 and 0x2b and 0x10 and 0x27 are both zero, so the field
     * text and the error stay as they are.
     */
    override fun executeBindings() {
        var resetPasswordViewDataCode : String? = null
        var resetPasswordViewDataLoading = false
        var intArray5 = 0
        var intArray5_2 = 0
        var resetPasswordViewDataPhone : String? = null
        var resetButtonOnClick: OnClickListenerImpl? = null
        var dirtyFlags = 0L
        // Reading and clearing in one locked step matters: a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var resetPasswordViewModel = resetPasswordViewModel
        var resetPasswordViewModelData : ResetPasswordViewData? = null

        if ((dirtyFlags and 0x3fL) != 0L) {

            // resetPasswordViewModel.data
            resetPasswordViewModelData = resetPasswordViewModel?.data

            // Registering on every pass moves the listener to whichever data object the current
            // view model holds. With no view model or data, the listener is dropped.
            updateRegistration(0, resetPasswordViewModelData)

            // Each mask joins one field bit with 0x01, 0x02 and 0x20. Replacing the data object or
            // the view model, or a full rebind, therefore refreshes every derived value.
            if ((dirtyFlags and 0x27L) != 0L) {
                // read resetPasswordViewModel.data.code
                resetPasswordViewDataCode = resetPasswordViewModelData?.code
            }
            if ((dirtyFlags and 0x2bL) != 0L) {
                // read resetPasswordViewModel.data.phone
                resetPasswordViewDataPhone = resetPasswordViewModelData?.phone
            }
            // A missing view model or data object counts as not loading.
            if ((dirtyFlags and 0x33L) != 0L) {
                // read resetPasswordViewModel.data.loading
                resetPasswordViewDataLoading = resetPasswordViewModelData?.loading ?: false
                if ((dirtyFlags and 0x33L) != 0L) {
                    // Loading hides the reset button and shows the progress bar; otherwise the
                    // reverse. Exactly one of the two is visible after each pass.
                    if (resetPasswordViewDataLoading) {
                        dirtyFlags = dirtyFlags or 0x80L
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }


                // read resetPasswordViewModel.data.loading ? View.GONE : View.VISIBLE
                intArray5 = if (resetPasswordViewDataLoading) View.GONE else View.VISIBLE
                // read resetPasswordViewModel.data.loading ? View.VISIBLE : View.GONE
                intArray5_2 = if (resetPasswordViewDataLoading) View.VISIBLE else View.GONE
            }
            // The listener is created or retargeted only when a view model exists. Without one,
            // resetButtonOnClick stays null and the button's listener is cleared below.
            if ((dirtyFlags and 0x22L) != 0L && resetPasswordViewModel != null) {
                resetButtonOnClick = onClickListener ?: OnClickListenerImpl().also { onClickListener = it }
                resetButtonOnClick.value = resetPasswordViewModel
            }
        }

        if ((dirtyFlags and 0x22L) != 0L) {
            this.resetButton.setOnClickListener(resetButtonOnClick)
        }
        if ((dirtyFlags and 0x33L) != 0L) {
            this.resetButton.setVisibility(intArray5)
            this.progressBar.setVisibility(intArray5_2)
        }
        if ((dirtyFlags and 0x2bL) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, resetPasswordViewDataPhone)
        }
        // Only invalidateAll sets 0x20, so the watcher is installed on the initial or a full
        // rebind only.
        if ((dirtyFlags and 0x20L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, onChangeResetPasswordViewModelDataPhone)
        }
        if ((dirtyFlags and 0x27L) != 0L) {
            // The code value is shown as the error text of the input layout.
            DataBindingAdapters.bindErrorText(this.inputLayout, resetPasswordViewDataCode)
        }
    }
    // Listener Stub Implementations

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: ResetPasswordViewModel? = null

        /**
         * Submits through whichever view model value currently holds, passing the clicked view.
         */
        override fun onClick(view: View) {
            value!!.submit(view)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * The info text is found by id and takes slot 5, the last of the six slots that
         * mapBindings fills.
         */
        init {
            sViewsWithIds.put(R.id.textViewInfo, 5)
        }
    }
}
