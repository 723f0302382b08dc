/*
 * Binds the restore-refused-order dialog layout to a RestoreRefusedOrderViewModel and its
 * RestoreRefusedOrderViewData. The error text and its visibility, the progress bar, the button's
 * visibility and the comment edit text follow viewData properties; the button calls restoreOrder
 * and a text view posts a result event. The comment is two-way: executeBindings pushes
 * viewData.comment into the edit text, and the inverse listener writes edits back into viewData.
 * setViewModel, onFieldChange and invalidateAll set bits in mDirtyFlags; executeBindings snapshots
 * and clears them, then runs each view update only when its mask is hit. Bit 0x40 is the
 * full-refresh bit present in every mask.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order.RestoreRefusedOrderViewData
import com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order.RestoreRefusedOrderViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogRestoreRefusedOrderBindingImpl private constructor(
    view: android.view.View,
    bindingComponent: androidx.databinding.DataBindingComponent?,
    values: Array<Any?>,
) : DialogRestoreRefusedOrderBinding(bindingComponent, view, values[4] as Button, values[2] as TextView, values[5] as EditText, values[3] as ProgressBar, values[1] as TextView) {
    /**
     * Input bits are 0x1 for viewData wholly changed, 0x2 for view model set, 0x4 errorMessage,
     * 0x8 hasError, 0x10 inProgress, 0x20 comment and 0x40 full refresh. executeBindings adds
     * higher bits only to its local copy.
     */
    var mDirtyFlags: Long = -1;
    /**
     * Called by the text watcher as the edit text changes; it holds no state and is created once
     * in init.
     */
    val editTextandroidTextAttrChanged: InverseBindingListener;

    var mViewModelOnClickAndroidViewViewOnClickListener: OnClickListenerImpl?
    var mViewModelOnClickAndroidViewViewOnClickListener1: OnClickListenerImpl1?

    constructor(view: android.view.View, bindingComponent: androidx.databinding.DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view,
     7, null, sViewsWithIds)) {
    }

    init {
        this.editTextandroidTextAttrChanged = object : InverseBindingListener {
            override fun onChange() {
                // Writes the edited text back into the view data's comment
                val ViewModelViewDataComment =
                    TextViewBindingAdapter.getTextString(editText)
                // Reads the view model at call time rather than at attach time, so edits go to
                // whatever viewData is current; with no view model or viewData the edit is not
                // stored.
                val ViewModel = mViewModel
                val ViewModelViewData =
                    if (ViewModel != null) ViewModel.viewData else null

                if (ViewModelViewData != null) {
                    ViewModelViewData.comment = ViewModelViewDataComment
                }
            }
        }
        this.mViewModelOnClickAndroidViewViewOnClickListener = null;
        this.mViewModelOnClickAndroidViewViewOnClickListener1 = null;
        this.button.tag = null;
        this.textView1.tag = null;
        this.editText.tag = null;
        val rootLayout = values[0] as ConstraintLayout
        rootLayout.tag = null
        this.progressBar.tag = null
        this.textView2.tag = null
        setRootTag(view);
        // The inverse listener must exist before this call, since the full bind it schedules
        // attaches that listener to the edit text.
        invalidateAll();
    }

    override fun invalidateAll() {
        synchronized (this) {
            // This bit alone is enough, because every mask in executeBindings includes 0x40 and
            // the text watcher is attached only when it is set.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    override fun hasPendingBindings(): Boolean {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as RestoreRefusedOrderViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: RestoreRefusedOrderViewModel?) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelViewData(`object` as RestoreRefusedOrderViewData?, fieldId)
            }
        }
        return false;
    }

    /**
     * Maps each notified property to its own bit, as traced through the masks: 565 errorMessage
     * (0x4), 192 hasError (0x8), 365 inProgress (0x10) and 505 comment (0x20). Id 0 means the
     * whole object changed and dirties everything that reads viewData.
     */
    private fun onChangeViewModelViewData(
        ViewModelViewData: RestoreRefusedOrderViewData?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            565 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            192 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            365 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            505 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false;
    }

    override fun executeBindings() {
        var dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        val ViewModel = this.mViewModel;

        var ViewModelViewData: RestoreRefusedOrderViewData? = null
        var ViewModelViewDataErrorMessage: String? = null;
        var ViewModelViewDataHasError: Boolean = false;
        var ViewModelViewDataInProgress: Boolean = false;
        var ViewModelViewDataComment: String? = null;
        var ViewModelOnClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null;
        var ViewModelOnClickAndroidViewViewOnClickListener1: OnClickListenerImpl1? = null;
        var errorMessageVisibility = 0
        var progressBarVisibility = 0

        if ((dirtyFlags and 0x7fL) != 0L) {
            if (ViewModel != null) {
                ViewModelViewData = ViewModel.viewData
            }
            // Re-registers viewData at local field 0 on every pass that reads it, so a replaced
            // viewData is observed and the old one is dropped.
            updateRegistration(0, ViewModelViewData);

            if ((dirtyFlags and 0x47L) != 0L && ViewModelViewData != null) {
                ViewModelViewDataErrorMessage = ViewModelViewData.errorMessage
            }

            // hasError is read only when its own bit, viewData or the view model changed;
            // otherwise it stays false here and may be read further down.
            if ((dirtyFlags and 0x4bL) != 0L) {
                if (ViewModelViewData != null) {
                    ViewModelViewDataHasError = ViewModelViewData.hasError
                }
                if (ViewModelViewDataHasError) {
                    dirtyFlags = dirtyFlags or 0x1000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                errorMessageVisibility = if (ViewModelViewDataHasError) View.VISIBLE else View.GONE
            }

            // The inProgress mask 0x5b also includes 0x8 because the button visibility below
            // depends on hasError as well as inProgress.
            if ((dirtyFlags and 0x5bL) != 0L) {
                if (ViewModelViewData != null) {
                    ViewModelViewDataInProgress = ViewModelViewData.inProgress
                }
                if (ViewModelViewDataInProgress) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                if ((dirtyFlags and 0x53L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (ViewModelViewDataInProgress) 0x400L else 0x200L)
                }
                // Uses 8 (View.GONE) when idle and 0 (View.VISIBLE) while in progress. For
                // example, a pure hasError change (0x8) misses 0x53 and leaves 0 here, but the
                // progress bar is then not updated either.
                progressBarVisibility =
                    if ((dirtyFlags and 0x53L) != 0L && !ViewModelViewDataInProgress) 8 else 0
            }

            // The comment mask 0x63 leaves out the errorMessage, hasError and inProgress bits, so
            // those changes never rewrite the edit text.
            if ((dirtyFlags and 0x63L) != 0L && ViewModelViewData != null) {
                ViewModelViewDataComment = ViewModelViewData.comment
            }

            // Listeners are rebound only for a new view model or a full refresh; when the view
            // model is null they stay null and the clicks are cleared below.
            if ((dirtyFlags and 0x42L) != 0L && ViewModel != null) {
                ViewModelOnClickAndroidViewViewOnClickListener = this.mViewModelOnClickAndroidViewViewOnClickListener;
                if (ViewModelOnClickAndroidViewViewOnClickListener == null) {
                    ViewModelOnClickAndroidViewViewOnClickListener =
                        OnClickListenerImpl();

                    this.mViewModelOnClickAndroidViewViewOnClickListener =
                        ViewModelOnClickAndroidViewViewOnClickListener;
                }
                ViewModelOnClickAndroidViewViewOnClickListener.value = ViewModel

                ViewModelOnClickAndroidViewViewOnClickListener1 = this.mViewModelOnClickAndroidViewViewOnClickListener1;
                if (ViewModelOnClickAndroidViewViewOnClickListener1 == null) {
                    ViewModelOnClickAndroidViewViewOnClickListener1 =
                        OnClickListenerImpl1();

                    this.mViewModelOnClickAndroidViewViewOnClickListener1 =
                        ViewModelOnClickAndroidViewViewOnClickListener1;
                }
                ViewModelOnClickAndroidViewViewOnClickListener1.value = ViewModel
            }
        }

        // When not in progress, the button also depends on the error state
        if ((dirtyFlags and 0x80L) != 0L) {
            if (ViewModelViewData != null) {
                ViewModelViewDataHasError = ViewModelViewData.hasError
            }
            if ((dirtyFlags and 0x4bL) != 0L) {
                dirtyFlags = dirtyFlags or (if (!ViewModelViewDataHasError) 0x800L else 0x1000L)
            }
        }

        var buttonVisibility = 0
        if ((dirtyFlags and 0x5bL) != 0L) {
            // For example, inProgress false with hasError true gives GONE, and both false gives
            // VISIBLE.
            val ViewModelViewDataInProgressOrHasError =
                ViewModelViewDataInProgress || ViewModelViewDataHasError
            dirtyFlags = dirtyFlags or (if (ViewModelViewDataInProgressOrHasError) 0x4000L else 0x2000L)
            buttonVisibility = if (ViewModelViewDataInProgressOrHasError) View.GONE else View.VISIBLE
        }

        if ((dirtyFlags and 0x42L) != 0L) {
            button.setOnClickListener(ViewModelOnClickAndroidViewViewOnClickListener)

            textView1.setOnClickListener(ViewModelOnClickAndroidViewViewOnClickListener1)
        }

        if ((dirtyFlags and 0x5bL) != 0L) {
            button.setVisibility(buttonVisibility)
        }

        if ((dirtyFlags and 0x63L) != 0L) {
            TextViewBindingAdapter.setText(this.editText, ViewModelViewDataComment);
        }
        if ((dirtyFlags and 0x40L) != 0L) {
            // Attached only on a full refresh, so the watcher is installed from init rather than
            // on every property change.
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags and 0x53L) != 0L) {
            progressBar.setVisibility(progressBarVisibility)
        }
        if ((dirtyFlags and 0x47L) != 0L) {
            TextViewBindingAdapter.setText(this.textView2, ViewModelViewDataErrorMessage);
        }
        // The error text and its visibility have separate masks, so an errorMessage change alone
        // (0x4) updates the text without touching visibility.
        if ((dirtyFlags and 0x4bL) != 0L) {
            this.textView2.setVisibility(errorMessageVisibility);
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: RestoreRefusedOrderViewModel? = null
        override fun onClick(view: android.view.View) {
            // Starts the restore on the view model; value is assigned before this listener is
            // attached.
            value!!.restoreOrder();
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        var value: RestoreRefusedOrderViewModel? = null
        override fun onClick(view: android.view.View) {
            // Posts Event(false) to resultEvents when the text view is clicked.
            value!!.resultEvents.postValue(Event(false));
        }
    }

    companion object {
        /**
         * Only textView3 is id-only; it lands in slot 6 of the 7-slot values array, after the root
         * and the five bound views in slots 0 to 5.
         */
        val sViewsWithIds: SparseIntArray?;

        init {
            val viewsWithIds = SparseIntArray();
            viewsWithIds.put(R.id.textView3, 6);
            sViewsWithIds = viewsWithIds
        }
    }
}
