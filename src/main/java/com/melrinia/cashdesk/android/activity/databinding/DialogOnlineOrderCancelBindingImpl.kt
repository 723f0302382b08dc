/*
 * Binds a cancel-order dialog layout to a CancelOnlineOrderViewModel and its
 * CancelOnlineOrderViewData, pushing the status message, error and progress visibility, the reason
 * text and click handlers into the views. Setters and change callbacks only OR bits into
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those bits
 * and updates just the views whose mask overlaps them. The viewData object is observed through
 * registration slot 0, so its property changes come back through onFieldChange. The reason field
 * is two-way: the inverse listener writes typed text into viewData.statusInfo, and that value
 * flows back to the EditText on the next pass.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.CancelOnlineOrderViewData
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.CancelOnlineOrderViewModel
import com.melrinia.cashdesk.android.models.Event

open class DialogOnlineOrderCancelBindingImpl : DialogOnlineOrderCancelBinding {

    /**
     * Kept across passes; executeBindings only swaps its value to the current view model, so the
     * cancel button keeps one listener instance.
     */
    @JvmField
    var mClickListener: OnClickListenerImpl? = null

    /**
     * Same reuse pattern for the listener that posts Event(false); it is attached to reasonLabel
     * rather than to a button.
     */
    @JvmField
    var mDismissClickListener: OnClickListenerImpl1? = null

    // Inverse binding: writes the text entered by the user back into viewData.statusInfo
    @JvmField
    val reasonInputandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(reasonInput)
        // localize variables for thread safety
        val viewModel = mViewModel
        // Text typed while no view model or viewData is bound is dropped and stored nowhere.
        if (viewModel != null) {
            val viewModelViewData = viewModel.viewData
            if (viewModelViewData != null) {
                // the setter also notifies the statusInfo property change
                viewModelViewData.statusInfo = textString
            }
        }
    }

    // dirty flags; -1 marks every binding as dirty until the first invalidateAll()
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * mapBindings walks the inflated root and fills a 7-slot array, using sViewsWithIds to place
     * the view with R.id.textView3 at index 6.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    /**
     * Slots 1 to 5 go to the base class view fields, slot 0 is the root ConstraintLayout, and slot
     * 6 is looked up but not kept.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root,
        bindings[4] as Button?,
        bindings[2] as TextView?,
        bindings[5] as EditText?,
        bindings[3] as ProgressBar?,
        bindings[1] as TextView?
    ) {
        // The tags are cleared once the views are found, and invalidateAll runs last so the first
        // pass sees fully wired views.
        bindings[6] as TextView?
        cancelButton.setTag(null)
        reasonLabel.setTag(null)
        reasonInput.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        statusText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs because 0x40 is the full-refresh bit. Every view mask
            // tested in executeBindings includes it, so the next pass rebuilds every view and also
            // installs the text watcher, which only 0x40 triggers.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any remaining bit counts as pending, including the initial -1 that exists before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only the viewModel variable is known here; any other id returns false so the caller can
        // tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel(variable as CancelOnlineOrderViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun setViewModel(viewModel: CancelOnlineOrderViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x2 is in every view mask (0x42, 0x47, 0x4b, 0x53, 0x5b, 0x63), so a new view
            // model refreshes listeners, texts and visibilities and re-registers its viewData in
            // slot 0.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the only registered object, the viewData registered in executeBindings;
            // any other slot reports no change.
            0 -> return onChangeViewData(`object` as CancelOnlineOrderViewData?, fieldId)
        }
        return false
    }

    private fun onChangeViewData(ViewData: CancelOnlineOrderViewData?, fieldId: Int): Boolean {
        // BR._all sets 0x1, which is in every viewData mask. Each known field id sets its own bit
        // so that only the dependent views rebind: 565 sets 0x4 (message), 192 sets 0x8 (showError
        // and the cancel button), 365 sets 0x10 (inProgress, progress bar and cancel button), and
        // 505 sets 0x20 (statusInfo). Any other id returns false and requests nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 565) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 192) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 365) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 505) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    final override fun executeBindings() {
        var dirtyFlags = 0L
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var viewData: CancelOnlineOrderViewData? = null
        var viewDataMessage: String? = null
        var viewDataShowError = false
        var viewDataInProgress = false
        var viewDataStatusInfo: String? = null
        var androidDatabindingViewDataShowErrorViewVISIBLEViewGONE = 0
        var androidDatabindingViewDataInProgressViewVISIBLEViewGONE = 0
        var viewModelCancelOrderAndroidViewViewAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var viewModelMutableResultPostValueEventBooleanFalseJavaLangObjectNullAndroidViewViewOnClickListener: OnClickListenerImpl1? = null

        // 0x7f covers every input bit. The high bits set below (0x80 to 0x4000) live only in the
        // local copy, and of those only 0x80 is tested again.
        if ((dirtyFlags and 0x7fL) != 0L) {
            if (viewModel != null) {
                // read viewModel.viewData
                viewData = viewModel.viewData
            }
            // Re-registering slot 0 moves observation to the current viewData, or drops it when
            // viewData is null, so later field changes reach onChangeViewData.
            updateRegistration(0, viewData)

            if ((dirtyFlags and 0x47L) != 0L && viewData != null) {
                // read viewData.message
                viewDataMessage = viewData.message
            }
            // Example: only field 192 changed, so dirtyFlags is 0x8. That hits 0x4b and 0x5b, so
            // showError and inProgress are read and the status text visibility and cancel button
            // update. It misses 0x47 and 0x53, so the message and progress bar are left alone.
            if ((dirtyFlags and 0x4bL) != 0L) {
                if (viewData != null) {
                    // read viewData.showError
                    viewDataShowError = viewData.showError
                }
                if (viewDataShowError) {
                    dirtyFlags = dirtyFlags or 0x1000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                // read viewData.showError ? View.VISIBLE : View.GONE
                androidDatabindingViewDataShowErrorViewVISIBLEViewGONE =
                    if (viewDataShowError) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x5bL) != 0L) {
                if (viewData != null) {
                    // read viewData.inProgress
                    viewDataInProgress = viewData.inProgress
                }
                if (viewDataInProgress) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                // Inside the 0x5b block this test fails only when 0x8 is the sole input bit, so a
                // showError-only change skips the progress bar.
                if ((dirtyFlags and 0x53L) != 0L) {
                    if (viewDataInProgress) {
                        dirtyFlags = dirtyFlags or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                if ((dirtyFlags and 0x53L) != 0L) {
                    // read viewData.inProgress ? View.VISIBLE : View.GONE
                    androidDatabindingViewDataInProgressViewVISIBLEViewGONE =
                        if (viewDataInProgress) View.VISIBLE else View.GONE
                }
            }
            // With no viewData, statusInfo stays null and the EditText is given null text.
            if ((dirtyFlags and 0x63L) != 0L && viewData != null) {
                // read viewData.statusInfo
                viewDataStatusInfo = viewData.statusInfo
            }
            // Listeners are refreshed only for a new view model or a full refresh. If viewModel is
            // null, both locals stay null and the views' click listeners are removed below.
            if ((dirtyFlags and 0x42L) != 0L && viewModel != null) {
                var clickListener = mClickListener
                if (clickListener == null) {
                    clickListener = OnClickListenerImpl()
                    mClickListener = clickListener
                }
                clickListener.value = viewModel
                viewModelCancelOrderAndroidViewViewAndroidViewViewOnClickListener = clickListener

                var dismissClickListener = mDismissClickListener
                if (dismissClickListener == null) {
                    dismissClickListener = OnClickListenerImpl1()
                    mDismissClickListener = dismissClickListener
                }
                dismissClickListener.value = viewModel
                viewModelMutableResultPostValueEventBooleanFalseJavaLangObjectNullAndroidViewViewOnClickListener = dismissClickListener
            }
        }
        // 0x80 is set above only when the inProgress branch ran and read false. showError is then
        // read again from viewData, so the cancel-button test below uses its current value.
        if ((dirtyFlags and 0x80L) != 0L) {
            // showError is needed for the cancel button even when only inProgress changed
            if (viewData != null) {
                viewDataShowError = viewData.showError
            }
            if ((dirtyFlags and 0x4bL) != 0L) {
                if (!viewDataShowError) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
            }
        }
        var androidDatabindingViewDataInProgressViewGONEViewVISIBLE = 0
        if ((dirtyFlags and 0x5bL) != 0L) {
            // the cancel button is hidden while in progress or when an error is shown
            val cancelButtonHidden = viewDataInProgress || viewDataShowError
            // Example: inProgress false and showError true gives GONE; both false gives VISIBLE.
            if (cancelButtonHidden) {
                dirtyFlags = dirtyFlags or 0x4000L
            } else {
                dirtyFlags = dirtyFlags or 0x2000L
            }
            androidDatabindingViewDataInProgressViewGONEViewVISIBLE =
                if (cancelButtonHidden) View.GONE else View.VISIBLE
        }
        if ((dirtyFlags and 0x42L) != 0L) {
            cancelButton.setOnClickListener(viewModelCancelOrderAndroidViewViewAndroidViewViewOnClickListener)
            reasonLabel.setOnClickListener(viewModelMutableResultPostValueEventBooleanFalseJavaLangObjectNullAndroidViewViewOnClickListener)
        }
        if ((dirtyFlags and 0x5bL) != 0L) {
            cancelButton.setVisibility(androidDatabindingViewDataInProgressViewGONEViewVISIBLE)
        }
        if ((dirtyFlags and 0x63L) != 0L) {
            // This runs when statusInfo changes, including after the inverse listener writes it.
            // TextViewBindingAdapter.setText leaves the view alone when the text is equal, which
            // keeps typing from echoing back into the field.
            TextViewBindingAdapter.setText(reasonInput, viewDataStatusInfo)
        }
        if ((dirtyFlags and 0x40L) != 0L) {
            // Only bit 0x40 reaches here, so the watcher is attached on the first pass and on each
            // invalidateAll, not on ordinary field changes.
            TextViewBindingAdapter.setTextWatcher(reasonInput, null, null, null, reasonInputandroidTextAttrChanged)
        }
        if ((dirtyFlags and 0x53L) != 0L) {
            progressBar.setVisibility(androidDatabindingViewDataInProgressViewVISIBLEViewGONE)
        }
        if ((dirtyFlags and 0x47L) != 0L) {
            TextViewBindingAdapter.setText(statusText, viewDataMessage)
        }
        if ((dirtyFlags and 0x4bL) != 0L) {
            // Visibility follows showError (bit 0x8) while the content follows message (bit 0x4),
            // so the two parts of statusText update independently.
            statusText.setVisibility(androidDatabindingViewDataShowErrorViewVISIBLEViewGONE)
        }
    }

    // Listener Stub Implementations
    open class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: CancelOnlineOrderViewModel? = null

        final override fun onClick(view: View) {
            // value is assigned in executeBindings before this listener is given to a view; the !!
            // throws if it is still null.
            value!!.cancelOrder(view)
        }
    }

    open class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var value: CancelOnlineOrderViewModel? = null

        final override fun onClick(view: View) {
            // Each click posts a new Event(false) to mutableResult; the listener holds no state
            // besides the view model.
            value!!.mutableResult.postValue(Event(false))
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Places the view with this id at slot 6 of the array that mapBindings fills, so the
            // constructor can reach it by index.
            sViewsWithIds.put(R.id.textView3, 6)
        }
    }
}
