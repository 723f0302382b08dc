/*
 * Binds a sync dialog's text view to the message in the view model's view data. setViewModel and
 * changes on the observed view data only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears the bits under the instance lock, re-reads the view data,
 * re-registers it as local field 0 and writes its message into textView.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;

public class DialogSyncBindingImpl extends DialogSyncBinding {

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the progress indicator into slot 2 of the array mapBindings returns, which is where
        // the constructor reads it from.
        sViewsWithIds.put(R.id.circularProgressIndicator, 2);
    }

    public DialogSyncBindingImpl(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills three slots: 0 is the ConstraintLayout root, 1 the text view handed to
        // the superclass, 2 the progress indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogSyncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass writes the message, or null while no view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 563 is the binding id of the view model variable
        if (BR.viewModel == variableId) {
            setViewModel((com.melrinia.cashdesk.android.dialog.sync.SyncViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable com.melrinia.cashdesk.android.dialog.sync.SyncViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewData((com.melrinia.cashdesk.android.dialog.sync.SyncViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewData(com.melrinia.cashdesk.android.dialog.sync.SyncViewData ViewModelViewData, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 512) {
            // Field id 512 gets its own bit, but executeBindings tests the whole 0xf mask, so it
            // triggers the same full re-read as any other bit.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change flagged while this pass
            // runs sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelViewDataMessage = null;
        com.melrinia.cashdesk.android.dialog.sync.SyncViewData viewModelViewData = null;
        com.melrinia.cashdesk.android.dialog.sync.SyncViewModel viewModel = mViewModel;

        // For example setViewModel leaves 0x2, and 0x2 & 0xf is nonzero, so the view data and
        // message are read again.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getViewData()
                    viewModelViewData = viewModel.getViewData();
                }
                // Moves observation of local field 0 to the view data just read, or drops it when
                // that is null; this is what routes its changes to onFieldChange.
                updateRegistration(0, viewModelViewData);

                if (viewModelViewData != null) {
                    // read viewModel.getViewData().message
                    viewModelViewDataMessage = viewModelViewData.getMessage();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelViewDataMessage);
        }
    }
    // 0x1 view data, 0x2 view model, 0x4 message, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
