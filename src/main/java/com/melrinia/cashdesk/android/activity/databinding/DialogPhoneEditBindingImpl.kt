/*
 * Keeps a phone-entry dialog's views in step with a PhoneEditViewModel and its PhoneEditViewData,
 * in both directions. Setting the view model, an invalidate, or a notification from the view data
 * ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits and updates only the views that depend on them. Text changes in phoneInput flow the other
 * way, through phoneInputAndroidTextAttrChanged into viewData.phone. Clicks reach the view model
 * through two listener objects that are created once and then pointed at whichever view model is
 * current.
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
import com.melrinia.cashdesk.android.dialog.phoneEditDialog.PhoneEditViewData
import com.melrinia.cashdesk.android.dialog.phoneEditDialog.PhoneEditViewModel

class DialogPhoneEditBindingImpl private constructor(view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) :
    DialogPhoneEditBinding(bindingComponent, view, bindings[3] as TextView, bindings[2] as EditText, bindings[1] as TextView, bindings[4] as Button) {

    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds))

    /**
     * Listener reused for actionButton; it is created on the first bind, and after that
     * executeBindings only swaps its value to the current view model.
     */
    @JvmField
    var viewModelOnClickPhoneEditPhoneSubmitAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    /**
     * Listener reused in the same way for titleView; it calls cancel on the view model.
     */
    @JvmField
    var viewModelOnClickPhoneEditCancelAndroidViewViewOnClickListener: OnClickListenerImpl1? = null

    // Writes the edited text back into the view data
    @JvmField
    val phoneInputAndroidTextAttrChanged = InverseBindingListener {
        // Nothing is written when the view model or its viewData is null, so text entered before
        // either is bound is not stored anywhere.
        val textString = TextViewBindingAdapter.getTextString(phoneInput)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewDataN = viewModel.viewData
            if (viewDataN != null) {
                viewDataN.phone = textString
            }
        }
    }
    /**
     * Pending-change bits: 0x1 view data replaced or whole-object change, 0x2 view model, 0x4
     * field 192, 0x8 field 324, 0x10 full invalidate. It starts at -1, but the init block's
     * invalidateAll overwrites it with 0x10 before any binding pass runs.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Clears the tags the layout put on each mapped view, ties the root to this binding and
     * schedules the first full pass.
     */
    init {
        titleView.setTag(null)
        phoneInput.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        messageView.setTag(null)
        actionButton.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * The view model is stored before 0x2 is raised, so the next pass reads the new one;
     * notifyPropertyChanged informs observers of the binding's own viewModel property.
     */
    override fun setViewModel(viewModel: PhoneEditViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Takes and clears the bits under the lock, so changes that arrive during the pass set fresh
     * bits and get a later pass. Masks: 0x12 listeners, 0x1b phone text, 0x17 message visibility,
     * 0x10 text watcher; 0x1 is in both view-data masks, so a new view data object refreshes
     * everything read from it.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewDataValid = false
        var viewDataValidViewVISIBLEViewGONE = 0
        var viewModelOnClickPhoneEditCancelAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
        var viewModelOnClickPhoneEditAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var viewDataPhone: String? = null
        val viewModel = mViewModel
        var viewModelViewDivC: PhoneEditViewData? = null
        // With a null view model, viewData stays null: updateRegistration drops the old
        // registration, phone becomes null and valid false, so the message ends up GONE.
        if (dirtyFlags and 0x1fL != 0L) {
            if (viewModel != null) viewModelViewDivC = viewModel.viewData
            updateRegistration(0, viewModelViewDivC)
            if (dirtyFlags and 0x1bL != 0L) {
                if (viewModelViewDivC != null) viewDataPhone =
                    viewModelViewDivC.phone
            }
            // Example: only field 192 changed, so dirtyFlags is 0x4. Since 0x4 and 0x17 overlap
            // but 0x4 and 0x1b do not, only messageView's visibility is recomputed and the phone
            // text is left alone.
            if (dirtyFlags and 0x17L != 0L) {
                if (viewModelViewDivC != null) viewDataValid =
                    viewModelViewDivC.valid
                if (dirtyFlags and 0x17L != 0L) {
                    dirtyFlags = if (viewDataValid) dirtyFlags or 0x40L else dirtyFlags or 0x20L
                }
                viewDataValidViewVISIBLEViewGONE = if (viewDataValid) View.VISIBLE else View.GONE
            }
            // Listeners are built only when there is a view model; otherwise both locals stay
            // null, and setOnClickListener(null) then removes the click handlers from both views.
            if (dirtyFlags and 0x12L != 0L && viewModel != null) {
                viewModelOnClickPhoneEditAndroidViewViewOnClickListener =
                    (this.viewModelOnClickPhoneEditPhoneSubmitAndroidViewViewOnClickListener
                        ?: OnClickListenerImpl().also {
                            this.viewModelOnClickPhoneEditPhoneSubmitAndroidViewViewOnClickListener = it
                        }).also { it.value = viewModel }
                viewModelOnClickPhoneEditCancelAndroidViewViewOnClickListener =
                    (this.viewModelOnClickPhoneEditCancelAndroidViewViewOnClickListener
                        ?: OnClickListenerImpl1().also {
                            this.viewModelOnClickPhoneEditCancelAndroidViewViewOnClickListener = it
                        }).also { it.value = viewModel }
            }
        }
        if (dirtyFlags and 0x12L != 0L) {
            // titleView gets the cancel listener and actionButton the submitPhone listener.
            titleView.setOnClickListener(viewModelOnClickPhoneEditCancelAndroidViewViewOnClickListener)
            actionButton.setOnClickListener(viewModelOnClickPhoneEditAndroidViewViewOnClickListener)
        }
        if (dirtyFlags and 0x1bL != 0L) {
            TextViewBindingAdapter.setText(phoneInput, viewDataPhone)
        }
        // The watcher is attached only on a full invalidate (0x10), as in the first pass from
        // init, and not on each change of view model.
        if (dirtyFlags and 0x10L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                phoneInput, null, null, null,
                phoneInputAndroidTextAttrChanged)
        }
        if (dirtyFlags and 0x17L != 0L) {
            messageView.visibility = viewDataValidViewVISIBLEViewGONE
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigns rather than ORs, because 0x10 is in every mask checked by executeBindings, so the
     * other bits would add nothing.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Local slot 0 is where executeBindings registers viewData; a true result lets the base class
     * schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, viewData: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewData(
                viewData as PhoneEditViewData?, fieldId
            )
        }
        return false
    }

    private fun onChangeViewData(
        viewData: PhoneEditViewData?,
        fieldId: Int
    ): Boolean {
        // Field 0 is the whole-object notification and marks 0x1, which reaches both view-data
        // masks. Field 192 marks 0x4 (message visibility only) and 324 marks 0x8 (phone text
        // only). Any other id returns false and marks nothing.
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
            324 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as PhoneEditViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Calls submitPhone on the view model it was last given; executeBindings assigns value before
     * attaching the listener to a view.
     */
    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: PhoneEditViewModel? = null

        override fun onClick(arg0: View) {
            value!!.submitPhone(arg0)
        }
    }

    /**
     * Calls cancel on the view model it was last given, and is filled in the same way as
     * OnClickListenerImpl.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var value: PhoneEditViewModel? = null

        override fun onClick(arg0: View) {
            value!!.cancel(arg0)
        }
    }

    /**
     * Places the views with these two ids at slots 5 and 6 of the seven-slot array that
     * mapBindings fills; the constructor casts only slots 0 to 4.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.titleTextView, 5)
            sViewsWithIds.put(R.id.inputPhoneTextView, 6)
        }
    }

}
