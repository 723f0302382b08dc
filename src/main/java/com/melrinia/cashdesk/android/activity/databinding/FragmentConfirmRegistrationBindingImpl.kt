/*
 * Keeps the registration confirmation screen in step with RegistrationConfirmViewModel and its
 * observable confirmData. Field ids notified by confirmData set bits in mDirtyFlags through
 * onFieldChange, and setViewModel sets bit 2. executeBindings takes and clears these bits, reads
 * each confirmData property only when its mask matches, and writes only the views that depend on
 * it. The code input is two-way: confirmationCodeWatcher stores typed text in confirmData and
 * notifies, which sends the next pass back to setText on the same input. Two listener classes
 * forward taps to confirm and retry.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm.RegistrationConfirmData
import com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm.RegistrationConfirmViewModel
import com.google.android.material.textfield.TextInputEditText

/**
 * Slot 0 is the root scroll view, and slots 1 to 8 are the views handed to the superclass.
 */
class FragmentConfirmRegistrationBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : FragmentConfirmRegistrationBinding(
    component,
    view,
    bindings[4] as TextInputEditText,
    bindings[1] as ImageView,
    bindings[7] as Button,
    bindings[3] as TextView,
    bindings[8] as ProgressBar,
    bindings[5] as TextView,
    bindings[2] as TextView,
    bindings[6] as TextView
) {

    /**
     * Eleven slots: nine bound views plus title and the code input layout, which sViewsWithIds
     * places at 9 and 10.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds)
    )

    /**
     * Both listener fields are created once in executeBindings and reused; later passes only
     * refresh their viewModel.
     */
    @JvmField
    var registrationViewModelDataConfirmClickListener: OnClickListenerImpl? = null

    @JvmField
    var registrationViewModelDataResendClickListener: OnClickListenerImpl1? = null


    // Writes the entered confirmation code back into the view model data.
    @JvmField
    val confirmationCodeWatcher: InverseBindingListener = InverseBindingListener {
        // Notifies 116 before and 115 after storing the code, and only 115 maps to a dirty bit
        // (0x20). That pass calls setText with the same text, which TextViewBindingAdapter skips
        // when the contents match, so typing neither loops nor resets the cursor. Without a view
        // model the text is dropped.
        val code = TextViewBindingAdapter.getTextString(codeInput)
        val currentViewModel = viewModel
        if (currentViewModel != null) {
            val data = currentViewModel.confirmData
            data.notifyPropertyChanged(116)
            data.confirmationCode = code
            data.notifyPropertyChanged(115)
        }
    }

    // Each bit marks a property whose bindings have to be re-run.
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Clears the tags mapBindings used to find the views and tags the root with this binding.
     * invalidateAll then schedules the first full pass.
     */
    init {
        codeInput.setTag(null)
        logoImage.setTag(null)
        confirmButton.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        descriptionText.setTag(null)
        progressBar.setTag(null)
        resendText.setTag(null)
        loginText.setTag(null)
        errorText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Bits are read and zeroed under the lock, so a change arriving mid-pass is kept for the next
     * pass.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var resendAlpha = 0.0f
        var confirmClickListener: OnClickListenerImpl?
        var resendClickListener: OnClickListenerImpl1?
        var resendEnabled: Boolean
        var confirmVisibility: Int
        var login: String?
        var errorVisibility: Int
        var logoVisibility: Int
        var description: String?
        var code: String?
        var progressBarVisibility: Int
        var errorMessage: String?
        if ((dirtyFlags and 0xfffL) != 0L) {
            // Bits: 1 is all of confirmData, 2 is the view model, 4 to 0x400 are single fields,
            // and 0x800 is invalidateAll. For example, 0x883 = 0x800|0x80|2|1 drives whether
            // resendText is enabled.
            if ((dirtyFlags and 0x802L) != 0L && viewModel != null) {
                confirmClickListener = registrationViewModelDataConfirmClickListener
                if (confirmClickListener == null) {
                    confirmClickListener = OnClickListenerImpl()
                    registrationViewModelDataConfirmClickListener = confirmClickListener
                }
                confirmClickListener.viewModel = viewModel
                resendClickListener = registrationViewModelDataResendClickListener
                if (resendClickListener == null) {
                    resendClickListener = OnClickListenerImpl1()
                    registrationViewModelDataResendClickListener = resendClickListener
                }
                resendClickListener.viewModel = viewModel
            } else {
                confirmClickListener = null
                resendClickListener = null
            }
            val data: RegistrationConfirmData? = if (viewModel != null) viewModel.confirmData else null
            // Registers confirmData as observed slot 0, so its notifications reach onFieldChange.
            updateRegistration(0, data)
            // The error text shows only while there is one.
            errorVisibility = if ((dirtyFlags and 0xb03L) != 0L && data != null && data.errorText.isNotEmpty()) View.VISIBLE else View.GONE
            // isPinVisible (field 228, bit 4) decides whether the logo is visible or gone.
            val logoFlags = dirtyFlags and 0x807L
            if (logoFlags != 0L) {
                val logoVisible = if (data != null) data.isPinVisible else false
                if (logoFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (logoVisible) 0x2000L else 0x1000L)
                }
                if (!logoVisible) {
                    logoVisibility = View.GONE
                } else {
                    logoVisibility = View.VISIBLE
                }
            } else {
                logoVisibility = View.VISIBLE
            }
            // Only read when its mask matches, and only applied under that same mask.
            resendEnabled = if ((dirtyFlags and 0x883L) != 0L && data != null) data.isEnabled else false
            if ((dirtyFlags and 0x843L) != 0L && data != null) {
                // When the mask misses, resendAlpha stays at 0 but is not applied, because the
                // setter checks the same mask.
                resendAlpha = data.alpha
            }
            // While loading (field 365, bit 0x400), the progress bar replaces the confirm button.
            // Otherwise the button shows and the progress bar is gone.
            val loadingFlags = dirtyFlags and 0xc03L
            if (loadingFlags != 0L) {
                val loading = if (data != null) data.loading else false
                if (loadingFlags != 0L) {
                    if (loading) {
                        dirtyFlags = dirtyFlags or 0x8000L or 0x20000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000L or 0x10000L
                    }
                }
                confirmVisibility = if (loading) View.GONE else View.VISIBLE
                progressBarVisibility = if (loading) View.VISIBLE else View.GONE
            } else {
                confirmVisibility = View.VISIBLE
                progressBarVisibility = View.VISIBLE
            }
            errorMessage = if ((dirtyFlags and 0x903L) != 0L && data != null) data.errorText else null
            code = if ((dirtyFlags and 0x823L) != 0L && data != null) data.confirmationCode else null
            description = if ((dirtyFlags and 0x813L) != 0L && data != null) data.hint else null
            login = if ((dirtyFlags and 0x80bL) != 0L && data != null) data.login else null
        } else {
            login = null
            confirmClickListener = null
            resendClickListener = null
            logoVisibility = View.VISIBLE
            progressBarVisibility = View.VISIBLE
            resendAlpha = 0.0f
            confirmVisibility = View.VISIBLE
            code = null
            description = null
            resendEnabled = false
            errorVisibility = View.VISIBLE
            errorMessage = null
        }
        if ((dirtyFlags and 0x823L) != 0L) {
            TextViewBindingAdapter.setText(codeInput, code)
        }
        // The watcher is attached only on the invalidateAll pass, so one watcher serves the
        // binding's whole life.
        if ((dirtyFlags and 0x800L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, confirmationCodeWatcher)
        }
        if ((dirtyFlags and 0x802L) != 0L) {
            // A tap on confirmButton sends the code, and a tap on resendText runs retry.
            confirmButton.setOnClickListener(confirmClickListener)
            resendText.setOnClickListener(resendClickListener)
        }
        // The logo visibility is written only when isPinVisible, confirmData or the view model
        // changed.
        if ((dirtyFlags and 0x807L) != 0L) {
            logoImage.setVisibility(logoVisibility)
        }
        if ((dirtyFlags and 0xc03L) != 0L) {
            confirmButton.setVisibility(confirmVisibility)
            progressBar.setVisibility(progressBarVisibility)
        }
        if ((dirtyFlags and 0x813L) != 0L) {
            TextViewBindingAdapter.setText(descriptionText, description)
        }
        // View.setAlpha exists from API 11, so older builds skip it.
        if ((dirtyFlags and 0x843L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            resendText.setAlpha(resendAlpha)
        }
        if ((dirtyFlags and 0x883L) != 0L) {
            resendText.setEnabled(resendEnabled)
        }
        if ((dirtyFlags and 0x80bL) != 0L) {
            TextViewBindingAdapter.setText(loginText, login)
        }
        if ((dirtyFlags and 0x903L) != 0L) {
            TextViewBindingAdapter.setText(errorText, errorMessage)
        }
        if ((dirtyFlags and 0xb03L) != 0L) {
            errorText.setVisibility(errorVisibility)
        }
    }

    /**
     * Sets bit 2, which every mask includes, then schedules a rebind.
     */
    override fun setViewModel(viewModel: RegistrationConfirmViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces any pending bits with 0x800 alone, which every mask includes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L
        }
        requestRebind()
    }

    /**
     * Only slot 0 is observed. Ids 0, 228, 521, 324, 115, 431, 432, 524, 525 and 365 map to bits 1
     * through 0x400 in that order. Ids 524 (bit 0x100) and 525 (bit 0x200) both fall in mask
     * 0xb03, so either one re-checks whether the error text is empty; other ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            228 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            521 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            324 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            115 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            431 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            432 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            524 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            525 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            365 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            else -> return false
        }
        return true
    }

    /**
     * Accepts only the viewModel variable and returns false for any other id.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> setViewModel(value as RegistrationConfirmViewModel?)
            else -> return false
        }
        return true
    }

    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener {

        @JvmField
        var viewModel: RegistrationConfirmViewModel? = null

        /**
         * Requires viewModel to be set; executeBindings sets it before attaching the listener to
         * confirmButton.
         */
        override fun onClick(v: View) {
            viewModel!!.confirm(v)
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {

        @JvmField
        var viewModel: RegistrationConfirmViewModel? = null

        /**
         * Requires viewModel to be set; executeBindings sets it before attaching the listener to
         * resendText.
         */
        override fun onClick(view: View) {
            viewModel!!.retry(view)
        }
    }

    /**
     * Views that have ids but no binding expressions are listed by id, so mapBindings still places
     * them in fixed slots.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.title, 9)
            sViewsWithIds.put(R.id.textInputLayoutConfirmationCode, 10)
        }
    }
}
