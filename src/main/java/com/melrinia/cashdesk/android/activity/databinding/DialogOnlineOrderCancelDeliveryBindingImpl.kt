/*
 * Binds a delivery-cancel dialog layout to a CancelDeliveryOnlineOrderViewModel and its
 * CancelDeliveryOnlineOrderViewData, driving the error text, the finished and loading
 * visibilities, the reason text and two click handlers. Setters and viewData change callbacks OR
 * bits into mDirtyFlags under a lock and request a rebind. executeBindings then snapshots and
 * clears the bits and touches only the views whose masks overlap them. viewData is watched through
 * registration slot 0. The reason EditText is two-way, because its inverse listener writes into
 * viewData.statusInfo, which then returns to the field on the next pass.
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
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery.CancelDeliveryOnlineOrderViewData
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery.CancelDeliveryOnlineOrderViewModel
import com.melrinia.cashdesk.android.models.Event

open class DialogOnlineOrderCancelDeliveryBindingImpl : DialogOnlineOrderCancelDeliveryBinding {

    /**
     * Reused across passes and retargeted to the current view model; attached to reasonLabel,
     * where it posts Event(false) to resultEvents.
     */
    @JvmField
    var mDismissClickListener: OnClickListenerImpl? = null

    /**
     * Reused listener for the cancel button, which calls cancelDeliveryOrder on the current view
     * model.
     */
    @JvmField
    var mClickListener: OnClickListenerImpl1? = null

    // Inverse binding: writes the text entered by the user back into viewData.statusInfo
    @JvmField
    val reasonInputandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(reasonInput)
        // localize variables for thread safety
        val viewModel = mViewModel
        // Input typed while no view model or viewData is bound is not stored anywhere.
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
     * mapBindings fills 7 slots from the inflated root; sViewsWithIds puts the R.id.textView3 view
     * at index 6.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    /**
     * Slots 1 to 5 become the base class view fields, slot 0 is the root ConstraintLayout, and
     * slot 6 is read but not kept.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root,
        bindings[4] as Button?,
        bindings[2] as TextView?,
        bindings[5] as EditText?,
        bindings[3] as ProgressBar?,
        bindings[1] as TextView?
    ) {
        // Tags are cleared after lookup, and invalidateAll comes last so the first pass runs on
        // fully wired views.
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
            // Assigning 0x40 replaces any partial bits with a full refresh. 0x40 is in every view
            // mask and alone triggers installing the text watcher.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any nonzero value is pending, including the -1 that stands before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only the viewModel variable is handled; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel(variable as CancelDeliveryOnlineOrderViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun setViewModel(viewModel: CancelDeliveryOnlineOrderViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x2 is in every view mask (0x42, 0x47, 0x4b, 0x53, 0x57, 0x63), so a new view model
            // rebinds everything and moves the slot 0 registration to its viewData.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Only slot 0, the registered viewData, is tracked; other slots report no change.
            0 -> return onChangeViewData(`object` as CancelDeliveryOnlineOrderViewData?, fieldId)
        }
        return false
    }

    private fun onChangeViewData(ViewData: CancelDeliveryOnlineOrderViewData?, fieldId: Int): Boolean {
        // BR._all sets 0x1, which is in every viewData mask. The field ids map differently from
        // the non-delivery dialog: 192 sets 0x4 (finished, status visibility and cancel button),
        // 565 sets 0x8 (errorMessage), 365 sets 0x10 (loading, progress bar and cancel button),
        // and 505 sets 0x20 (statusInfo). Unknown ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 192) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 565) {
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
        // Flags are taken and zeroed under the lock, so changes that arrive mid-pass mark a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var viewData: CancelDeliveryOnlineOrderViewData? = null
        var viewDataErrorMessage: String? = null
        var viewDataFinished = false
        var viewDataLoading = false
        var viewDataStatusInfo: String? = null
        var androidDatabindingViewDataFinishedViewVISIBLEViewGONE = 0
        var androidDatabindingViewDataLoadingViewVISIBLEViewGONE = 0
        var viewModelResultEventsPostValueEventBooleanFalseJavaLangObjectNullAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var viewModelCancelDeliveryOrderAndroidViewViewAndroidViewViewOnClickListener: OnClickListenerImpl1? = null

        // 0x7f covers every input bit. The higher bits set below are local to this pass, and only
        // 0x80 is tested again.
        if ((dirtyFlags and 0x7fL) != 0L) {
            if (viewModel != null) {
                // read viewModel.viewData
                viewData = viewModel.viewData
            }
            // Re-registering slot 0 follows the current viewData, or stops observing when it is
            // null.
            updateRegistration(0, viewData)

            if ((dirtyFlags and 0x4bL) != 0L && viewData != null) {
                // read viewData.errorMessage
                viewDataErrorMessage = viewData.errorMessage
            }
            // Example: only field 192 changed, so dirtyFlags is 0x4. That hits 0x47 and 0x57, so
            // finished and loading are read and the status visibility and cancel button update. It
            // misses 0x4b and 0x53, so the error text and progress bar stay as they are.
            if ((dirtyFlags and 0x47L) != 0L) {
                if (viewData != null) {
                    // read viewData.finished
                    viewDataFinished = viewData.finished
                }
                if (viewDataFinished) {
                    dirtyFlags = dirtyFlags or 0x1000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                // read viewData.finished ? View.VISIBLE : View.GONE
                androidDatabindingViewDataFinishedViewVISIBLEViewGONE =
                    if (viewDataFinished) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x57L) != 0L) {
                if (viewData != null) {
                    // read viewData.loading
                    viewDataLoading = viewData.loading
                }
                if (viewDataLoading) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                // Inside the 0x57 block this fails only when 0x4 is the sole input bit, so a
                // finished-only change skips the progress bar.
                if ((dirtyFlags and 0x53L) != 0L) {
                    if (viewDataLoading) {
                        dirtyFlags = dirtyFlags or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                if ((dirtyFlags and 0x53L) != 0L) {
                    // read viewData.loading ? View.VISIBLE : View.GONE
                    androidDatabindingViewDataLoadingViewVISIBLEViewGONE =
                        if (viewDataLoading) View.VISIBLE else View.GONE
                }
            }
            // Without viewData, statusInfo stays null and the EditText gets null text.
            if ((dirtyFlags and 0x63L) != 0L && viewData != null) {
                // read viewData.statusInfo
                viewDataStatusInfo = viewData.statusInfo
            }
            // With a null viewModel both listener locals stay null, so the click listeners are
            // removed below.
            if ((dirtyFlags and 0x42L) != 0L && viewModel != null) {
                var dismissClickListener = mDismissClickListener
                if (dismissClickListener == null) {
                    dismissClickListener = OnClickListenerImpl()
                    mDismissClickListener = dismissClickListener
                }
                dismissClickListener.value = viewModel
                viewModelResultEventsPostValueEventBooleanFalseJavaLangObjectNullAndroidViewViewOnClickListener = dismissClickListener

                var clickListener = mClickListener
                if (clickListener == null) {
                    clickListener = OnClickListenerImpl1()
                    mClickListener = clickListener
                }
                clickListener.value = viewModel
                viewModelCancelDeliveryOrderAndroidViewViewAndroidViewViewOnClickListener = clickListener
            }
        }
        // 0x80 is set above only when loading was read as false; finished is then re-read so the
        // cancel-button decision below sees its current value.
        if ((dirtyFlags and 0x80L) != 0L) {
            // finished is needed for the cancel button even when only loading changed
            if (viewData != null) {
                viewDataFinished = viewData.finished
            }
            if ((dirtyFlags and 0x47L) != 0L) {
                if (!viewDataFinished) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
            }
        }
        var androidDatabindingViewDataLoadingViewGONEViewVISIBLE = 0
        if ((dirtyFlags and 0x57L) != 0L) {
            // the cancel button is hidden while loading or once finished
            val cancelButtonHidden = viewDataLoading || viewDataFinished
            // Example: loading false and finished true gives GONE; both false gives VISIBLE.
            if (cancelButtonHidden) {
                dirtyFlags = dirtyFlags or 0x4000L
            } else {
                dirtyFlags = dirtyFlags or 0x2000L
            }
            androidDatabindingViewDataLoadingViewGONEViewVISIBLE =
                if (cancelButtonHidden) View.GONE else View.VISIBLE
        }
        if ((dirtyFlags and 0x42L) != 0L) {
            cancelButton.setOnClickListener(viewModelCancelDeliveryOrderAndroidViewViewAndroidViewViewOnClickListener)
            reasonLabel.setOnClickListener(viewModelResultEventsPostValueEventBooleanFalseJavaLangObjectNullAndroidViewViewOnClickListener)
        }
        if ((dirtyFlags and 0x57L) != 0L) {
            cancelButton.setVisibility(androidDatabindingViewDataLoadingViewGONEViewVISIBLE)
        }
        if ((dirtyFlags and 0x63L) != 0L) {
            // Also runs after the inverse listener sets statusInfo; TextViewBindingAdapter.setText
            // skips equal text, so typing does not echo back into the field.
            TextViewBindingAdapter.setText(reasonInput, viewDataStatusInfo)
        }
        if ((dirtyFlags and 0x40L) != 0L) {
            // Reached only through bit 0x40, so the watcher is attached on the first pass and on
            // each invalidateAll.
            TextViewBindingAdapter.setTextWatcher(reasonInput, null, null, null, reasonInputandroidTextAttrChanged)
        }
        if ((dirtyFlags and 0x53L) != 0L) {
            progressBar.setVisibility(androidDatabindingViewDataLoadingViewVISIBLEViewGONE)
        }
        if ((dirtyFlags and 0x47L) != 0L) {
            // statusText visibility follows finished (bit 0x4) while its text is errorMessage (bit
            // 0x8), so each part updates on its own bit.
            statusText.setVisibility(androidDatabindingViewDataFinishedViewVISIBLEViewGONE)
        }
        if ((dirtyFlags and 0x4bL) != 0L) {
            TextViewBindingAdapter.setText(statusText, viewDataErrorMessage)
        }
    }

    // Listener Stub Implementations
    open class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: CancelDeliveryOnlineOrderViewModel? = null

        final override fun onClick(view: View) {
            // Each click posts a new Event(false) to resultEvents; the !! throws if value was
            // never set.
            value!!.resultEvents.postValue(Event(false))
        }
    }

    open class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var value: CancelDeliveryOnlineOrderViewModel? = null

        final override fun onClick(view: View) {
            // value is set in executeBindings before this listener reaches the cancel button.
            value!!.cancelDeliveryOrder()
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Gives the R.id.textView3 view slot 6 in the array that mapBindings fills.
            sViewsWithIds.put(R.id.textView3, 6)
        }
    }
}
