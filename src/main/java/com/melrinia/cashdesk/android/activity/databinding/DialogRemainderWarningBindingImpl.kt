/*
 * Binds a remainder-warning dialog layout to a RemainderWarningDialogViewModel. The view model's
 * viewData supplies the positive and negative texts shown in two text views, and a tap on the root
 * layout posts an event through the view model. setViewModel, the observed viewData (via
 * onFieldChange) and invalidateAll each record a change as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose mask
 * they hit. Bit 0x10 marks a full refresh and is part of every mask, so the invalidateAll call
 * from init binds everything once.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog.RemainderWarningDialogViewData
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog.RemainderWarningDialogViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogRemainderWarningBindingImpl private constructor(
    view: android.view.View,
    bindingComponent: androidx.databinding.DataBindingComponent?,
    values: Array<Any?>,
) : DialogRemainderWarningBinding(view, values[2] as TextView, values[1] as TextView, bindingComponent) {
    /**
     * Change bits are 0x1 for viewData replaced or wholly changed, 0x2 for view model set, 0x4 and
     * 0x8 for single viewData properties, and 0x10 for full refresh. They are read and cleared
     * only under the lock on this instance.
     */
    var mDirtyFlags: Long = -1
    val rootLayout: ConstraintLayout

    /**
     * Created on the first bind that has a view model and reused afterwards; only its value is
     * swapped when the view model changes.
     */
    var mViewModelOnClickAndroidViewViewOnClickListener: OnClickListenerImpl?

    constructor(view: android.view.View, bindingComponent: androidx.databinding.DataBindingComponent?) :
            this(
                view,
                bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view,
                    6, null, sViewsWithIds
                )
            )

    /**
     * Clears the tags that mapBindings used to find the views, then schedules the first full bind.
     */
    init {
        this.mViewModelOnClickAndroidViewViewOnClickListener = null;
        this.rootLayout = values[0] as ConstraintLayout;
        this.rootLayout.tag = null;
        this.textView1.tag = null;
        this.textView2.tag = null;
        setRootTag(view);
        invalidateAll();
    }

    override fun invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x10 alone selects every update in executeBindings.
            mDirtyFlags = 0x10L;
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
            setViewModel(variable as RemainderWarningDialogViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: RemainderWarningDialogViewModel?) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the viewData registered in executeBindings; any other id is not observed
     * here and returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelViewData(`object` as RemainderWarningDialogViewData?, fieldId)
            }
        }
        return false
    }

    /**
     * Field id 0 marks the whole object as changed. As traced through the masks in
     * executeBindings, 339 dirties only the positive text (0x4, mask 0x17) and 284 only the
     * negative text (0x8, mask 0x1b). Returning true tells the caller that a rebind is needed.
     */
    private fun onChangeViewModelViewData(ViewModelViewData: RemainderWarningDialogViewData?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            339 -> {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            284 -> {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false;
    }

    override fun executeBindings() {
        var ViewModelOnClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null;
        var ViewModelViewDataNegativeText: SpannableString? = null;
        var ViewModelViewDataPositiveText: SpannableString? = null;
        var dirtyFlags = 0L
        // Snapshot and clear happen in one locked step, so a change flagged while binding runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val ViewModel = mViewModel
        var ViewModelViewData: RemainderWarningDialogViewData? = null
        if ((dirtyFlags and 0x1fL) != 0L) {
            // Only a new view model or a full refresh touches the click listener.
            if ((dirtyFlags and 0x12L) != 0L) {
                if (ViewModel != null) {
                    ViewModelOnClickAndroidViewViewOnClickListener = this.mViewModelOnClickAndroidViewViewOnClickListener
                    if (ViewModelOnClickAndroidViewViewOnClickListener == null) {
                        ViewModelOnClickAndroidViewViewOnClickListener = OnClickListenerImpl()
                        this.mViewModelOnClickAndroidViewViewOnClickListener = ViewModelOnClickAndroidViewViewOnClickListener
                    }
                    ViewModelOnClickAndroidViewViewOnClickListener.value = ViewModel
                }
            }

            if (ViewModel != null) {
                ViewModelViewData = ViewModel.viewData
            }
            // Moves observation to the current viewData, so its later property changes reach
            // onFieldChange as local field 0; a null viewData just drops the old registration.
            updateRegistration(0, ViewModelViewData)

            ViewModelViewDataPositiveText =
                if (ViewModelViewData != null)
                    ViewModelViewData.positiveText
                else null
            ViewModelViewDataNegativeText =
                if (ViewModelViewData != null)
                    ViewModelViewData.negativeText
                else null
        }
        if ((dirtyFlags and 0x12L) != 0L) {
            // With no view model the local stays null, so this removes any click handler from the
            // root.
            rootLayout.setOnClickListener(ViewModelOnClickAndroidViewViewOnClickListener);
        }
        // For example, flags of 0x8 alone hit 0x1b but not 0x17, so only textView1 gets its
        // negative text refreshed.
        if ((dirtyFlags and 0x1bL) != 0L) {
            TextViewBindingAdapter.setText(this.textView1, ViewModelViewDataNegativeText);
        }
        if ((dirtyFlags and 0x17L) != 0L) {
            TextViewBindingAdapter.setText(this.textView2, ViewModelViewDataPositiveText);
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: RemainderWarningDialogViewModel? = null
        /**
         * Posts Event(false) to the view model's events; value is assigned before this listener is
         * ever attached.
         */
        override fun onClick(view: android.view.View) {
            value!!.events.postValue(Event(false));
        }
    }

    companion object {
        /**
         * Views that have ids but no bound expressions, mapped to slots 3 to 5 of the values array
         * that mapBindings fills.
         */
        val sViewsWithIds: SparseIntArray?

        init {
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.titleTextView, 3)
            viewsWithIds.put(R.id.subtitleTextView, 4)
            viewsWithIds.put(R.id.closeImageView, 5)
            sViewsWithIds = viewsWithIds
        }
    }
}
