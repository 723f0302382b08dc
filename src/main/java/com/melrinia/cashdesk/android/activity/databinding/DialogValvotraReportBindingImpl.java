/*
 * Binds the report dialog's two buttons to ValvotraReportViewModel. Each button gets a click
 * listener that forwards to one of the model's print methods. The dirty flags hold two bits: 0x1
 * for a new view model and 0x2 for a full invalidate. Either bit makes executeBindings re-point
 * both listeners at the current model. There are no observable fields, so only setViewModel or
 * invalidateAll schedule a rebind.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra.ValvotraReportViewModel;

/**
 * Binds the report dialog's two buttons to ValvotraReportViewModel. The first button prints the full
 * report and the second prints the short one.
 */
public class DialogValvotraReportBindingImpl extends com.melrinia.cashdesk.android.activity.databinding.DialogValvotraReportBinding  {

    /**
     * These listeners are created once and reused. Each rebind only replaces their value field.
     * Despite its name, the positive listener calls printShortReport, and the negative one calls
     * printFullReport.
     */
    public OnClickListenerImpl mViewModelPositiveClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mViewModelNegativeClickAndroidViewViewOnClickListener;
    /**
     * Starts at -1 and is set to 0x2 by invalidateAll in the constructor. setViewModel later ORs
     * in 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final Button mboundView1;
    @NonNull
    public final Button mboundView2;

    public DialogValvotraReportBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The null id map means every view is found through binding tags: the root LinearLayout at
        // index 0 and the two buttons at indices 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private DialogValvotraReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        // Clearing the tags removes the markers mapBindings used. invalidateAll runs only after
        // both buttons are assigned, so the first pass can set their listeners.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This returns true for BR.viewModel and false otherwise. A value that is not a
        // ValvotraReportViewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ValvotraReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ValvotraReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set. Mask 0x3 in executeBindings includes it, so both listeners are
            // refreshed on the next frame.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding has no observable slots, so field changes are never handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setViewModel call that arrives
            // during the pass leaves a fresh bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ValvotraReportViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelPositiveClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelNegativeClickAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and after setViewModel they are
        // 0x1. Either value matches 0x3. With a null model both listeners stay null, so the
        // buttons end up with no click handling.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelPositiveClickAndroidViewViewOnClickListener = ((mViewModelPositiveClickAndroidViewViewOnClickListener == null) ? (mViewModelPositiveClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelPositiveClickAndroidViewViewOnClickListener);
                    viewModelPositiveClickAndroidViewViewOnClickListener.value = viewModel;
                    viewModelNegativeClickAndroidViewViewOnClickListener = ((mViewModelNegativeClickAndroidViewViewOnClickListener == null) ? (mViewModelNegativeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelNegativeClickAndroidViewViewOnClickListener);
                    viewModelNegativeClickAndroidViewViewOnClickListener.value = viewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Button 1 receives the listener that calls printFullReport, and button 2 receives the
            // one that calls printShortReport.
            this.mboundView1.setOnClickListener(viewModelNegativeClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelPositiveClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        public ValvotraReportViewModel value;
        @Override
        public final void onClick(View arg0) {
            // The clicked view is passed through to the model. value is non-null here, because a
            // listener is attached only after value has been set to a non-null model.
            this.value.printShortReport(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        public ValvotraReportViewModel value;
        @Override
        public final void onClick(View arg0) {
            // The clicked view is forwarded to printFullReport on the model that executeBindings
            // assigned to value.
            this.value.printFullReport(arg0);
        }
    }
}
