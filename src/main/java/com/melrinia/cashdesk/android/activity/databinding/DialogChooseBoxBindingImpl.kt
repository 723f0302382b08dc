/*
 * Connects a box-choosing dialog's layout to its ChooseBoxViewModel by installing two click
 * listeners that post events into the view model's LiveData fields. setViewModel and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then takes those bits and
 * reattaches the listeners only when a bit in 0x3 is set. The two listener objects are created
 * once, kept in fields and only have their value repointed on later passes. No LiveData is
 * observed here, so changes inside the view model never trigger a rebind by themselves.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogChooseBoxBindingImpl private constructor(component: DataBindingComponent?, view: View?, os: Array<Any?>) : DialogChooseBoxBinding(component, view, os[6] as AutoCompleteTextView?, os[2] as TextView?, os[1] as Button?) {
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. Starting at -1 sets every bit,
     * and init then replaces that with 0x2 through invalidateAll.
     */
    private var mDirtyFlags : Long = -1L
    private var mViewModelDismissAndroidViewViewOnClickListener : OnClickListenerImpl? = null
    private var mViewModelValueConfirmAndroidViewViewOnClickListener : OnClickListenerImpl1? = null

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are read and zeroed in one locked step, so a bit set by a setter after this
        // snapshot stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        val currentJavaLangObjectAndroidViewViewOnClickListener: OnClickListenerImpl?
        var viewModelValueConfirmAndroidViewViewOnClickListener: OnClickListenerImpl1? = null

        // Either bit, a replaced view model or a full invalidation, rebuilds both listeners. With
        // a null view model both stay null, so the views lose their click handlers.
        if (dirtyFlags and 0x3L != 0L) {
            if (viewModel != null) {
                if (mViewModelDismissAndroidViewViewOnClickListener == null) {
                    mViewModelDismissAndroidViewViewOnClickListener = OnClickListenerImpl()
                }
                mViewModelDismissAndroidViewViewOnClickListener!!.value = viewModel
                currentJavaLangObjectAndroidViewViewOnClickListener = mViewModelDismissAndroidViewViewOnClickListener
                if (mViewModelValueConfirmAndroidViewViewOnClickListener == null) {
                    mViewModelValueConfirmAndroidViewViewOnClickListener = OnClickListenerImpl1()
                }
                mViewModelValueConfirmAndroidViewViewOnClickListener!!.value = viewModel
                viewModelValueConfirmAndroidViewViewOnClickListener = mViewModelValueConfirmAndroidViewViewOnClickListener
            } else {
                currentJavaLangObjectAndroidViewViewOnClickListener = null
            }
        } else {
            currentJavaLangObjectAndroidViewViewOnClickListener = null
        }
        if (dirtyFlags and 0x3L != 0L) {
            // The text view gets the listener that posts true to booleanEvent, while the button
            // gets the one that posts to objectEvent.
            labelText!!.setOnClickListener(viewModelValueConfirmAndroidViewViewOnClickListener)
            confirmButton!!.setOnClickListener(currentJavaLangObjectAndroidViewViewOnClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (
                mDirtyFlags != 0L ) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any earlier bit is dropped. 0x2 alone still passes
            // the 0x3 check in executeBindings.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Returns false because this layout registers no observed fields, so no field change ever
     * causes a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only BR.viewModel is accepted. Any other id returns false, so the caller knows the
        // variable is not used by this layout.
        if (BR.viewModel == variableId) {
            setViewModel(variable as ChooseBoxViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: ChooseBoxViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: ChooseBoxViewModel? = null

        override fun onClick(view: View) {
            // value must have been set by executeBindings before a click, otherwise the !! throws.
            // postValue hands the Event to the main thread later, so observers run after this
            // click returns.
            value!!.objectEvent.postValue(Event(Any()))
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        var value: ChooseBoxViewModel? = null

        override fun onClick(view: View) {
            value!!.booleanEvent.postValue(Event(true))
        }
    }

    companion object {
        @JvmStatic
        private val sViewsWithIds : SparseIntArray? = SparseIntArray()

        init {
            // These ids fill slots 3 to 6 of the array returned by mapBindings. Slot 6 becomes the
            // AutoCompleteTextView passed to the superclass.
            sViewsWithIds!!.put(R.id.titleTextView, 3)
            sViewsWithIds.put(R.id.tax_system_text, 4)
            sViewsWithIds.put(R.id.multiChoiceBoxes, 5)
            sViewsWithIds.put(R.id.autoCompleteTextView, 6)
        }
    }

    /**
     * Asks mapBindings for 7 slots, which covers the highest index, 6, used by the private
     * constructor's casts.
     */
    constructor(view: View?, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds))

    init {
        // Tags on the root and on slots 1 and 2 are cleared before setRootTag. invalidateAll then
        // schedules the first executeBindings pass.
        labelText!!.tag = null
        confirmButton!!.tag = null
        (os[0] as ConstraintLayout).tag = null
        setRootTag(view)
        invalidateAll()
    }
}
