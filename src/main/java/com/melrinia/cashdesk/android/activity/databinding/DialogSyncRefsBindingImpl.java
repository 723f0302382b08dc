/*
 * Drives the dialog from the view model's data object: total and progress go to the linear
 * progress indicator, and a sync message and a percent text go to the two text views. Each watched
 * property of the data object sets its own bit in mDirtyFlags. executeBindings uses one mask per
 * view, so only views fed by a changed property are rewritten, while a new view model, an
 * all-properties change or a full invalidation refreshes all four. Bits are taken and cleared
 * under the instance lock before any view is touched.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import com.melrinia.cashdesk.android.activity.BR;

public class DialogSyncRefsBindingImpl extends DialogSyncRefsBinding {

    public DialogSyncRefsBindingImpl(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Null id table; the four slots are 0 root layout, 1 valueText, 2 progressIndicator, 3
        // textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private DialogSyncRefsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.progressIndicator.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.valueText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            setViewModel((com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel ViewModel) {
        // 0x2 is in every per-view mask, so a new model refreshes all four values from its data.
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
                return onChangeViewModelData((com.melrinia.cashdesk.android.dialog.refs.SyncRefsData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(com.melrinia.cashdesk.android.dialog.refs.SyncRefsData ViewModelData, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == BR._all) {
            // 0x1 is also in every mask, so an all-properties change refreshes all four views.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 512) {
            // 0x4 appears only in the 0x47 mask, so field id 512 rewrites valueText alone.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 280) {
            // 0x8 appears only in 0x4b, so field id 280 only resets the indicator's maximum.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 365) {
            // 0x10 appears only in 0x53, so field id 365 only updates the progress.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 367) {
            // 0x20 appears only in 0x63, so field id 367 only rewrites textView.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a bit set during this pass survives for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the model or its data is null: max 0, progress 0 and
        // null texts.
        int viewModelDataTotal = 0;
        java.lang.String viewModelDataSyncMessage = null;
        int viewModelDataProgress = 0;
        java.lang.String viewModelDataPercentText = null;
        com.melrinia.cashdesk.android.dialog.refs.SyncRefsData viewModelData = null;
        com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getData()
                    viewModelData = viewModel.getData();
                }
                // Runs on every pass, even one caused by a single-field bit, so local field 0
                // keeps following whatever getData now returns.
                updateRegistration(0, viewModelData);

                // For example a 0x10 change gives 0x10 & 0x4b = 0, so getTotal is skipped and the
                // total stays 0; the matching setMax is skipped too, so that 0 never reaches the
                // view.
                if ((dirtyFlags & 0x4bL) != 0) {

                        if (viewModelData != null) {
                            // read viewModel.getData().total
                            viewModelDataTotal = viewModelData.getTotal();
                        }
                }

                if ((dirtyFlags & 0x63L) != 0) {

                        if (viewModelData != null) {
                            // read viewModel.getData().percentText
                            viewModelDataPercentText = viewModelData.getPercentText();
                        }
                }

                if ((dirtyFlags & 0x47L) != 0) {

                        if (viewModelData != null) {
                            // read viewModel.getData().syncMessage
                            viewModelDataSyncMessage = viewModelData.getSyncMessage();
                        }
                }

                if ((dirtyFlags & 0x53L) != 0) {

                        if (viewModelData != null) {
                            // read viewModel.getData().progress
                            viewModelDataProgress = viewModelData.getProgress();
                        }
                }
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            // setMax runs before setProgress, so when both change, a new progress above the old
            // maximum is not clamped to it by ProgressBar.
            this.progressIndicator.setMax(viewModelDataTotal);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            this.progressIndicator.setProgress(viewModelDataProgress);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelDataSyncMessage);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelDataPercentText);
        }
    }
    // 0x1 data, 0x2 view model, 0x4..0x20 single data fields, 0x40 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
