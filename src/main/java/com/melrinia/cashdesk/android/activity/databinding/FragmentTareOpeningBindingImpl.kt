/*
 * Binds the tare opening screen's three clickable rows to a TareOpeningViewModel. Setting the view
 * model or calling invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then points three cached click listeners at the current view model and attaches them: the top
 * row to navigationEvent, the middle to resultEvent and the bottom to messageEvent. Each click
 * posts a new Event to the matching LiveData, and no field on the screen is observed for changes.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.TareOpeningViewModel
import com.melrinia.cashdesk.android.models.Event

class FragmentTareOpeningBindingImpl private constructor(
    @NonNull root: View,
    bindings: Array<Any?>,
    @Nullable bindingComponent: DataBindingComponent?
) : FragmentTareOpeningBinding(
    bindingComponent,
    root,
    bindings[2] as RelativeLayout,
    bindings[3] as RelativeLayout,
    bindings[1] as RelativeLayout
) {
    /**
     * mapBindings fills 11 slots, with slots 4 to 10 taken from sViewsWithIds. The private
     * constructor hands slots 2, 3 and 1 to the superclass in that order.
     */
    constructor(@NonNull root: View, @Nullable bindingComponent: DataBindingComponent?) :
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds), bindingComponent)

    var viewModelSubmitEventAndroidxDatabindingViewDataBindingOnClickListener: OnClickListenerImpl? = null
    var viewModelNavigationEventAndroidxDatabindingViewDataBindingOnClickListener: OnClickListenerImpl1? = null
    var viewModelMessageEventAndroidxDatabindingViewDataBindingOnClickListener: OnClickListenerImpl2? = null
    /**
     * Bit 0x1 means the view model was replaced and 0x2 means a full invalidation. The start value
     * -1 sets both, so the first pass always binds.
     */
    var mDirtyFlags: Long = -1

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        // Tags are cleared after mapping, and invalidateAll then schedules the first bind.
        this.topLayout.setTag(null)
        this.middleLayout.setTag(null)
        this.bottomLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This overwrites instead of ORing, which is enough because the only mask
            // executeBindings uses, 0x3, contains 0x2.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        @Nullable `object`: Any?,
        fieldId: Int
    ): Boolean {
        // This always returns false because nothing is registered through updateRegistration, so
        // no field change can cause a rebind here.
        return false
    }

    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // binding id of the viewModel variable
            BR.viewModel -> {
                setViewModel(variable as TareOpeningViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * A null view model is allowed; on the next pass it leaves every row without a click listener.
     */
    override fun setViewModel(@Nullable ViewModel: TareOpeningViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun executeBindings() {
        // The flags are read and reset together under the lock, so a setViewModel call made during
        // binding sets a new bit and causes another pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        val dirtyFlagsAndLong0x3L = dirtyFlags and 0x3L
        var viewModelNavigationEventAndroidxDatabindingViewDataBindingOnClickListener: OnClickListenerImpl1? = null
        var viewModelMessageEventAndroidxDatabindingViewDataBindingOnClickListener: OnClickListenerImpl2? = null
        var viewModelSubmitEventAndroidxDatabindingViewDataBindingOnClickListener: OnClickListenerImpl? = null
        // Each listener is created once and then reused, and only its value is retargeted. When
        // the view model is null, the local variables stay null.
        if (dirtyFlagsAndLong0x3L != 0L && viewModel != null) {
            viewModelSubmitEventAndroidxDatabindingViewDataBindingOnClickListener = this.viewModelSubmitEventAndroidxDatabindingViewDataBindingOnClickListener
            if (viewModelSubmitEventAndroidxDatabindingViewDataBindingOnClickListener == null) {
                viewModelSubmitEventAndroidxDatabindingViewDataBindingOnClickListener = OnClickListenerImpl()
                this.viewModelSubmitEventAndroidxDatabindingViewDataBindingOnClickListener = viewModelSubmitEventAndroidxDatabindingViewDataBindingOnClickListener
            }
            viewModelSubmitEventAndroidxDatabindingViewDataBindingOnClickListener.value = viewModel
            viewModelNavigationEventAndroidxDatabindingViewDataBindingOnClickListener = this.viewModelNavigationEventAndroidxDatabindingViewDataBindingOnClickListener
            if (viewModelNavigationEventAndroidxDatabindingViewDataBindingOnClickListener == null) {
                viewModelNavigationEventAndroidxDatabindingViewDataBindingOnClickListener = OnClickListenerImpl1()
                this.viewModelNavigationEventAndroidxDatabindingViewDataBindingOnClickListener = viewModelNavigationEventAndroidxDatabindingViewDataBindingOnClickListener
            }
            viewModelNavigationEventAndroidxDatabindingViewDataBindingOnClickListener.value = viewModel
            viewModelMessageEventAndroidxDatabindingViewDataBindingOnClickListener = this.viewModelMessageEventAndroidxDatabindingViewDataBindingOnClickListener
            if (viewModelMessageEventAndroidxDatabindingViewDataBindingOnClickListener == null) {
                viewModelMessageEventAndroidxDatabindingViewDataBindingOnClickListener = OnClickListenerImpl2()
                this.viewModelMessageEventAndroidxDatabindingViewDataBindingOnClickListener = viewModelMessageEventAndroidxDatabindingViewDataBindingOnClickListener
            }
            viewModelMessageEventAndroidxDatabindingViewDataBindingOnClickListener.value = viewModel
        }
        // Passing null removes any earlier listener, so the rows stop reacting once the view model
        // is cleared.
        if (dirtyFlagsAndLong0x3L != 0L) {
            this.bottomLayout.setOnClickListener(viewModelMessageEventAndroidxDatabindingViewDataBindingOnClickListener)

            this.middleLayout.setOnClickListener(viewModelSubmitEventAndroidxDatabindingViewDataBindingOnClickListener)

            this.topLayout.setOnClickListener(viewModelNavigationEventAndroidxDatabindingViewDataBindingOnClickListener)
        }
    }

    /**
     * Each click wraps a new Any() in an Event. postValue hands it to the main thread, so
     * observers run after onClick returns. The value is set before the listener is attached, so
     * the non-null assertion holds for attached listeners.
     */
    class OnClickListenerImpl1 : android.view.View.OnClickListener {
        var value: TareOpeningViewModel? = null
        override fun onClick(view: android.view.View) {
            value!!.navigationEvent.postValue(Event(Any()))
        }
    }
    /**
     * Attached to the bottom row; it posts to messageEvent.
     */
    class OnClickListenerImpl2 : android.view.View.OnClickListener {
        var value: TareOpeningViewModel? = null
        override fun onClick(view: android.view.View) {
            value!!.messageEvent.postValue(Event(Any()))
        }
    }
    /**
     * Attached to the middle row; it posts to resultEvent.
     */
    class OnClickListenerImpl : android.view.View.OnClickListener {
        var value: TareOpeningViewModel? = null
        override fun onClick(view: android.view.View) {
            value!!.resultEvent.postValue(Event(Any()))
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // Views referenced only by id take slots 4 to 10. The count 11 passed to mapBindings
            // has to cover the highest slot.
            sViewsWithIds.put(R.id.opening_list, 4)
            sViewsWithIds.put(R.id.image_strong_alcohol, 5)
            sViewsWithIds.put(R.id.text_strong_alcohol, 6)
            sViewsWithIds.put(R.id.image_beer, 7)
            sViewsWithIds.put(R.id.text_beer, 8)
            sViewsWithIds.put(R.id.image_keg, 9)
            sViewsWithIds.put(R.id.text_keg, 10)
        }
    }

}
